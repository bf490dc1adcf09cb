/*
 * Plain serializable bean holding a numeric id, two indicator strings and a list of service
 * periods, with a getter and setter per field and a reflective toString.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class VADIR implements Serializable {
	
	private static final long serialVersionUID = -9220226585637440910L;
	
	/**
	 * Primitive long, so an id that was never set reads as 0, not null.
	 */
	private long vaId;
	
	private String oefOifIndicator;
	private String retirementStatusIndicator;
	
	/**
	 * Stored and returned exactly as passed, with no copy and no lazy creation, so the getter
	 * returns null until set.
	 */
	private List<ServicePeriod> servicePeriods;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public long getVaId() {
		return vaId;
	}

	public void setVaId(long vaId) {
		this.vaId = vaId;
	}

	public String getOefOifIndicator() {
		return oefOifIndicator;
	}

	public void setOefOifIndicator(String oefOifIndicator) {
		this.oefOifIndicator = oefOifIndicator;
	}

	public String getRetirementStatusIndicator() {
		return retirementStatusIndicator;
	}

	public void setRetirementStatusIndicator(String retirementStatusIndicator) {
		this.retirementStatusIndicator = retirementStatusIndicator;
	}

	public List<ServicePeriod> getServicePeriods() {
		return servicePeriods;
	}

	public void setServicePeriods(List<ServicePeriod> servicePeriods) {
		this.servicePeriods = servicePeriods;
	}

	public String toString() {
		// Reflection prints every field in short-prefix style, so fields added later appear
		// without changing this method.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
