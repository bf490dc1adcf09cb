package gov.lantanex.hvm.dsd.envelopes;

import java.util.Properties;

public class ErrorEnvelope extends ByteEnvelope
{
	protected ErrorEnvelope(byte[] data, Properties props)
	{
		super(data, props);
	}
}
