/*
 * Extends the relation data sent to the person service with one dependent-specific flag for being
 * incapable of self-support.
 */
package gov.va.med.esr.service.external.person;

public class DependentInfo extends RelationInfo {
	
	private static final long serialVersionUID = 3835375053579786140L;
	
	/**
	 * Boolean rather than boolean, so an unset value stays null and is distinct from false.
	 */
	private Boolean incapableOfSelfSupport = null;

	public Boolean getIncapableOfSelfSupport() {
		return incapableOfSelfSupport;
	}

	public void setIncapableOfSelfSupport(Boolean incapableOfSelfSupport) {
		this.incapableOfSelfSupport = incapableOfSelfSupport;
	} 

}
