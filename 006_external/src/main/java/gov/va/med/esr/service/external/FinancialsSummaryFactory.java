/*
 * Declares conversions from a Person's financial records, and from single dependents and spouses,
 * into external info objects, one keyed by statement year, plus one operation that writes
 * financial info into an existing EESummary.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Dependent;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Spouse;
import gov.va.med.esr.service.external.person.DependentInfo;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.FinancialStatementInfo;
import gov.va.med.esr.service.external.person.IncomeTestInfo;
import gov.va.med.esr.service.external.person.SignatureImageInfo;
import gov.va.med.esr.service.external.person.SpouseInfo;

public interface FinancialsSummaryFactory {

	public SignatureImageInfo[] buildSignatures(Person person);
	public IncomeTestInfo getIncomeTestInfo(Person person) ;
	/**
	 * The year is a boxed Integer, so callers can pass null.
	 */
	public FinancialStatementInfo getFinancialStatement(Person person, Integer statementYear);
	public DependentInfo buildDependent( Dependent dep);
	public SpouseInfo buildSpouse (Spouse spouse);
	/**
	 * Returns nothing, so its result lands in the supplied eeSummary.
	 */
	public void applyFinancialsInfo(Person person, EESummary eeSummary);

}
