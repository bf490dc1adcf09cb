/*
 * Declares operations that copy a person's enrollment, eligibility, eligibility-status and
 * disability data onto an EESummary, plus a lookup of a clinical determination chosen by class.
 * Each apply method writes into the summary passed in and returns nothing.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.ee.ClinicalDetermination;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.EESummary;

public interface EnrollmentDeterminationFactory {
	public void applyEnrollmentDeterminationInfo( Person person,
			EESummary eeInfo , Integer year);
	public ClinicalDetermination getClinicalDetermination( Class clazz, Person person );
	public void applyDisabilityInfo( Person person, EESummary eeInfo );
	public void applyEligibilityInfo( Person person, EESummary eeInfo );
	public void applyEnrollmentInfo( Person person, EESummary eeInfo );
	public void applyEligibilityStatusInfo( Person person, EESummary eeInfo );

}
