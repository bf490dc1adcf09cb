/*
 * Groups the ICN, query id, return status and the VADIR and BIRLS parts of one answer into a
 * serializable bean that travels as a whole.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of the military history that VADIR returns.
 */
public class MilitaryHistory implements Serializable {
	
	private static final long serialVersionUID = 1180646987738534418L;
	
	private String icn;
	private String queryId;
	private String returnStatus;
	private VADIR vadir;
	/**
	 * Null unless set; when present it is serialized with this object along with its lists.
	 */
	private BIRLS birls;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public String getIcn() {
		return icn;
	}

	public void setIcn(String icn) {
		this.icn = icn;
	}

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public VADIR getVadir() {
		return vadir;
	}

	public void setVadir(VADIR vadir) {
		this.vadir = vadir;
	}

	public BIRLS getBirls() {
		return birls;
	}

	public void setBirls(BIRLS birls) {
		this.birls = birls;
	}

	/**
	 * Nested parts print through their own toString, so one call shows the whole tree, e.g.
	 * birls=BIRLS[purpleHeartInd=...].
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
