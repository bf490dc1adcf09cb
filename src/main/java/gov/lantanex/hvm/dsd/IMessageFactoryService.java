package gov.lantanex.hvm.dsd;

import ca.uhn.hl7v2.model.Message;

import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

/**
 * Factory service for creating Messages of arbitrary types.
 */
public interface IMessageFactoryService 
{
    /**
     * create a message of the given message type.
     * 
     * @throws HVMException if the type could not be resolved.
     */
    public Message createMessage(String messageType) throws HVMException;
    
    /**
     * creates an appropriate application acknowledgement message for the supplied
     * envelope. Throws an exception if the service doesn't have the required facilities
     * to create the request.
     */
    public Envelope createAppAckFor(Envelope incomming) 
        throws HVMException;
}
