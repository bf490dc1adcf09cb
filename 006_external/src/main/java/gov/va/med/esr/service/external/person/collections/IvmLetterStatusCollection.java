/*
 * Wraps the array of status records that a letter candidate carries. Unlike the candidate
 * collection, it has no no-argument constructor, so the array must be passed at creation, and that
 * array may be null.
 */
package gov.va.med.esr.service.external.person.collections;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.IvmLetterStatusInfo;

public class IvmLetterStatusCollection extends ExternalComponent {

	private static final long serialVersionUID = -5071149845457074567L;
	
	private IvmLetterStatusInfo[] ivmLetterStatusInfo;
	
	public IvmLetterStatusCollection(IvmLetterStatusInfo[] ivmLetterStatusInfo) {
		super();
		this.ivmLetterStatusInfo = ivmLetterStatusInfo;
	}
	
	/**
	 * Hands back the same array the constructor or setter received, without copying it.
	 */
	public IvmLetterStatusInfo[] getIvmLetterStatusInfo() {
		return ivmLetterStatusInfo;
	}
	
	public void setIvmLetterStatusInfo(IvmLetterStatusInfo[] ivmLetterStatusInfo) {
		this.ivmLetterStatusInfo = ivmLetterStatusInfo;
	}
}
