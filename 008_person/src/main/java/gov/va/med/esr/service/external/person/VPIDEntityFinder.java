/*
 * Identifies a person by VPID for calls to the external person service, pairing that VPID with the
 * request parameters stored by AbstractEntityFinder. Each constructor passes its other arguments
 * to the matching superclass constructor and then stores the VPID, which getFinderData returns as
 * the finder's lookup value.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;

public class VPIDEntityFinder extends AbstractEntityFinder implements EntityFinder {

	private static final long serialVersionUID = -8268817757383693515L;
	/**
	 * The only field this class adds; it is never passed to the superclass.
	 */
	private String vpid;
	
	/**
	 * Four of the five constructors are package-private, so only code in this package can build
	 * those forms; only the income-year form is public.
	 */
	VPIDEntityFinder(String vpid, String accountName, String requestName) {
		super(accountName, requestName);
		this.vpid = vpid;
	}

	VPIDEntityFinder(String vpid, String accountName, String requestName, CategoryCollection categories) {
		super(accountName, requestName, categories);
		this.vpid = vpid;
	}
	
	//send notifications
	VPIDEntityFinder(String vpid, String accountName, String notificationType, String survivingVpid, 
			String deprecatedVpid, String dfn, String stationName, String fromVpid, String toVpid) {
		super(accountName, notificationType, survivingVpid, deprecatedVpid, dfn, stationName, fromVpid, toVpid);
		this.vpid = vpid;
	}
	
	VPIDEntityFinder(String vpid, String accountName, String requestName, DeliveryPreferenceInfo deliveryPreferenceInfo) {
		super(accountName, requestName, deliveryPreferenceInfo);
		this.vpid = vpid;
	}
	
	/**
	 * The one public constructor, for IVM requests, taking the income year and SendIVMInfo.
	 */
	public VPIDEntityFinder(String vpid, String accountName, String requestName, Integer incomeYear, SendIVMInfo sendIVMInfo) {
		super(accountName, requestName, incomeYear, sendIVMInfo);
		this.vpid = vpid;
	}

	

	@Override
	public String getFinderData() {
		// Reads the current VPID, so a later setVpid changes what the finder reports.
		return getVpid(); 
	}

	public String getVpid() {
		return vpid;
	}

	public void setVpid(String vpid) {
		this.vpid = vpid;
	}
	
	

}
