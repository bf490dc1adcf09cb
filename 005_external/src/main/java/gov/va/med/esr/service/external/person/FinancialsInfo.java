/*
 * Groups a person's financial data for external exchange: beneficiary travel entries, one income
 * test, one primary financial statement and a collection of non-primary statements. It only holds
 * references: setters store and getters return the same objects without copying them.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.BeneficiaryTravelCollection;
import gov.va.med.esr.service.external.person.collections.NonPrimaryFinancialStatementCollection;

/**
 * Contains financial data
 */
public class FinancialsInfo extends ExternalComponent {
	
	private static final long serialVersionUID = -7566468828641063988L;
	
	private BeneficiaryTravelCollection beneficiaryTravels;
	private IncomeTestInfo incomeTest;
	/**
	 * The single statement sits beside nonPrimaryFinancialsInfo, which holds the other statements
	 * as a collection; each is set independently.
	 */
	private FinancialStatementInfo financialStatement;
	private NonPrimaryFinancialStatementCollection nonPrimaryFinancialsInfo;
	
	public BeneficiaryTravelCollection getBeneficiaryTravels() {
		return beneficiaryTravels;
	}
	public void setBeneficiaryTravels(BeneficiaryTravelCollection beneficiaryTravels) {
		this.beneficiaryTravels = beneficiaryTravels;
	}
	public FinancialStatementInfo getFinancialStatement() {
		return financialStatement;
	}
	public void setFinancialStatement(FinancialStatementInfo financialStatement) {
		this.financialStatement = financialStatement;
	}
	public IncomeTestInfo getIncomeTest() {
		return incomeTest;
	}
	public void setIncomeTest(IncomeTestInfo incomeTest) {
		this.incomeTest = incomeTest;
	}
	public NonPrimaryFinancialStatementCollection getNonPrimaryFinancialsInfo() {
		return nonPrimaryFinancialsInfo;
	}
	public void setNonPrimaryFinancialsInfo(
			NonPrimaryFinancialStatementCollection nonPrimaryFinancialsInfo) {
		this.nonPrimaryFinancialsInfo = nonPrimaryFinancialsInfo;
	}
	
}
