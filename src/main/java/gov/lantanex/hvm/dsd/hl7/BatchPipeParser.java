package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.model.Type;
import ca.uhn.hl7v2.model.v24.segment.BHS;
import ca.uhn.hl7v2.model.v24.segment.BTS;
import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.EncodingNotSupportedException;
import ca.uhn.hl7v2.parser.Escape;
import ca.uhn.hl7v2.parser.Parser;
import ca.uhn.hl7v2.parser.PipeParser;
import ca.uhn.hl7v2.util.MessageIterator;
import ca.uhn.hl7v2.util.Terser;

import java.util.StringTokenizer;

/**
 * Parses and encodes single HL7 batches under the encoding name "VB".
 */
public class BatchPipeParser extends Parser
{
	protected static final String segDelim = "\r";
	protected static final PipeParser pipeParser = new PipeParser();

	/**
	 * Returns VB if the given text is recognized as a batch, null if
	 * otherwise (text does not start with BHS, or a segment uses a
	 * different field separator).
	 */
	public String getEncoding(String msg)
	{
		// Text is recognised only if it starts with BHS and every segment of four or more
		// characters has the same character at index 3.
		String enc = null;
		if (msg.length() < 4) return null;
		if (!msg.startsWith("BHS"))
		{
			return null;
		}

		//get the field separators
		char fs = msg.charAt(3);
		boolean singMess = true;

		//verify that every other segment uses the same field separator
		StringTokenizer st = new StringTokenizer(msg, String.valueOf(segDelim), false);
		while (st.hasMoreTokens())
		{
			String next = st.nextToken();
			if(next.length() > 0)
			{
				// Leading whitespace is stripped so that the separator check still finds index 3.
				if (Character.isWhitespace(next.charAt(0)))
				{
					next = PipeParser.stripLeadingWhitespace(next);
				}
                        
				if(next.length() >= 4 && next.charAt(3) != fs)
					return null;
			}
		}
		if(singMess)
		{
				enc = "VB";
		}
                                        
		return enc;
	}

        
	/**
	 * Returns true if the given encoding is VB, false otherwise.
	 */
	public boolean supportsEncoding(String enc)
	{
		boolean result = false;
		if (enc.equals("VB"))
			result = true;
		return result;		
	}

        
	/**
	 * Returns a parsed Message, which should be an instance of BatchMessage
	 *
	 * @param msg a Batch HL7 message.
	 * @throws HL7Exception if the message has no BTS segment or contains
	 * invalid segments or fields.
	 */
	public Message parse(String msg)
		throws HL7Exception,EncodingNotSupportedException
	{
	   
		//read the encoding characters following BHS
		EncodingCharacters ec = getEncodingChars(msg);
		// The field separator is character 3, and the next four characters are the encoding
		// characters. For "BHS|^~\&|", these are '|' and "^~\&". The text must be at least 8
		// characters long.
		if (ec == null)
		{
                    throw new EncodingNotSupportedException("Message encoding not recognized by this parser.");
		}
                
		return parse(msg, ec);
	}

	/**
	 * Contains the parsing functionality.  All others methods call this one.
	 */
	protected Message parse(String msg, EncodingCharacters ec)
		throws HL7Exception,EncodingNotSupportedException
	{
           
                BatchMessage batch = new BatchMessage();

		//parse the BHS header
		parseHeader(batch.getBHS(), msg.substring(0,msg.indexOf(segDelim)), ec);

		//find the BTS
		BTS bts = batch.getBTS();
		int btsIndex = msg.indexOf("BTS");
		if (btsIndex > 0)
		{
			// The BTS is parsed from its position to the end of the text.
			pipeParser.parse(bts, msg.substring(btsIndex), ec);
			//find the messages between the BHS and the BTS
			int startInd = msg.indexOf("MSH", 0+3);
			// a batch with no messages has no MSH before its BTS
			if (startInd == -1)
				startInd = btsIndex;
			// the batch's own QRD and QRF come before its first message
			int firstMessage = startInd;
			PipeParser singParser = new PipeParser();
			int nextInd;
			while (startInd != btsIndex)
			{
				nextInd = msg.indexOf("MSH", startInd+3);
				if(nextInd == -1)
					nextInd = btsIndex;
				// Each message runs from its MSH to one character before the next MSH or the BTS,
				// dropping the delimiter. Counts are not updated, so BTS-1 stays as parsed.
				batch.addMessage(singParser.parse(msg.substring(startInd, nextInd-1)), false);
				startInd = nextInd;
			}
                        
			//parse the QRD
			int qrdBegin = msg.indexOf("QRD");
			// QRD and QRF are each parsed only up to their own delimiter, so a segment delimiter
			// must follow them.
			if (qrdBegin > 0 && qrdBegin < firstMessage)
			{
				String truncatedMessage = msg.substring(qrdBegin, msg.indexOf(segDelim, qrdBegin));
                                pipeParser.parse(batch.getQRD(), truncatedMessage, ec);
			}
			//parse the QRF
			int qrfBegin = msg.indexOf("QRF");
			if (qrfBegin > 0 && qrfBegin < firstMessage)
			{
				String truncatedMessage = msg.substring(qrfBegin, msg.indexOf(segDelim, qrfBegin));
                                pipeParser.parse(batch.getQRF(), truncatedMessage, ec);
			}
		}
		else
		{
			throw new HL7Exception("Batch has no BTS segment");
		}
		return batch;
	}

