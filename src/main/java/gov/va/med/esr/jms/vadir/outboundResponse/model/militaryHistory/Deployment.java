/*
 * Carries one deployment's dates, location, special operation and termination reason as a plain
 * serializable bean with no checks in its setters.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of a deployment within a service period.
 */
public class Deployment implements Serializable {
	
	private static final long serialVersionUID = -906629343526223572L;
	
	/**
	 * Both dates may be null; nothing here requires endDate to follow startDate.
	 */
	private Date startDate;
	private Date endDate;
	private String location;
	private String specialOperation;
	private String terminationRsn;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSpecialOperation() {
		return specialOperation;
	}

	public void setSpecialOperation(String specialOperation) {
		this.specialOperation = specialOperation;
	}

	public String getTerminationRsn() {
		return terminationRsn;
	}

	public void setTerminationRsn(String terminationRsn) {
		this.terminationRsn = terminationRsn;
	}

	/**
	 * Reflection-based and excludes statics, so serialVersionUID never appears; Dates print via
	 * Date.toString.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
