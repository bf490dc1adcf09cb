/*
 * Builds HL7 v2.4 messages through the HAPI library. A type name is loaded by reflection as a
 * class in the HAPI v2.4 message package, and acknowledgements are built only for envelopes
 * holding HL7 in ER7 or XML form.
 */
package gov.lantanex.hvm.dsd.delegates;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;

import gov.lantanex.hvm.dsd.IMessageFactoryService;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.envelopes.MessageType;
import gov.lantanex.hvm.dsd.exceptions.HVMException;
import gov.lantanex.hvm.dsd.exceptions.OperationNotSupportedException;

import java.util.Properties;

/**
 * Simple message factory that creates HAPI HL7 v2.4 messages.
 */
public class SimpleHapiMessageFactory implements IMessageFactoryService 
{
	private static final String HAPIBASE = "ca.uhn.hl7v2.model.v24.message.";

	public SimpleHapiMessageFactory() {
	}

	public Message createMessage(String messageType) throws HVMException {
		try {
			// The type is a bare class name added to the package prefix, e.g. "ADT_A01" loads
			// ca.uhn.hl7v2.model.v24.message.ADT_A01; each caught failure becomes the same
			// HVMException, without the cause.
			return (Message) Class.forName(HAPIBASE + messageType).newInstance();
		} catch (ClassNotFoundException e) {
			throw new HVMException("Unknown messagetype: " + messageType);
		} catch (InstantiationException e) {
			throw new HVMException("Unknown messagetype: " + messageType);
		} catch (IllegalAccessException e) {
			throw new HVMException("Unknown messagetype: " + messageType);
		}
	}

	public Envelope createAppAckFor(Envelope incommingEnvelope)	throws HVMException 
    {
		MessageType type = incommingEnvelope.getMessageType(); 

		if (type == MessageType.HL7ER7 || type == MessageType.HL7XML) { 
			// The ACK is a new message; only the incoming envelope's encoding type is carried
			// over.
			return HL7Envelope.createFromMessage(new ACK(), type, new Properties());
		} else {
			throw new OperationNotSupportedException(
					"Currently only implemented for HL7 Messages");
		}
	}
}