	private static EncodingCharacters getEncodingChars(String msg)
	{
		return new EncodingCharacters(msg.charAt(3), msg.substring(4, 8));
	}
        


	/**
	 * Encodes the given preParsed message in the guise of the given
	 * encoding character.
	 */
	public String encode(Message msg, String enc) throws HL7Exception
	{
		if (!supportsEncoding(enc))
		{
			throw new EncodingNotSupportedException("This parser does not support the " + enc + " encoding");
		}
		return encode(msg);
	}

	/**
	 * Encodes the given BatchMessage in the HL7 pipe format.
	 *
	 * @throws HL7Exception if the message is not a BatchMessage, or if
	 * BHS-1 or BHS-2 is missing or invalid.
	 */
	public String encode(Message batch) throws HL7Exception
	{
		// This is an exact class check, so subclasses of BatchMessage are rejected.
		if (batch.getClass() != BatchMessage.class)
		{
			throw new HL7Exception("This parser can only encode instances of BatchMessage");
		}
		BatchMessage msgBat = (BatchMessage) batch;
		BHS bhs = msgBat.getBHS();
		BTS bts = msgBat.getBTS();
		String sep = Terser.get(bhs, 1, 0, 1, 1);
		if (sep == null)
        	    throw new HL7Exception("Can't encode message: BHS-1 (field separator) is missing");
		char fes = '|';
        // An empty BHS-1 falls back to '|' as the field separator.
        if (sep != null && sep.length() > 0)
			fes = sep.charAt(0);

		String ec = Terser.get(bhs, 2, 0, 1, 1);
		if (ec == null)
		{
        	throw new HL7Exception("Can't encode message: BHS-2 (encoding characters) is missing");
		}
		if (ec.length() != 4)
		{
			throw new HL7Exception("Encoding characters '" + ec + "' invalid -- must be 4 characters", HL7Exception.DATA_TYPE_ERROR);	
		}
		EncodingCharacters ecs = new EncodingCharacters(fes, ec);
        PipeParser singParser = new PipeParser();
		StringBuffer out = new StringBuffer();
		out.append(encodeHeader(bhs, ecs));
		out.append(segDelim);

		// The output order is BHS, QRD, QRF, the messages, then BTS.
		if (msgBat.hasQRD())
		{
				out.append(PipeParser.encode(msgBat.getQRD(), ecs));
				out.append(segDelim);
		}
		if (msgBat.hasQRF())
		{
				out.append(PipeParser.encode(msgBat.getQRF(), ecs));
				out.append(segDelim);
		}
		Message[] messages = msgBat.getMessages();
		// Messages are appended exactly as PipeParser encodes them, with no delimiter added
		// between them.
		for (int i = 0; i < messages.length; i++)
		{
			 out.append(singParser.encode(messages[i]));
		}
		out.append(PipeParser.encode(bts, ecs));

		return out.toString();
	}

	/**
	 * Returns null.
	 */
	public Segment getCriticalResponseData(String msg) throws HL7Exception
	{
		return null;
	}

	/**
	 * Returns null.
	 */
	public String getAckID(String msg)
	{
		return null;
	}

	/**
	 * Returns null.
	 */
	public String getVersion(String msg) throws HL7Exception
	{
		return null;
	}

