/*
 * Wraps a parsed HL7 message in an envelope. The text factories parse ER7 or XML with the parser
 * HL7ParserFactory returns for that text and tag the envelope with the matching format. asER7 and
 * asXML encode the message back, and getByteContent dispatches through the MessageType stored in
 * the header, so the bytes follow the recorded format.
 */
package gov.lantanex.hvm.dsd.envelopes;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.EncodingNotSupportedException;

import gov.lantanex.hvm.dsd.exceptions.HVMException;
import gov.lantanex.hvm.dsd.hl7.HL7ParserFactory;

import java.io.PrintStream;
import java.util.Properties;

public class HL7Envelope extends Envelope
{
	private Message message = null;
	
	private HL7Envelope(Message message, Properties props)
	{
		super(props);
		this.message = message;	
	}
	
	public boolean isValid()
	{
		return message != null;
	}
	
	public static HL7Envelope createFromMessage(Message message, MessageType type, Properties props)
	{
		// A null type is rejected because getByteContent later dispatches on this format; a null
		// message is still accepted and gives an invalid envelope.
		if (type == null)
			throw new IllegalArgumentException("Must use a valid MessageFormat");
		
		HL7Envelope env = new HL7Envelope(message,props);
		env.setMessageFormat(type);
		return env;
	}

	public static HL7Envelope createFromER7Message(String message, Properties props) throws HVMException
	{
		try
        {
	        // Both checked parse failures are wrapped in HVMException; a message parsed here is
	        // tagged HL7ER7 whichever parser the factory returned.
	        Message parsed = HL7ParserFactory.getParserFor(message).parse(message);
	        HL7Envelope env = new HL7Envelope(parsed, props);
	        env.setMessageFormat(MessageType.HL7ER7);
	        return env;
        }
        catch (EncodingNotSupportedException e)
        {
	        throw new HVMException(e);
        }
        catch (HL7Exception e)
        {
	        throw new HVMException(e);
        }
	}

	public static HL7Envelope createFromER7Message(String message) throws HVMException
	{
		return createFromER7Message(message,null);
	}

	public static HL7Envelope createFromXMLMessage(String message, Properties props) throws HVMException
	{
		try
        {
	        Message xml = HL7ParserFactory.getParserFor(message).parse(message);
	        HL7Envelope env = new HL7Envelope(xml,props);
	        env.setMessageFormat(MessageType.HL7XML);
	        return env;
        }
        catch (EncodingNotSupportedException e)
        {
	        throw new HVMException(e);
        }
        catch (HL7Exception e)
        {
	        throw new HVMException(e);
        }
	}

	public static HL7Envelope createFromXMLMessage(String message) throws HVMException
	{
		return createFromXMLMessage(message,null);
	}
		
	public String asER7() throws HVMException
	{
		if (isValid())
		{
			try
            {
	            // The encoder comes from the factory for this message and the E code; an invalid
	            // envelope returns null instead of throwing.
	            return HL7ParserFactory.getEncoderFor(getMessage(), "E").encode(message);
            }
            catch (HL7Exception e)
            {
            	throw new HVMException("Error encoding as ER7",e);
            }
		}
		else
		{
			return null;
		}
	}

	public String asXML() throws HVMException
	{
		if (isValid())
		{
			try
            {
	            return HL7ParserFactory.getEncoderFor(getMessage(),"X").encode(message);
            }
            catch (HL7Exception e)
            {
            	throw new HVMException("Error encoding as XML",e);
            }
		}
		else
		{
			return null;
		}
	}
	
	public Message getMessage()
	{
		return message;
	}
			
	public byte[] getByteContent() throws HVMException
	{
		// An HL7ER7 envelope yields ER7 text bytes and an HL7XML one yields XML bytes, both
		// encoded in the platform default charset.
		return getMessageType().createDataFromEnvelope(this);
	}

	public void dumpBody(PrintStream out)
	{
		out.print("   <body><![CDATA[");
		try
		{
			out.print(new String(getByteContent()));
			
		}
		catch (HVMException e)
		{
			// Encoding failures print the stack trace inside the CDATA section, so the closing tag
			// is still written.
			e.printStackTrace(out);
		}
		out.println("]]></body>");
	}
}
