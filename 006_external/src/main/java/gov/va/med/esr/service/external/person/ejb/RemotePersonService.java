/*
 * Defines the remote client view of the person service, offering link and move operations on VPID
 * keys plus read-only summary lookups. Because it extends EJBObject, every method declares
 * RemoteException alongside ESRException, so callers must handle both.
 */
package gov.va.med.esr.service.external.person.ejb;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.MSSummary;
import gov.va.med.esr.service.external.person.SimpleEligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityKey;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface RemotePersonService extends EJBObject
{
   
    
	public void link(VPIDEntityKey pkKey, VPIDEntityKey slaveKey) 
		throws ESRException, RemoteException;
	 
	/**
	 * Each VPID is passed both as a string and as its entity key.
	 */
	public void move(String pkVpId, String slaveVpId, VPIDEntityKey pkVpIdEntityKey, VPIDEntityKey slaveVpIdEntityKey)
		throws ESRException, RemoteException;
	 
	public EligibilitySummary getEligibilitySummary(VPIDEntityKey key)
		throws ESRException, RemoteException;
	
	/**
	 * Unlike getEligibilitySummary, this takes the raw VPID string rather than a VPIDEntityKey.
	 */
	public SimpleEligibilitySummary getSimpleEligibilitySummary(String vpid)
	    throws ESRException, RemoteException;
	
	public EESummary getEESummary(EntityFinder entityFinder)
		throws ESRException, RemoteException; 
	
	public MSSummary getMSSummary(EntityFinder entityFinder) 
		throws ESRException,RemoteException;
	
	/**
	 * The parameter is named personId but is an EntityFinder, the same type getEESummary takes.
	 */
	public EESummary getEESummaryHistory(EntityFinder personId)
		throws ESRException, RemoteException;

	public EESummary getEDStatus(EntityFinder personId)
		throws ESRException, RemoteException;

	
	public EESummary getPersonNotificationStatus(EntityFinder personId)
		throws ESRException, RemoteException;
}
