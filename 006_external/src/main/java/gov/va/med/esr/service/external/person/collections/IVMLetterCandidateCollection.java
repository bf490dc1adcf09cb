/*
 * Wraps an array of letter candidate records so they can be passed around as one component. The
 * array can be given at construction or later through the setter.
 */
package gov.va.med.esr.service.external.person.collections;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.IvmLetterCandidateInfo;

public class IVMLetterCandidateCollection extends ExternalComponent {

	private static final long serialVersionUID = -7892226085958715291L;
	
	private IvmLetterCandidateInfo[] ivmLetterCandidate;
	
	public IVMLetterCandidateCollection() {
		super();
	}
	
	public IVMLetterCandidateCollection(IvmLetterCandidateInfo[] ivmLetterCandidate) {
		this.ivmLetterCandidate = ivmLetterCandidate;
	}
	
	/**
	 * Returns the stored array itself rather than a copy, so changes the caller makes to its
	 * elements show up here. It is null if neither the constructor nor the setter supplied an
	 * array.
	 */
	public IvmLetterCandidateInfo[] getIVMLetterCandidate() {
		return ivmLetterCandidate;
	}
	
	public void setIVMLetterCandidate(IvmLetterCandidateInfo[] ivmLetterCandidate) {
		this.ivmLetterCandidate = ivmLetterCandidate;
	}
}
