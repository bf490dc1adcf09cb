/*
 * Extends the base financial data with marriage status, spouse contribution, dependent-child
 * count, and the spouse and dependent financial collections, all exposed through plain getters and
 * setters.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.person.collections.DependentFinancialsCollection;
import gov.va.med.esr.service.external.person.collections.SpouseFinancialsCollection;

import java.math.BigDecimal;

public class FinancialStatementInfo extends BaseFinancialInfo
{
  private static final long serialVersionUID = -6885266732571039949L;
  
  /**
   * The only field with a non-null default: it reads FALSE until set, although the setter still
   * accepts null.
   */
  private Boolean marriedLastCalendarYear = Boolean.FALSE;
  /**
   * BigDecimal keeps the contribution as an exact decimal amount; the field is null until set.
   */
  private BigDecimal contributionToSpouse = null;
  /**
   * An Integer rather than an int, so an unset count reads as null rather than zero.
   */
  private Integer      numberOfDependentChildren = null;
  /**
   * Both collections start as null and are stored by reference, so callers must check for null
   * before iterating.
   */
  private SpouseFinancialsCollection spouseFinancialsList;
  private DependentFinancialsCollection dependentFinancialsList;
  
  public Boolean getMarriedLastCalendarYear() 
  {
    return marriedLastCalendarYear;
  }
  public void setMarriedLastCalendarYear(Boolean marriedLastCalendarYear) 
  {
    this.marriedLastCalendarYear = marriedLastCalendarYear;
  }
  
  public BigDecimal getContributionToSpouse() 
  {
    return contributionToSpouse;
  }
  public void setContributionToSpouse(BigDecimal contributionToSpouse) 
  {
    this.contributionToSpouse = contributionToSpouse;
  }
  public Integer getNumberOfDependentChildren() 
  {
    return numberOfDependentChildren;
  }
  public void setNumberOfDependentChildren(Integer numberOfDependentChildren) 
  {
    this.numberOfDependentChildren = numberOfDependentChildren;
  }
  
  public void setSpouseFinancialsList( SpouseFinancialsCollection list)
  {
    this.spouseFinancialsList = list;
  }
  public SpouseFinancialsCollection getSpouseFinancialsList()
  {
    return spouseFinancialsList;
  }
  public DependentFinancialsCollection getDependentFinancialsList()
  {
    return dependentFinancialsList;
  }
  public void setDependentFinancialsList( DependentFinancialsCollection depFinancialsList)
  {
    this.dependentFinancialsList = depFinancialsList;
  }
}
