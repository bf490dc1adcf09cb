package gov.lantanex.hvm.dsd.j2ee;

import gov.lantanex.hvm.dsd.DeliveryServiceDelegateFactory;
import gov.lantanex.hvm.dsd.IDeliveryService;
import gov.lantanex.hvm.dsd.IMessageConsumer;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;

/**
 * AbstractDeliveryServiceMDB defines an abstract entity for message-driven beans (MDB) that wrap the receipt
 * and processing of Envelope objects from the Delivery Service Delegate API.
 * 
 * To create an MDB, a developer should subclass from this class, define and implement the abstract methods
 * to get the underlying configuration set up.
 * 
 * The names of the abstract methods are as follows:
 * 
 * - getDSProperties() - Defines the Properties instance that describes the Delivery Service Delegate.
 */
public abstract class AbstractDeliveryServiceMDB implements MessageDrivenBean, IMessageConsumer {
    private MessageDrivenContext context;
    
    private IDeliveryService dsd;

    /**
     * Stores the context and sets up the DSD API for processing HVM data.
     * 
     * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
     */
    public void setMessageDrivenContext(MessageDrivenContext context) throws EJBException {
        this.context = context;
        // This calls the subclass's getDSProperties() during context setup, so that method must
        // not depend on anything set up in the subclass's ejbCreate, which the container calls
        // later.
        loadDeliveryService();
    }

    /**
     * Contract for removing the MDB.
     * 
     * @see javax.ejb.MessageDrivenBean#ejbRemove()
     */
    public void ejbRemove() throws EJBException {
    }

    /**
     * Loads the Delivery Service API instance described by getDSProperties().
     */
    private void loadDeliveryService() {
        try {
            dsd = DeliveryServiceDelegateFactory.getDeliveryService(getDSProperties());
        } catch (HVMException e) {
            // A delegate failure here is reported to the container as a system exception from
            // context setup.
            throw new EJBException(e);
        }
    }

    /**
     * Getter for the Delivery Service API instance.
     * 
     * @return IDeliveryService instance of the delegate defined by the Properties returned from the
     *         getDSProperties() method.
     * @see IDeliveryService
     */
    protected IDeliveryService getDeliveryService() {
        // This is null until setMessageDrivenContext has run.
        return dsd;
    }

    /**
     * Abstract method that defines the Properties used to construct the Delivery Service Delegate.
     * 
     * @return Properties used to construct the Delivery Service Delegate.
     */
    abstract protected Properties getDSProperties();
}
