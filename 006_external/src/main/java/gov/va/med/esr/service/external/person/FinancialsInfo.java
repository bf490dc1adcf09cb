/*
 * Bundles three parts of a person's financial data into one object: a beneficiary travel
 * collection, an income test and a financial statement. Each part is set and read independently.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.BeneficiaryTravelCollection;

public class FinancialsInfo extends ExternalComponent
{
  private static final long serialVersionUID = -7566468828641063988L;

  /**
   * All three parts start as null and nothing here creates defaults, so a caller reading any of
   * them must handle it being absent.
   */
  private BeneficiaryTravelCollection beneficiaryTravels;
  private IncomeTestInfo incomeTest;
  private FinancialStatementInfo financialStatement;
  
  public BeneficiaryTravelCollection getBeneficiaryTravels()
  {
    return beneficiaryTravels;
  }
  public void setBeneficiaryTravels(BeneficiaryTravelCollection beneficiaryTravels)
  {
    this.beneficiaryTravels = beneficiaryTravels;
  }
  public FinancialStatementInfo getFinancialStatement()
  {
    return financialStatement;
  }
  public void setFinancialStatement(FinancialStatementInfo financialStatement)
  {
    this.financialStatement = financialStatement;
  }

  public IncomeTestInfo getIncomeTest()
  {
    return incomeTest;
  }

  public void setIncomeTest(IncomeTestInfo incomeTest)
  {
    this.incomeTest = incomeTest;
  }
}
