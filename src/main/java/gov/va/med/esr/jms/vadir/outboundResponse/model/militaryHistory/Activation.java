/*
 * Carries one activation's dates, character of service and termination reason as a plain
 * serializable bean whose setters store the given values as they are.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of an activation within a service period.
 */
public class Activation implements Serializable {
	
	/**
	 * Fixed so serialized instances stay readable while the fields are compatible; changing it
	 * breaks reading older streams.
	 */
	private static final long serialVersionUID = 7203847165675809427L;
	
	private Date startDate;
	private Date endDate;
	private String characterOfService;
	private String terminationRsn;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * The Date is kept by reference, so later changes to the caller's object show here too.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getCharacterOfService() {
		return characterOfService;
	}

	public void setCharacterOfService(String characterOfService) {
		this.characterOfService = characterOfService;
	}

	public String getTerminationRsn() {
		return terminationRsn;
	}

	public void setTerminationRsn(String terminationRsn) {
		this.terminationRsn = terminationRsn;
	}

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
