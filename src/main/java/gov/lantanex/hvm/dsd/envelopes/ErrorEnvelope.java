/*
 * A byte envelope tagged with the ERROR format instead of BYTE, so fromValue on its header code
 * yields ERROR rather than BYTE.
 */
package gov.lantanex.hvm.dsd.envelopes;

import java.util.Properties;

public class ErrorEnvelope extends ByteEnvelope
{
	protected ErrorEnvelope(byte[] data, Properties props)
	{
		super(data, props);
	}
	
	public static Envelope createFromData(byte[] data, Properties props)
	{
		Envelope env = new ErrorEnvelope(data, props);
		env.setMessageFormat(MessageType.ERROR);
		return env;
	}
}
