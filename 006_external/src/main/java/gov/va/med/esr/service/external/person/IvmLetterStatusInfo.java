/*
 * Records one communication status entry for a letter, along with its communication id and the
 * date the record was last modified. These instances are grouped as an array in
 * IvmLetterStatusCollection, which IvmLetterCandidateInfo carries.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;

import java.util.Date;

public class IvmLetterStatusInfo extends ExternalComponent {

	private static final long serialVersionUID = 23957120561491696L;

	private String letterCommunicationStatus = null;
	private String communicationId = null;
	/**
	 * Stored by reference and null until set, so code that reads recordModifiedDate must check for
	 * null.
	 */
	private Date recordModifiedDate = null;
	
	public String getLetterCommunicationStatus() {
		return letterCommunicationStatus;
	}
	
	public void setLetterCommunicationStatus(String letterCommunicationStatus) {
		this.letterCommunicationStatus = letterCommunicationStatus;
	}
	
	public String getCommunicationId() {
		return communicationId;
	}
	
	public void setCommunicationId(String communicationId) {
		this.communicationId = communicationId;
	}
	
	public Date getRecordModifiedDate() {
		return recordModifiedDate;
	}
	
	public void setRecordModifiedDate(Date recordModifiedDate) {
		this.recordModifiedDate = recordModifiedDate;
	}
}
