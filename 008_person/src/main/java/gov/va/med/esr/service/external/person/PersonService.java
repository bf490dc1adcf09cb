/*
 * Declares the operations of the external person service: linking and moving records given as VPID
 * entity keys, fetching eligibility summaries, and finder-driven queries and updates that return
 * EE, MS or IVM summaries. Every method declares ESRException. The finder-based methods take the
 * generic EntityFinder, so what they act on depends on the finder passed, such as a
 * VPIDEntityFinder and the fields it inherits.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;

public interface PersonService {
	
	public void link(VPIDEntityKey entityKey1, VPIDEntityKey entityKey2)throws ESRException;
	/**
	 * Takes both the raw from and to VPIDs and the two entity keys.
	 */
	public void move(String fromVpid, String toVpid, VPIDEntityKey entityKey1, VPIDEntityKey entityKey2) throws ESRException;
	public EligibilitySummary getEligibilitySummary(VPIDEntityKey entityKey) throws ESRException;
	/**
	 * Takes a bare VPID string, unlike getEligibilitySummary, which takes an entity key.
	 */
	public SimpleEligibilitySummary getSimpleEligibilitySummary(String vpid) throws ESRException;

	public EESummary getEESummary(EntityFinder finder) throws ESRException;
	public MSSummary getMSSummary(EntityFinder finder) throws ESRException;
	public EESummary getEESummaryHistory(EntityFinder finder) throws ESRException;
	public EESummary getEDStatus(EntityFinder finder) throws ESRException;
	public EESummary getPersonNotificationStatus(EntityFinder finder) throws ESRException;
	public EESummary getDeliveryPreference(EntityFinder finder) throws ESRException;
	/**
	 * Although it updates, it returns an EESummary like the query methods above.
	 */
	public EESummary updateDeliveryPreference(EntityFinder finder) throws ESRException;
	/**
	 * The three IVM methods return IVMSummary; a finder built with an income year and SendIVMInfo
	 * supplies that data.
	 */
	public IVMSummary retrieveIVMCandidates(EntityFinder finder) throws ESRException;
	public IVMSummary updateIVMStatus(EntityFinder finder) throws ESRException;
	public IVMSummary processIVMIncomeTest(EntityFinder finder) throws ESRException;
	

}
