/*
 * Carries one period of service, with entry and release dates, branch, separation reason and
 * character of service, as a plain serializable bean; BIRLS holds these in a list.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of a BIRLS period of service.
 */
public class PeriodOfService implements Serializable {
	
	private static final long serialVersionUID = -2276881540989120128L;
	
	/**
	 * Null when unknown; nothing checks that it comes before releasedActiveDutyDate.
	 */
	private Date enteredOnDutyDate;
	private Date releasedActiveDutyDate;
	private String branchOfService;
	private String separationReason;
	private String characterOfService;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public Date getEnteredOnDutyDate() {
		return enteredOnDutyDate;
	}

	/**
	 * Stores the caller's Date itself, not a copy.
	 */
	public void setEnteredOnDutyDate(Date enteredOnDutyDate) {
		this.enteredOnDutyDate = enteredOnDutyDate;
	}

	public Date getReleasedActiveDutyDate() {
		return releasedActiveDutyDate;
	}

	public void setReleasedActiveDutyDate(Date releasedActiveDutyDate) {
		this.releasedActiveDutyDate = releasedActiveDutyDate;
	}

	public String getBranchOfService() {
		return branchOfService;
	}

	public void setBranchOfService(String branchOfService) {
		this.branchOfService = branchOfService;
	}

	public String getSeparationReason() {
		return separationReason;
	}

	public void setSeparationReason(String separationReason) {
		this.separationReason = separationReason;
	}

	public String getCharacterOfService() {
		return characterOfService;
	}

	public void setCharacterOfService(String characterOfService) {
		this.characterOfService = characterOfService;
	}

	/**
	 * Prints every instance field by reflection in short prefix style, which is also how
	 * BIRLS.toString shows its list, e.g.
	 * PeriodOfService[enteredOnDutyDate=...,branchOfService=...].
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
