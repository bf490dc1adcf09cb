package gov.lantanex.hvm.dsd.delegates;

import gov.lantanex.hvm.dsd.IEndpointLookupService;
import gov.lantanex.hvm.dsd.IMessageFactoryService;
import gov.lantanex.hvm.dsd.ITrackingService;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.Properties;

/**
 * Null Delegate implementation whose operations do nothing.
 * 
 * This delegate can be used for validating the delivery service api without
 * delivering any messages.
 * 
 */
public class NullDeliveryServiceDelegate extends BaseDeliveryServiceDelegate
{
    public NullDeliveryServiceDelegate() {}

    /**
     * Replaces the base checks, so no properties or APPNAME are needed, and sender stays null.
     */
    public void init(Properties properties) throws HVMException {
        // no-op
    }
    
    /**
     * the null implementation will always return a Noop lookup service that 
     * can be used to validate configuration for operatiosn such as sending
     * messages to a destination.
     */
    public IEndpointLookupService getEndpointLookupService() {
        // A new instance on every call, which resolves any name.
        return new NoopEndpointLookupService();
    }
    
    /**
     * The null implementation will always return a base message factory. 
     */
    public IMessageFactoryService getMessageFactoryService() {
        return new SimpleHapiMessageFactory();
    }


    public ITrackingService getTrackingService() {
        // Callers must handle null, since this delegate keeps no tracking.
        return null;
    }


    public void startTransaction() throws HVMException {        
    }


    public void commitTransaction() throws HVMException {
    }


    public void abortTransaction() throws HVMException {
    }

    /**
     * Messages are dropped, so consumers and error handlers are never notified.
     */
    @Override
    public void deliverMessage(Envelope message) throws HVMException {
    }

}