	/**
	 * The remaining Parser members route to the batch methods above, or to the
	 * pipe parser for single segments and fields.
	 */
	public String getDefaultEncoding()
	{
		return "VB";
	}

	protected Message doParse(String msg, String version) throws HL7Exception
	{
		return parse(msg);
	}

	protected Message doParseForSpecificPackage(String msg, String version, String packageName) throws HL7Exception
	{
		return parse(msg);
	}

	public void parse(Message msg, String text) throws HL7Exception
	{
		throw new HL7Exception("This parser creates its own BatchMessage; use parse(String)");
	}

	public void parse(Segment seg, String text, EncodingCharacters ec) throws HL7Exception
	{
		pipeParser.parse(seg, text, ec);
	}

	public void parse(Type type, String text, EncodingCharacters ec) throws HL7Exception
	{
		pipeParser.parse(type, text, ec);
	}

	protected String doEncode(Message msg, String enc) throws HL7Exception
	{
		return encode(msg, enc);
	}

	protected String doEncode(Message msg) throws HL7Exception
	{
		return encode(msg);
	}

	public String doEncode(Segment seg, EncodingCharacters ec) throws HL7Exception
	{
		return PipeParser.encode(seg, ec);
	}

	public String doEncode(Type type, EncodingCharacters ec) throws HL7Exception
	{
		return PipeParser.encode(type, ec);
	}

	/**
	 * Removes the trailing field separators.
	 */
	private static String stripExtraDelimiters(String in, char delim)
	{
		int end = in.length();
		while (end > 0 && in.charAt(end - 1) == delim)
			end--;
		return in.substring(0, end);
	}

	/**
	 * Parses a BHS or FHS line. Fields are numbered i + 1, because fields[0] is the segment name.
	 */
	protected static void parseHeader(Segment seg, String defLine, EncodingCharacters ec)
	throws HL7Exception
	{
		//Field 2 (encoding characters) is a special case: it is set as a single
		//primitive value instead of being parsed.
		Terser.set(seg, 1, 0, 1, 1, String.valueOf(ec.getFieldSeparator()));
		String[] fields = PipeParser.split(defLine, String.valueOf(ec.getFieldSeparator()));
		for (int i = 1; i < fields.length; i++)
		{
			String[] reps = PipeParser.split(fields[i], String.valueOf(ec.getRepetitionSeparator()));
			boolean singleRep = false;
			// Field 2 is kept whole, because it contains the repetition separator itself. For
			// example, "^~\&" would otherwise split at '~'.
			if (i + 1 == 2)
			{
				singleRep = true;
				reps = new String[1];
				reps[0] = fields[i];
			}
			for (int j = 0; j < reps.length; j++)
			{
				try
				{
					StringBuffer msg = new StringBuffer("Parsing field ");
					msg.append(i+1);
					msg.append(" repetition ");
					msg.append(j);
					Type type = seg.getField(i + 1, j);
					if (singleRep)
					{
						Terser.getPrimitive(type, 1, 1).setValue(reps[j]);
					}
					else
					{
						pipeParser.parse(type, reps[j], ec);
					}
				}
				catch(HL7Exception e)
				{
					e.setFieldPosition(i + 1);
					e.setSegmentRepetition(MessageIterator.getIndex(seg.getParent(), seg).rep);
					e.setSegmentName(seg.getName());
					throw e;
				}
			}
		}
	}
    
	/**
	 * The name and separator are written directly, so the loop starts at field 2.
	 */
	protected static String encodeHeader(Segment seg, EncodingCharacters ec) throws HL7Exception
	{
		StringBuffer out = new StringBuffer();
		out.append(seg.getName());
		out.append(ec.getFieldSeparator());
		int start = 2;
		int numFields = seg.numFields();
		for (int i = start; i <= numFields; i++)
		{
			Type[] reps = seg.getField(i);
			for (int j = 0; j < reps.length; j++)
			{
				String raw = PipeParser.encode(reps[j], ec);
				// Field 2 is unescaped so the encoding characters appear literally.
				if (i == 2)
					raw = Escape.unescape(raw, ec);
									
				out.append(raw);
				if (j < reps.length - 1)
				{
					out.append(ec.getRepetitionSeparator());
				}
			}
			out.append(ec.getFieldSeparator());
		}
		// Trailing empty fields are trimmed off.
		return stripExtraDelimiters(out.toString(), ec.getFieldSeparator());
	}
}
