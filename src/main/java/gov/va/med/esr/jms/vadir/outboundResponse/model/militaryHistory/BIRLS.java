/*
 * Carries the BIRLS indicators, recurring service numbers and periods of service as a serializable
 * bean; the two lists are stored and returned by reference, so callers share them with this
 * object.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of the BIRLS data.
 */
public class BIRLS implements Serializable {
	
	private static final long serialVersionUID = 7806171390803537929L;
	
	private String purpleHeartInd;
	private String disabilityInd;
	private String medalOfHonorInd;
	private String vadsInd;
	/**
	 * Null unless set; serializing this object also serializes the list, so its implementation and
	 * elements must be serializable, as String is.
	 */
	private List<String> recurServiceNumber;
	private String verifiedSvcDataInd;
	/**
	 * Elements are PeriodOfService, which implements Serializable, so the whole list travels with
	 * this object.
	 */
	private List<PeriodOfService> periodOfService;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public String getPurpleHeartInd() {
		return purpleHeartInd;
	}

	public void setPurpleHeartInd(String purpleHeartInd) {
		this.purpleHeartInd = purpleHeartInd;
	}

	public String getDisabilityInd() {
		return disabilityInd;
	}

	public void setDisabilityInd(String disabilityInd) {
		this.disabilityInd = disabilityInd;
	}

	public String getMedalOfHonorInd() {
		return medalOfHonorInd;
	}

	public void setMedalOfHonorInd(String medalOfHonorInd) {
		this.medalOfHonorInd = medalOfHonorInd;
	}

	public String getVadsInd() {
		return vadsInd;
	}

	public void setVadsInd(String vadsInd) {
		this.vadsInd = vadsInd;
	}

	public List<String> getRecurServiceNumber() {
		return recurServiceNumber;
	}

	public void setRecurServiceNumber(List<String> recurServiceNumber) {
		this.recurServiceNumber = recurServiceNumber;
	}

	public String getVerifiedSvcDataInd() {
		return verifiedSvcDataInd;
	}

	public void setVerifiedSvcDataInd(String verifiedSvcDataInd) {
		this.verifiedSvcDataInd = verifiedSvcDataInd;
	}

	public List<PeriodOfService> getPeriodOfService() {
		return periodOfService;
	}

	public void setPeriodOfService(List<PeriodOfService> periodOfService) {
		this.periodOfService = periodOfService;
	}

	/**
	 * Lists print through their own toString, which calls toString on each PeriodOfService, e.g.
	 * periodOfService=[PeriodOfService[branchOfService=...]].
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
