package gov.va.med.esr.jms.vadir.outboundResponse;

import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;

import java.io.Serializable;

/**
 * The answer to a VadirServiceMilitaryHistoryRequest, sent back as the object of a JMS
 * ObjectMessage: the ids of the request, a VadirServiceResponseType code, and either the military
 * history or the error text.
 */
public class VadirServiceResponseWrapper implements Serializable {

	private static final long serialVersionUID = -3390271472386409527L;

	private long requestId;
	private long personId;
	private int serviceResponseType;
	private String errorMessage;
	private MilitaryHistory militaryHistory;

	/**
	 * An answer without a military history: no results, or an error with its text.
	 */
	public VadirServiceResponseWrapper(long requestId, long personId, int serviceResponseType, String errorMessage) {
		this.requestId = requestId;
		this.personId = personId;
		this.serviceResponseType = serviceResponseType;
		this.errorMessage = errorMessage;
	}

	public VadirServiceResponseWrapper(long requestId, long personId, int serviceResponseType) {
		this(requestId, personId, serviceResponseType, null);
	}

	/**
	 * A normal answer holding the military history that was found.
	 */
	public VadirServiceResponseWrapper(long requestId, long personId, MilitaryHistory militaryHistory) {
		this(requestId, personId, VadirServiceResponseType.NORMAL, null);
		this.militaryHistory = militaryHistory;
	}

	/**
	 * An error answer to a request that could not be read, so that no person is known.
	 */
	public VadirServiceResponseWrapper(long requestId, int serviceResponseType, String errorMessage) {
		this(requestId, 0L, serviceResponseType, errorMessage);
	}

	/* ===================================
	 * Getters
	 * =================================== */

	public long getRequestId() {
		return requestId;
	}

	public long getPersonId() {
		return personId;
	}

	public int getServiceResponseType() {
		return serviceResponseType;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public MilitaryHistory getMilitaryHistory() {
		return militaryHistory;
	}

	public String toString() {
		return "VadirServiceResponseWrapper[requestId=" + requestId + ", personId=" + personId
				+ ", serviceResponseType=" + VadirServiceResponseType.toName(serviceResponseType)
				+ " (" + serviceResponseType + "), errorMessage=" + errorMessage
				+ ", militaryHistory=" + militaryHistory + "]";
	}
}
