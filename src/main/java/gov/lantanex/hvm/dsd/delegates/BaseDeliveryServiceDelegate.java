package gov.lantanex.hvm.dsd.delegates;

import gov.lantanex.hvm.dsd.IDeliveryService;
import gov.lantanex.hvm.dsd.IDestination;
import gov.lantanex.hvm.dsd.IEndpointLookupService;
import gov.lantanex.hvm.dsd.IErrorHandler;
import gov.lantanex.hvm.dsd.IMessageConsumer;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.ErrorEnvelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Base class for IDeliveryServiceDelegate implementations that handles common 
 * IDeliveryService methods and provides access to sender/properties for derived
 * classes. 
 */
public abstract class BaseDeliveryServiceDelegate implements IDeliveryServiceDelegate
{    
    /** stored properties */
    protected Properties properties = null;
    
    /** destination representing the Endpoint of this service. */
    protected IDestination sender = null;
    
    /** store the error handler for notification */
    protected IErrorHandler errorHandler = null;
    
    /** keep a list of consumers */
    protected List consumers = null;
    
    public void init(Properties properties) throws HVMException {
        if (properties == null) 
            throw new IllegalArgumentException(
                "Must specify properties to initialize a DeliveryService delegate");
        
        // Stored before validation, so the field is already set even when the checks below throw.
        this.properties = properties;
        
        if (!properties.containsKey(IDeliveryService.APPNAME))
            throw new IllegalArgumentException(
                "All DeliveryService Delegates require the name of the client service in " + 
                IDeliveryService.APPNAME);
        
        // resolve the service role name to a physical destination
        IEndpointLookupService lookup = getEndpointLookupService();
        // getEndpointLookupService is called from init, so a subclass must be able to answer it
        // before init finishes.
        if (lookup != null) {
            sender = lookup.getDestination(
                properties.getProperty(IDeliveryService.APPNAME));            
        } else {
            throw new HVMException("Delegate must provide a IEndpointLookupService");
        }
    }

    /**
     * for sending of messages we set the sender and delegate sending to the asbtract 
     * deliverMessage(Envelope) method.
     * @throws HVMException 
     */
    public void sendMessage(Envelope message, IDestination destination) 
        throws HVMException 
    {
        // Null arguments are ignored silently; no exception is raised and nothing is delivered.
        if (message == null || destination == null) return;

        // Sender and reply-to are always this service's own endpoint, overwriting any values
        // already on the envelope; a delegate without an endpoint clears them.
        message.setSender(sender);
        message.setReplyTo(sender);
        message.setDestination(destination);
        
        // deliver the message using the sending delegates mechanism
        deliverMessage(message);
    }
    
    /**
     * send a message to a destination using a string, which is resolved to the 
     * appropriate Destination through the endpoint lookup service.
     * @throws HVMException 
     */
    public void sendMessage(Envelope message, String destination) 
        throws HVMException 
    {
        if (message == null || destination == null) return;

        // resolve the name to a physical destination
        IDestination naddress = getEndpointLookupService().getDestination(destination);
        // If the lookup returns null, the overload above drops the message silently.
        this.sendMessage(message, naddress);
    }
    
    
    protected IDestination getSender() { return sender; }
    
    protected Properties getProperties() { return properties; }
    
    public void addMessageConsumer(IMessageConsumer consumer) {
        if (consumer == null) return;
                
        if (consumers == null) consumers = new ArrayList();
        // Duplicates are detected with equals, so each consumer is registered at most once.
        if (!consumers.contains(consumer)) consumers.add(consumer);
    }
    
    public void setErrorHandler(IErrorHandler errorHandler) {
        // Only one handler is kept. A new one replaces the old, and null turns notification off.
        this.errorHandler = errorHandler;
    }
    
    /**
     * Notifies the error handler, if one is set. 
     */
    protected void notifyErrorHandlers(ErrorEnvelope envelope) {
        
        if (this.errorHandler != null) errorHandler.onError(envelope);
    }
    
    protected void notifyConsumers(Envelope envelope) {
        if (consumers == null) return;
        
        // Consumers are called in registration order.
        Iterator i = consumers.iterator(); 
        while(i.hasNext()) {
            // Each consumer is guarded on its own, so one that throws does not stop the rest. Any
            // envelope it returns is ignored.
            try {
                ((IMessageConsumer)i.next()).receiveMessage(envelope);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
