package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

/**
 * Main interface for dealing with asynchronous Message delivery.
 * 
 * Instances of this interface can be obtained through the 
 * {@link DeliveryServiceDelegateFactory#getDeliveryService(java.util.Properties)} method.
 *
 */
public interface IDeliveryService 
{
    /**
     * Base delegate init rejects properties that lack this key and resolves its value to the
     * sender destination.
     */
    public final static String APPNAME = "hvm.dsd.appname";
    public final static String ROLENAME = "hvm.dsd.appname";
    
    /**
     * access to the EndpointLookupService for managing service endpoints
     */
    public IEndpointLookupService getEndpointLookupService();
    
    /**
     * access to the messafe factory of this service
     */
    public IMessageFactoryService getMessageFactoryService();
    
    /**
     * access to a message tracking and delivery status lookup service.
     */
    public ITrackingService getTrackingService();
    
    /**
     * send a message to a destination
     * @throws HVMException 
     */
    public void sendMessage(Envelope message, IDestination address) throws HVMException;
    
    /**
     * send a message to a destination
     * @throws HVMException 
     */
    public void sendMessage(Envelope message, String destinationName) throws HVMException; 
    
    /**
     * add a message consumer instance to receive messages.
     */
    public void addMessageConsumer(IMessageConsumer consumer);
    
    /**
     * set an errorhandler for dealing with ErrorEnvelopes.
     */
    public void setErrorHandler(IErrorHandler errorHandler);
    
    /**
     * start a delivery service transaction
     */
    public void startTransaction() throws HVMException;
    
    /**
     * Ends the transaction opened by startTransaction. The null delegate does nothing here.
     */
    public void commitTransaction() throws HVMException;
    
    /**
     * Discards the transaction opened by startTransaction. The null delegate does nothing here.
     */
    public void abortTransaction() throws HVMException;
}
