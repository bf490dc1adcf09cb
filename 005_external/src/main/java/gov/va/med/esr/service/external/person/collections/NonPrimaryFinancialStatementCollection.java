/*
 * Wraps an array of NonPrimaryFinancialStatementInfo records so they can be passed as one external
 * component. The array comes in through the constructor or the setter, and both keep the caller's
 * reference, so the getter returns that same array and later edits to it are seen by both sides.
 */
package gov.va.med.esr.service.external.person.collections;

import gov.va.med.esr.service.external.person.NonPrimaryFinancialStatementInfo;

public class NonPrimaryFinancialStatementCollection 
extends gov.va.med.esr.service.external.ExternalComponent {


	private static final long serialVersionUID = -8476807123480467970L;
	private NonPrimaryFinancialStatementInfo[] nonPrimaryFinancialStatement;

	/**
	 * Leaves the array null until the setter is called, so readers must allow for null.
	 */
	public NonPrimaryFinancialStatementCollection() {}
	public NonPrimaryFinancialStatementCollection(NonPrimaryFinancialStatementInfo[] nonPrimaryFinancialStatementInfo) 
	{
		this.nonPrimaryFinancialStatement = nonPrimaryFinancialStatementInfo;
	}

	public NonPrimaryFinancialStatementInfo[] getNonPrimaryFinancialStatement() 
	{
		return nonPrimaryFinancialStatement;
	}

	public void setNonPrimaryFinancialStatement(NonPrimaryFinancialStatementInfo[] nonPrimaryFinancialStatementInfo) 
	{
		this.nonPrimaryFinancialStatement = nonPrimaryFinancialStatementInfo;
	}
}
