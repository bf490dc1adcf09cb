/*
 * Holds a VPID as the lookup key for an entity search and returns it from getFinderData, while the
 * superclass keeps the account, request name, and either optional categories or notification
 * details, depending on which constructor is used.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;

public class VPIDEntityFinder extends AbstractEntityFinder implements EntityFinder {

	private static final long serialVersionUID = -8268817757383693515L;

	private String vpid;
	
	VPIDEntityFinder(String vpid, String accountName, String requestName) {
		super(accountName, requestName);
		this.vpid = vpid;
	}
	
	VPIDEntityFinder(String vpid, String accountName, String requestName, CategoryCollection categories) {
		super(accountName, requestName, categories);
		this.vpid = vpid;
	}
	
	VPIDEntityFinder(String vpid, String accountName, String notificationType, String survivingVpid, String deprecatedVpid, String dfn, String stationName, String fromVpid, String toVpid) {
		super(accountName, notificationType, survivingVpid, deprecatedVpid, dfn, stationName, fromVpid, toVpid);
		this.vpid = vpid;
	}	

	/**
	 * Reads the field on each call, so a later setVpid changes what this finder reports.
	 */
	public String getFinderData()  {return getVpid();}
	
	public String getVpid() {
		return vpid;
	}

	public void setVpid(String vpid) {
		this.vpid = vpid;
	}
}
