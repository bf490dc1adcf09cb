/*
 * Enumeration of body formats, each constant holding a one-letter code stored in the envelope
 * header and a display name. Each constant converts in both directions: raw bytes become the
 * matching envelope subclass, and an envelope becomes bytes after a cast to the class that
 * constant expects. fromValue maps a header code back to its constant.
 */
package gov.lantanex.hvm.dsd.envelopes;

import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.Properties;

public abstract class MessageType
{
	 public static final MessageType BYTE = new MessageType("B","Byte")
	 {
		Envelope createEnvelopeFromData(byte[] data, Properties props)
        {
	        return ByteEnvelope.createFromData(data, props);
        }

		byte[] createDataFromEnvelope(Envelope envelope)
        {
			return ((ByteEnvelope) envelope).getByteContent();
        }
		
	};
	 public static final MessageType ERROR = new MessageType("R","Error")
	 {
		Envelope createEnvelopeFromData(byte[] data, Properties props)
        {
	        return ErrorEnvelope.createFromData(data, props);
        }

		byte[] createDataFromEnvelope(Envelope envelope)
        {
			return ((ErrorEnvelope) envelope).getByteContent();
        }
		
	};
	 public static final MessageType HL7ER7 = new MessageType("E","HL7-ER7")
	 {
		Envelope createEnvelopeFromData(byte[] data, Properties props)
				throws HVMException
        {
	        // Bytes are decoded with the platform default charset before ER7 parsing.
	        return HL7Envelope.createFromER7Message(new String(data), props);
        }

		byte[] createDataFromEnvelope(Envelope envelope)
				throws HVMException
        {
			return ((HL7Envelope) envelope).asER7().getBytes();
        }
		
	};
	 public static final MessageType HL7XML = new MessageType("X","HL7-XML")
	 {
		Envelope createEnvelopeFromData(byte[] data, Properties props)
				throws HVMException
        {
	        return HL7Envelope.createFromXMLMessage(new String(data), props);
        }

		byte[] createDataFromEnvelope(Envelope envelope)
				throws HVMException
        {
			return ((HL7Envelope) envelope).asXML().getBytes();
        }
		
	};	 
	
	/**
	 * Lookup table scanned by fromValue; a constant missing from it makes fromValue return null
	 * for its code.
	 */
	private static MessageType[] values={BYTE,HL7ER7,HL7XML,ERROR};
	
	private String value;
	private String description;
	private MessageType(String value, String description)
	{
		this.value = value;
		this.description = description;
	}
	
	public String toString()
	{
		return value;
	}
	
	public String displayString()
	{
		return description;
	}

	/**
	 * Exact, case-sensitive match on the code, for example "X" gives HL7XML; a null or unknown
	 * code yields null.
	 */
	public static MessageType fromValue(String value)
	{
		if (value == null)
			return null;
		else
			for (int i = 0; i < values.length; i++)
				if (values[i].value.equals(value))
					return values[i];
		return null;
	}

    abstract Envelope createEnvelopeFromData(byte[] data, Properties props) throws HVMException;
    abstract byte[] createDataFromEnvelope(Envelope envelope) throws HVMException;
}
