/*
 * Carries an array of VamcInfo records as one external component, taken from the constructor or
 * setter and handed back as the same reference.
 */
package gov.va.med.esr.service.external.person.collections;

import gov.va.med.esr.service.external.person.VamcInfo;

public class VamcDataCollection 
extends gov.va.med.esr.service.external.ExternalComponent{
	private static final long serialVersionUID = 8907474645730552878L;
	private VamcInfo[] vamcInfo;
	
	/**
	 * Leaves vamcInfo null until it is set.
	 */
	public VamcDataCollection () {}
	public VamcDataCollection (VamcInfo[] vamcInfo) {
		this.vamcInfo = vamcInfo;
	}
	
	public VamcInfo[] getVamcInfo() {
		return vamcInfo;
	}
	
	public void setVamcInfo(VamcInfo[] vamcInfo) {
		this.vamcInfo = vamcInfo;
	}
}
