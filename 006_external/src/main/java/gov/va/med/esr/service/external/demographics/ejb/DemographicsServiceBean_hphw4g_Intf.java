/*
 * Declares the contract through which the WebLogic EJB container drives a demographics session
 * bean. It covers the standard create, activate, passivate and remove callbacks, access to the
 * session context, the Spring bean-factory locator and its key, and the single business call that
 * passes on a demographics change.
 */
package gov.va.med.esr.service.external.demographics.ejb;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.demographics.DemographicsChangeSummary;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import org.springframework.beans.factory.access.BeanFactoryLocator;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public interface DemographicsServiceBean_hphw4g_Intf
  extends WLEnterpriseBean
{
  public abstract void ejbActivate()
    throws EJBException;

  public abstract void ejbCreate()
    throws CreateException;

  public abstract void ejbPassivate()
    throws EJBException;

  public abstract void ejbRemove();

  public abstract SessionContext getSessionContext();

  /**
   * The only business operation here; any problem reaches the caller as an ESRException.
   */
  public abstract void notifyOfDemographicsChange(DemographicsChangeSummary changeSummary)
    throws ESRException;

  public abstract void setBeanFactoryLocator(BeanFactoryLocator beanFactoryLocator);

  public abstract void setBeanFactoryLocatorKey(String beanFactoryLocatorKey);

  public abstract void setSessionContext(SessionContext sessionContext);
}
