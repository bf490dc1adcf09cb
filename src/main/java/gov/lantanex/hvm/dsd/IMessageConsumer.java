package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.envelopes.Envelope;

/**
 * Simple interface for manually consuming messages.
 *
 */
public interface IMessageConsumer 
{
    /**
     * receive a message delivered by the delivery service.
     * 
     */
    public Envelope receiveMessage(Envelope message);

}
