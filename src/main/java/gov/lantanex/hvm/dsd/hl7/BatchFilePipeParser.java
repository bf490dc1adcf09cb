package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.segment.FHS;
import ca.uhn.hl7v2.model.v24.segment.FTS;
import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.EncodingNotSupportedException;
import ca.uhn.hl7v2.parser.PipeParser;
import ca.uhn.hl7v2.util.Terser;

/**
 * Parses and encodes batch files as FHS, then BHS batches, then FTS, separated by carriage
 * returns.
 */
public class BatchFilePipeParser extends BatchPipeParser
{

	/**
	 * Contains the parsing functionality.  All others methods call this one.
	 */
	protected Message parse(String msg, EncodingCharacters ec)
		throws HL7Exception,EncodingNotSupportedException
	{
	        BatchFileMessage batch = new BatchFileMessage();

		//parse the FHS header
		parseHeader(batch.getFHS(), msg.substring(0,msg.indexOf(segDelim)), ec);

		//find the FTS
                FTS fts = batch.getFTS();
		int ftsIndex = msg.indexOf("FTS");
		if (ftsIndex > 0)
		{
			// The FTS is parsed from its position to the end of the text.
			pipeParser.parse(fts, msg.substring(ftsIndex), ec);
			//each batch runs from its BHS up to the next BHS or the FTS
			int startInd = msg.indexOf("BHS", 0+3);
			// a file with no batches has no BHS before its FTS
			if (startInd == -1)
				startInd = ftsIndex;
			int nextInd;
			while (startInd != ftsIndex)
			{
				nextInd = msg.indexOf("BHS", startInd+3);
				if(nextInd == -1)
					nextInd = ftsIndex;
				// The batch text ends one character before the next BHS or the FTS, dropping the
				// delimiter between them. Batches are added without recounting, so FTS-1 stays as
				// parsed.
				batch.addBatch((BatchMessage) super.parse(msg.substring(startInd, nextInd-1), ec), false);
				startInd = nextInd;
			}
		}
		else
		{
			throw new HL7Exception("Batch has no FTS segment");
		}
		return batch;
	}

	

	/**
	 * Encodes the given BatchFileMessage in the batch-file pipe format.
	 *
	 * @throws HL7Exception if the message is not a BatchFileMessage, or if
	 * FHS-1 or FHS-2 is missing or invalid.
	 */
	public String encode(Message fileBatch) throws HL7Exception
	{
		// This is an exact class check, so subclasses of BatchFileMessage are rejected too.
		if (fileBatch.getClass() != BatchFileMessage.class)
		{
			throw new HL7Exception("This parser can only encode instances of BatchFileMessage");
		}
		BatchFileMessage batch = (BatchFileMessage) fileBatch;
		FHS fhs = batch.getFHS();
		FTS fts = batch.getFTS();
		String sep = Terser.get(fhs, 1, 0, 1, 1);
		if (sep == null)
        	    throw new HL7Exception("Can't encode message: FHS-1 (field separator) is missing");
		char fes = '|';
        // An empty FHS-1 falls back to '|' as the field separator.
        if (sep != null && sep.length() > 0)
			fes = sep.charAt(0);

		String ec = Terser.get(fhs, 2, 0, 1, 1);
		if (ec == null)
		{
        	throw new HL7Exception("Can't encode message: FHS-2 (encoding characters) is missing");
		}
		// For example, "^~\&" passes, while "^~\" fails with error code 102.
		if (ec.length() != 4)
		{
			throw new HL7Exception("Encoding characters '" + ec + "' invalid -- must be 4 characters", HL7Exception.DATA_TYPE_ERROR);	
		}
		EncodingCharacters ecs = new EncodingCharacters(fes, ec);

		StringBuffer out = new StringBuffer();
		out.append(encodeHeader(fhs, ecs));
		out.append(segDelim);

		
		BatchMessage[] batches = batch.getBatches();
		// Each batch is followed by a delimiter. The FTS comes last, with no trailing delimiter.
		for (int i = 0; i < batches.length; i++)
		{
			 out.append(super.encode(batches[i]));
			 out.append(segDelim);
		}
		out.append(PipeParser.encode(fts, ecs));

		return out.toString();
	}
}
