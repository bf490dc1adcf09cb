/*
 * Carries one pay record's dates, pay type, amount and combat service location as a plain
 * serializable bean.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of a military pay record within a service period.
 */
public class MilitaryPay implements Serializable {
	
	private static final long serialVersionUID = 7555646458917652397L;
	
	private Date startDate;
	private Date endDate;
	private String payType;
	/**
	 * BigDecimal keeps the amount exact, so 1234.50 stays 1234.50 instead of becoming a binary
	 * fraction; null when not set.
	 */
	private BigDecimal pay;
	private String combatServiceLocation;
	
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

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getPay() {
		return pay;
	}

	public void setPay(BigDecimal pay) {
		this.pay = pay;
	}

	public String getCombatServiceLocation() {
		return combatServiceLocation;
	}

	public void setCombatServiceLocation(String combatServiceLocation) {
		this.combatServiceLocation = combatServiceLocation;
	}

	/**
	 * The amount prints through BigDecimal.toString, e.g. pay=1234.50, and serialVersionUID is
	 * omitted as a static.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
