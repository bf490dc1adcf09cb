/*
 * Holds one IVM candidate as sent out: its VPID, the transaction id of its migration record as a
 * string, and its income year. All three stay null in an entry built from a record with no person
 * key.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;

public class IVMCandidateInfo extends ExternalComponent {
	private static final long serialVersionUID = 5471553169457915880L;
	private String vpid = null;
	private String transactionId = null;
	private Integer incomeYear;

	public IVMCandidateInfo() {
	}
	
	public String getVpid() {
		return vpid;
	}
	public void setVpid(String vpid) {
		this.vpid = vpid;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	/**
	 * @return Returns the incomeYear.
	 */
	public Integer getIncomeYear() {
		return incomeYear;
	}
	/**
	 * @param incomeYear The incomeYear to set.
	 */
	public void setIncomeYear(Integer incomeYear) {
		this.incomeYear = incomeYear;
	}
}
