/*
 * Declares every operation of the person service session bean as seen by the WebLogic EJB
 * container, covering EJB lifecycle callbacks, lookups that turn an EntityFinder, VPIDEntityKey or
 * VPID string into summary objects, the link, move and primaryviewUpdate operations on VPID keys,
 * and getters and setters for the collaborating services and factories. Its business methods
 * declare only ESRException, with no RemoteException, unlike the remote client view in
 * RemotePersonService.
 */
package gov.va.med.esr.service.external.person.ejb;

/*
 * Interface listing the EJB methods that may be invoked on the person service bean.
 *
 * Note: this interface extends weblogic.ejb.container.interfaces.WLEnterpriseBean
 * to give it the WebLogic enterprise bean abilities.
 */
public interface PersonServiceBean_g5t8n4_Intf extends weblogic.ejb.container.interfaces.WLEnterpriseBean
{

	void ejbActivate()
		throws javax.ejb.EJBException;;

	/**
	 * ejbCreate is the only callback here that declares a checked exception; activate and
	 * passivate declare the unchecked EJBException, and ejbRemove declares none.
	 */
	void ejbCreate()
		throws javax.ejb.CreateException;;

	void ejbPassivate()
		throws javax.ejb.EJBException;;

	void ejbRemove();

	/**
	 * getEDStatus, getEESummaryHistory and getPersonNotificationStatus all return the same
	 * EESummary type as getEESummary, so callers tell the results apart by the method they called,
	 * not by type.
	 */
	gov.va.med.esr.service.external.person.EESummary getEDStatus( gov.va.med.esr.service.external.EntityFinder entityFinder)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.external.person.EESummary getEESummary( gov.va.med.esr.service.external.EntityFinder entityFinder)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.external.person.EESummary getEESummaryHistory( gov.va.med.esr.service.external.EntityFinder entityFinder)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.external.person.EligibilitySummary getEligibilitySummary( gov.va.med.esr.service.external.person.VPIDEntityKey key)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.external.ExternalHandBookFactory getExternalHandBookFactory();

	gov.va.med.esr.service.external.ExternalSummaryFactory getExternalSummaryFactory();

	/**
	 * getHBDataString and getHandBook take the same finder and request info and return a raw List,
	 * so the element type is not fixed by this signature.
	 */
	java.util.List getHBDataString( gov.va.med.esr.service.external.EntityFinder entityFinder,  gov.va.med.esr.service.external.HandBookRequestInfo requestInfo)
		throws gov.va.med.esr.service.external.ESRException;

	java.util.List getHandBook( gov.va.med.esr.service.external.EntityFinder entityFinder,  gov.va.med.esr.service.external.HandBookRequestInfo requestInfo)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.external.person.MSSummary getMSSummary( gov.va.med.esr.service.external.EntityFinder entityFinder)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.external.person.EESummary getPersonNotificationStatus( gov.va.med.esr.service.external.EntityFinder entityFinder)
		throws gov.va.med.esr.service.external.ESRException;

	gov.va.med.esr.service.PersonService getPersonService();

	javax.ejb.SessionContext getSessionContext();

	gov.va.med.esr.service.external.person.SimpleEligibilitySummary getSimpleEligibilitySummary( java.lang.String vpid)
		throws gov.va.med.esr.service.external.ESRException;

	/**
	 * The two keys play different roles: pkKey is the first argument and slaveKey the second, so
	 * swapping them changes the call.
	 */
	void link( gov.va.med.esr.service.external.person.VPIDEntityKey pkKey,  gov.va.med.esr.service.external.person.VPIDEntityKey slaveKey)
		throws gov.va.med.esr.service.external.ESRException;

	/**
	 * move takes each VPID both as a plain string and as an entity key, so callers must supply
	 * matching pairs.
	 */
	void move( java.lang.String pkVpId,  java.lang.String slaveVpId,  gov.va.med.esr.service.external.person.VPIDEntityKey pkVpIdEntityKey,  gov.va.med.esr.service.external.person.VPIDEntityKey slaveVpIdEntityKey)
		throws gov.va.med.esr.service.external.ESRException;

	/**
	 * primaryviewUpdate is declared here but has no counterpart in RemotePersonService, so remote
	 * clients cannot call it.
	 */
	void primaryviewUpdate( gov.va.med.esr.service.external.person.VPIDEntityKey key)
		throws gov.va.med.esr.service.external.ESRException;

	/**
	 * The Spring locator and its key are set separately through two setters.
	 */
	void setBeanFactoryLocator( org.springframework.beans.factory.access.BeanFactoryLocator beanFactoryLocator);

	void setBeanFactoryLocatorKey( java.lang.String beanFactoryLocatorKey);

	void setClinicalDeterminationService( gov.va.med.esr.service.ClinicalDeterminationService clinicalDeterminationService);

	void setDemographicService( gov.va.med.esr.service.DemographicService demographicService);

	void setExternalHandBookFactory( gov.va.med.esr.service.external.ExternalHandBookFactory externalHandBookFactory);

	void setExternalSummaryFactory( gov.va.med.esr.service.external.ExternalSummaryFactory externalSummaryFactory);

	void setPersonService( gov.va.med.esr.service.PersonService personService);

	/**
	 * Pairs with getSessionContext so the container-supplied context can be read back.
	 */
	void setSessionContext(javax.ejb.SessionContext sessionContext);

}
