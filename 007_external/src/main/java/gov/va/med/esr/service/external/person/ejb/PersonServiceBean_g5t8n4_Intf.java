package gov.va.med.esr.service.external.person.ejb;

import gov.va.med.esr.service.ClinicalDeterminationService;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.ExternalHandBookFactory;
import gov.va.med.esr.service.external.ExternalSummaryFactory;
import gov.va.med.esr.service.external.HandBookRequestInfo;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.IVMSummary;
import gov.va.med.esr.service.external.person.MSSummary;
import gov.va.med.esr.service.external.person.SimpleEligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.esr.service.impl.IdmWebServiceDelegate;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import org.springframework.beans.factory.access.BeanFactoryLocator;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

/**
 * Lists the public surface of the person service bean, and extends WLEnterpriseBean so the
 * WebLogic EJB container can manage an implementing class as an enterprise bean. Three kinds of
 * members share this type. The business calls (summaries, handbook data, IVM processing, link,
 * move, primaryviewUpdate) report failures as the checked ESRException. The getter and setter
 * pairs hold collaborating services, the bean factory locator and its key. The EJB callbacks
 * ejbCreate, ejbActivate, ejbPassivate and ejbRemove, together with setSessionContext, are invoked
 * by the container rather than by clients. Any method added or removed here must be matched by
 * every implementing class. Methods returning a raw List leave the element type unchecked, so
 * callers have to cast each element.
 */
public interface PersonServiceBean_g5t8n4_Intf extends WLEnterpriseBean {

    /**
     * @return CommsEmailBulletinService
     */
    public CommsEmailBulletinService getCommsEmailBulletinService();

    /**
     * @return ExternalHandBookFactory
     */
    public ExternalHandBookFactory getExternalHandBookFactory();

    /**
     * @param name
     * @param info
     * @return List
     * @throws ESRException
     */
    public List getHBDataString(EntityFinder name, HandBookRequestInfo info) throws ESRException;

    /**
     * @param ssn
     * @return SimpleEligibilitySummary
     * @throws ESRException
     */
    public SimpleEligibilitySummary getSimpleEligibilitySummary(String ssn) throws ESRException;

    /**
     * @param searchKey
     * @return EligibilitySummary
     * @throws ESRException
     */
    public EligibilitySummary getEligibilitySummary(VPIDEntityKey searchKey) throws ESRException;

    /**
     * @param externalSummaryFactory
     */
    public void setExternalSummaryFactory(ExternalSummaryFactory externalSummaryFactory);

    /**
     * @return SessionContext
     */
    public SessionContext getSessionContext();

    /**
     * @param handBookService
     */
    public void setHandBookService(HandBookService handBookService);

    /**
     * @param externalHandBookFactory
     */
    public void setExternalHandBookFactory(ExternalHandBookFactory externalHandBookFactory);

    /**
     * @param name
     * @return EESummary
     * @throws ESRException
     */
    public EESummary getEDStatus(EntityFinder name) throws ESRException;

    /**
     * @throws EJBException
     */
    public void ejbActivate() throws EJBException;

    /**
     * @param name
     * @return EESummary
     * @throws ESRException
     */
    public EESummary getDeliveryPreference(EntityFinder name) throws ESRException;

    /**
     * @throws CreateException
     */
    public void ejbCreate() throws CreateException;

    /**
     * @param personService
     */
    public void setPersonService(PersonService personService);

    /**
     * @param name
     * @throws ESRException
     */
    public void primaryviewUpdate(VPIDEntityKey name) throws ESRException;

    /**
     * @param sessionContext
     */
    public void setSessionContext(SessionContext sessionContext);

    /**
     * @param clinicalDeterminationService
     */
    public void setClinicalDeterminationService(ClinicalDeterminationService clinicalDeterminationService);

    /**
     * @param name
     * @param info
     * @return List
     * @throws ESRException
     */
    public List getHandBook(EntityFinder name, HandBookRequestInfo info) throws ESRException;

    /**
     * @param name
     * @return EESummary
     * @throws ESRException
     */
    public EESummary getEESummary(EntityFinder name) throws ESRException;

    /**
     * @param demographicService
     */
    public void setDemographicService(DemographicService demographicService);

    /**
     * @param idmServiceDelegate
     */
    public void setIdmServiceDelegate(IdmWebServiceDelegate idmServiceDelegate);

    /**
     * @param searchKey
     * @param requesterKey
     * @throws ESRException
     */
    public void link(VPIDEntityKey searchKey, VPIDEntityKey requesterKey) throws ESRException;

    /**
     * @return PersonService
     */
    public PersonService getPersonService();

    /**
     * @param name
     * @return MSSummary
     * @throws ESRException
     */
    public MSSummary getMSSummary(EntityFinder name) throws ESRException;

    /**
     * @throws EJBException
     */
    public void ejbPassivate() throws EJBException;

    /**
     * @param name
     * @return EESummary
     * @throws ESRException
     */
    public EESummary getEESummaryHistory(EntityFinder name) throws ESRException;

    /**
     * @param beanFactoryLocator
     */
    public void setBeanFactoryLocator(BeanFactoryLocator beanFactoryLocator);

    /**
     * @param commsEmailBulletinService
     */
    public void setCommsEmailBulletinService(CommsEmailBulletinService commsEmailBulletinService);

    /**
     * @return HandBookService
     */
    public HandBookService getHandBookService();

    /**
     * @return ExternalSummaryFactory
     */
    public ExternalSummaryFactory getExternalSummaryFactory();

    /**
     * @param name
     * @return IVMSummary
     * @throws ESRException
     */
    public IVMSummary retrieveIVMCandidates(EntityFinder name) throws ESRException;

    /**
     * @param name
     * @return IVMSummary
     * @throws ESRException
     */
    public IVMSummary processIVMIncomeTest(EntityFinder name) throws ESRException;

    /**
     * @param name
     * @return EESummary
     * @throws ESRException
     */
    public EESummary updateDeliveryPreference(EntityFinder name) throws ESRException;

    /**
     * @param name
     * @return IVMSummary
     * @throws ESRException
     */
    public IVMSummary updateIVMStatus(EntityFinder name) throws ESRException;

    /**
     * @return IVMSummary
     * @throws ESRException
     */
    public IVMSummary retrieveIVMLetterCandidates() throws ESRException;

    /**
     * @return IdmWebServiceDelegate
     */
    public IdmWebServiceDelegate getIdmServiceDelegate();

    /**
     * @param beanFactoryKey
     */
    public void setBeanFactoryLocatorKey(String beanFactoryKey);

    /**
     * Unlike ejbActivate and ejbPassivate, this declares no exceptions, so an implementation may
     * not throw a checked exception from removal. A failure can leave only as an unchecked
     * exception such as EJBException. Adding a throws clause here would also require every
     * implementing bean to match it.
     */
    public void ejbRemove();

    /**
     * @param toService
     * @param fromService
     * @param fromKey
     * @param toKey
     * @throws ESRException
     */
    public void move(String toService, String fromService, VPIDEntityKey fromKey, VPIDEntityKey toKey) throws ESRException;

    /**
     * @param name
     * @return EESummary
     * @throws ESRException
     */
    public EESummary getPersonNotificationStatus(EntityFinder name) throws ESRException;

    /**
     * @return LookupService
     */
    public LookupService getLookupService();

}
