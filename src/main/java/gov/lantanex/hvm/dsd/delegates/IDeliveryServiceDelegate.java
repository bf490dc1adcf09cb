package gov.lantanex.hvm.dsd.delegates;

import gov.lantanex.hvm.dsd.IDeliveryService;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.Properties;

/**
 * Delegate interface for all concrete implementations of the IDeliveryService.
 */
public interface IDeliveryServiceDelegate extends IDeliveryService
{
    /**
     * configures the delegate from the given properties.
     */
    public void init(Properties properties) throws HVMException;

    /**
     * Interface method defined for the delegate to dispatch a message 
     * to its delivery channel.
     */
    public void deliverMessage(Envelope message) throws HVMException;

}
