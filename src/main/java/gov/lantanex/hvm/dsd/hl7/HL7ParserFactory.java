/*
 * Picks a HAPI parser for incoming HL7 text by its leading characters, and an encoder for a
 * message by its class and a one-letter encoding code. Every method returns one of six static
 * parser instances, so all callers share them.
 */
package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.DefaultXMLParser;
import ca.uhn.hl7v2.parser.EncodingNotSupportedException;
import ca.uhn.hl7v2.parser.Parser;
import ca.uhn.hl7v2.parser.PipeParser;

public class HL7ParserFactory
{	
	private final static String MSH = "MSH";
	private final static String BHS = "BHS";
	private final static String FHS = "FHS";
	private final static String XML = "<?xml";
	private final static String BATCHXML = "<MESSAGEBATCH";
	private final static String BATCH = "<BATCH";
	
	private static final Parser er7Parser = new PipeParser();
	private static final Parser batchER7Parser = new BatchPipeParser();
	private static final Parser batchFileER7Parser = new BatchFilePipeParser();
	
	private static final Parser xmlParser = new DefaultXMLParser();
	private static final Parser batchXmlParser = new BatchXMLParser();
	private static final Parser batchFileXmlParser = new BatchFileXMLParser();

	/**
	 * Null text gives null, and text with any other start throws. "<?xml" text is split further by
	 * getXMLParser into plain, batch or batch-file XML.
	 */
	public static Parser getParserFor(String msg) throws EncodingNotSupportedException
	{
		if (msg == null)
			return null;
		if (msg.startsWith(MSH))
			return getMessageParser();
		else if (msg.startsWith(XML))
			return getXMLParser(msg);
		else if (msg.startsWith(BHS))
			return getBatchParser();
		else if (msg.startsWith(FHS))
			return getBatchFileParser();
		else
			throw new EncodingNotSupportedException("Unknown message format in " + msg);
	}

	/**
	 * The codes are case-sensitive, so "x" or "e" throws. A null message returns null before the
	 * encoding is even checked.
	 */
	public static Parser getEncoderFor(Message msg, String encoding)   throws EncodingNotSupportedException
	{
		if (msg == null)
			return null;
		if ("X".equals(encoding))
			return XMLEncoderFor(msg);
		if ("E".equals(encoding))
			return ER7EncoderFor(msg);
		throw new EncodingNotSupportedException("Unsupported encoding " + encoding);
	}

	private static Parser XMLEncoderFor(Message msg)
	{
		if (msg == null)
			return null;
		// BatchFileMessage is tested before BatchMessage, so a message that is an instance of both
		// gets the batch-file parser.
		if (msg instanceof BatchFileMessage)
			return batchFileXmlParser;
		if (msg instanceof BatchMessage)
			return batchXmlParser;

		return xmlParser;
	}

	private static Parser ER7EncoderFor(Message msg)
	{
		if (msg == null)
			return null;
		if (msg instanceof BatchFileMessage)
			return batchFileER7Parser;
		if (msg instanceof BatchMessage)
			return batchER7Parser;

		return er7Parser;
	}

	private static Parser getMessageParser()
	{
		return er7Parser;
	}

	private static Parser getBatchParser()
	{
		return batchER7Parser;
	}

	private static Parser getBatchFileParser()
	{
		return batchFileER7Parser;
	}

	private static Parser getXMLParser(String msg)
	{
		// The text always starts with "<?xml", so a match can never be at index 0 and "> 0" means
		// "found". The search covers the whole text, so "<BATCH" anywhere picks the batch-file
		// parser. "<?xml ...?><MESSAGEBATCH>" holds no "<BATCH" and falls through to the second
		// test.
		if (msg.indexOf(BATCH) > 0)
			return batchFileXmlParser;
		if (msg.indexOf(BATCHXML) > 0)
			return batchXmlParser;
		return xmlParser;
	}
}
