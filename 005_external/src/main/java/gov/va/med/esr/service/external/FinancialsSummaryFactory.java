/*
 * Declares how a person's financial data is turned into external info objects: signatures, the
 * income test and financial statement for a year, single dependents and spouses, consent for a
 * year, and the visited sites. Most methods return a new object, but applyFinancialsInfo writes
 * into a given EESummary.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Dependent;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Spouse;
import gov.va.med.esr.service.external.person.ConsentInfo;
import gov.va.med.esr.service.external.person.DependentInfo;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.FinancialStatementInfo;
import gov.va.med.esr.service.external.person.IncomeTestInfo;
import gov.va.med.esr.service.external.person.SignatureImageInfo;
import gov.va.med.esr.service.external.person.SpouseInfo;

import java.util.Set;

public interface FinancialsSummaryFactory {
	SignatureImageInfo[] buildSignatures(Person person);
	IncomeTestInfo getIncomeTestInfo(Person person, Integer year);	
	FinancialStatementInfo getFinancialStatement(Person person, Integer year);
	DependentInfo buildDependent(Dependent dependent);
	SpouseInfo buildSpouse(Spouse spouse);
	/**
	 * Unlike the get and build methods, this one returns nothing and fills the EESummary it is
	 * given.
	 */
	void applyFinancialsInfo(Person person, EESummary eeInfo, Integer year);
	ConsentInfo applyConsentInfo(Person person, Integer year);
	/**
	 * Returns a raw Set, so the element type is not fixed by this signature.
	 */
	Set getVisitedSites(Person person);
	
}
