package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

/**
 * interface that describes the delivery status of a message. 
 */
public interface IDeliveryStatus 
{
    /**
     * signal if error has occured.
     */
    public boolean hasDeliveryError();
    
    /**
     * get the error message if there is one.
     */
    public String getErrorMessage();
    
    /**
     * get the original message.
     */
    public Envelope getOriginalMessage() throws HVMException;
}
