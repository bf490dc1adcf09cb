package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.envelopes.Envelope;

/**
 * access to status of a message and any relevant errors.
 */
public interface ITrackingService 
{
    /**
     * get the status of an envelope for any relevant destinations.
     * @return if the envelope could be found then a status is returned, otherwise 
     * NULL is is returned.
     */
    public IDeliveryStatus getStatus(Envelope msg);
    
    /**
     * Return the status using the documents GUID.
     * @return if the envelope could be found then a status is returned, otherwise 
     * NULL is is returned. 
     */
    public IDeliveryStatus getStatus(String guid);
}
