package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;

/**
 * Person operations keyed by VPID, each declaring the checked ESRException. move takes the from
 * and to VPIDs both as strings and as keys, so the from-then-to order must hold across all four
 * arguments. getSimpleEligibilitySummary takes a bare VPID string rather than a key. The EESummary
 * lookups all take an EntityFinder, whose set fields decide what is searched.
 */
public interface PersonService
{ /**
  * Links a deprecated person with a surviving person
  *
  * @param survivingKey
  * @param deprecatedKey
  * @throws ESRException
  */
 public void link(VPIDEntityKey survivingKey, VPIDEntityKey deprecatedKey) throws ESRException;
 
  /**
   * Moves all DBs that exist in the surviving all measured extensions of deprecated person
   *
   * @param fromVpid from master vpid
   * @param toVpid   to master vpid
   * @param fromKey  from key
   * @param toKey    to key
   * @throws ESRException
   */
  public void move(String fromVpid, String toVpid, VPIDEntityKey fromKey, VPIDEntityKey toKey) throws ESRException;

  /**
   * Returns the eligibility summary for this person
   * 
   * @param entityKey
   * @return eligibility summary
   * @throws ESRException
   */
  public EligibilitySummary getEligibilitySummary(VPIDEntityKey entityKey) throws ESRException;

  /**
   * Returns a simplified eligibility summary (top level elements only) for this
   * person which is much quicker if person, enrollment, and category
   * details are not needed.
   * 
   * @param vpid
   * @return eligibility summary
   * @throws ESRException
   */
  public SimpleEligibilitySummary getSimpleEligibilitySummary(String vpid) throws ESRException;

  /**
   * eeSummary is used to find beneficiary entities It is primarily used by the
   * EE system to translate national level person objects into local search
   * capable EE objects and is used internally by many of the other ESRs
   * 
   * @param finder
   * return EESummary collection
   * @throws ESRException
   */
  public EESummary getEESummary(EntityFinder finder) throws ESRException;

  /**
   * Returns the military service summary for the person found by the finder.
   * 
   * @param finder
   * return MSSummary
   * @throws ESRException
   */
  public MSSummary getMSSummary(EntityFinder finder) throws ESRException;
  
  /**
   * eeSummary is used to find beneficiary entities It is primarily used by the
   * EE system to translate national level person objects into local search
   * capable EE objects and is used internally by many of the other ESRs
   * 
   * @param finder
   * return EESummary collection
   * @throws ESRException
   */
  public EESummary getEESummaryHistory(EntityFinder finder) throws ESRException;
 
  /**
   * 
   * 
   * @param finder
   * return EESummary collection with last update time included
   * @throws ESRException
   */
  public EESummary getEDStatus( EntityFinder finder ) throws ESRException;
  
  
  /**
   * This method is used by the EE to get the eeSummary to notify the appropriate IFR.
   * 
   * @param finder
   * return EESummary collection
   * @throws ESRException
   */
  public EESummary getPersonNotificationStatus( EntityFinder finder ) throws ESRException;

}
