/*
 * Describes one letter candidate: the VPID, IVM case number, letter code, mailed date and a
 * collection of letter statuses. All fields default to null and are set independently through
 * setters, so callers must handle partly filled instances. IVMLetterCandidateCollection groups
 * these into an array, and each candidate in turn points to an IvmLetterStatusCollection of
 * IvmLetterStatusInfo entries.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.IvmLetterStatusCollection;

import java.util.Date;

public class IvmLetterCandidateInfo extends ExternalComponent {
	
	private static final long serialVersionUID = 852659354234541938L;
	
	public IvmLetterCandidateInfo() {
		super();
	}
	
	private String vpid = null;
	private String ivmCaseNumber = null;
	private String ivmLetterCode = null;
	private Date ivmLetterMailedDate = null;
	/**
	 * Holds a reference to one collection object that stays null until set; calling the setter
	 * replaces the whole collection rather than adding statuses to it.
	 */
	private IvmLetterStatusCollection ivmLetterStatuses = null;
	
	public String getVpid() {
		return vpid;
	}

	public void setVpid(String vpid) {
		this.vpid = vpid;
	}

	public String getIvmCaseNumber() {
		return ivmCaseNumber;
	}

	public void setIvmCaseNumber(String ivmCaseNumber) {
		this.ivmCaseNumber = ivmCaseNumber;
	}

	public String getIvmLetterCode() {
		return ivmLetterCode;
	}

	public void setIvmLetterCode(String ivmLetterCode) {
		this.ivmLetterCode = ivmLetterCode;
	}
	
	public Date getIvmLetterMailedDate() {
		return ivmLetterMailedDate;
	}
	
	public void setIvmLetterMailedDate(Date ivmLetterMailedDate) {
		this.ivmLetterMailedDate = ivmLetterMailedDate;
	}
	
	public IvmLetterStatusCollection getIvmLetterStatuses() {
		return ivmLetterStatuses;
	}
	
	public void setIvmLetterStatuses(IvmLetterStatusCollection ivmLetterStatuses) {
		this.ivmLetterStatuses = ivmLetterStatuses;
	}
}
