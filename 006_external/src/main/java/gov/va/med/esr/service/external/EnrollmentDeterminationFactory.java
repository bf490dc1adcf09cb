package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.ee.ClinicalDetermination;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.EESummary;

public interface EnrollmentDeterminationFactory {

    /**
     * Compile enrollment determination info and apply to ee summary.  Get latest
     * clinical and admin determiation, latest income test, and latest sc determination.
     * @param person
     * @param eeSummary
     */
    public void applyEnrollmentDeterminationInfo(Person person, EESummary eeSummary);

    /**
     * The determination type is chosen by the raw Class argument, while the result is typed only
     * as ClinicalDetermination.
     */
    public ClinicalDetermination getClinicalDetermination(Class determinationImplClass, Person person);

    /**
     * These apply methods return nothing, so whatever they compile can only reach the caller
     * through the passed summary or person.
     */
    public void applyDisabilityInfo(Person person, EESummary eeSummary);

    public void applyEligibilityInfo(Person person, EESummary eeSummary);

    public void applyEnrollmentInfo(Person person, EESummary eeSummary);

    void applyEligibilityStatusInfo(Person person, EESummary eeSummary);

}
