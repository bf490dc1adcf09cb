package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.envelopes.Envelope;

/**
 * An interface to allow an application to control incoming messages.
 *
 */
public interface IMessageFilter 
{
    /**
     * To allow the delivery service to filter what messages will be handed
     * to the MessageConsumer.
     * @return True then the message will be given to the MessageConsumer and 
     * False if it should be filtered out (and not processed).
     */
    boolean accept(Envelope message);
}
