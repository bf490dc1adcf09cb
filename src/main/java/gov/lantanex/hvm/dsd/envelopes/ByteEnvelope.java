/*
 * Envelope whose body is a raw byte array; createFromData builds one and sets the header format to
 * BYTE.
 */
package gov.lantanex.hvm.dsd.envelopes;

import java.io.PrintStream;
import net.iharder.Base64;
import java.util.Properties;

public class ByteEnvelope extends Envelope
{
	private byte[] data;
	
	protected ByteEnvelope(byte[] data, Properties props)
	{
		super(props);
		this.data = data;
	}
	
	public static Envelope createFromData(byte[] data, Properties props)
	{
		Envelope env = new ByteEnvelope(data, props);
		env.setMessageFormat(MessageType.BYTE);
		return env;
	}
	
	public boolean isValid()
	{
		// An empty array still counts as valid; only null fails.
		return data != null;	
	}
	
	public byte[] getByteContent()
	{
		return data;
	}
		
	public void dumpBody(PrintStream out)
	{
		out.print("\t<body><![CDATA[");
		// Base64 keeps arbitrary bytes printable inside the CDATA section.
		out.print(Base64.encodeBytes(getByteContent()));
		out.println("]]>\t</body>");
	}
}
