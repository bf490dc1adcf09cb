/*
 * Checks HL7 batch and batch-file handling end to end. BatchMessage and BatchFileMessage are
 * parsed through HL7Envelope from ER7 and XML and re-encoded byte for byte. They are also built in
 * code, with the counts kept in the BTS and FTS trailers, rejected when a trailer is missing, and
 * matched to the right parser or encoder by HL7ParserFactory. The fixtures reuse ER7 from
 * DeliveryServiceTest as the first message of each batch.
 */
package gov.lantanex.hvm.dsd;

import static org.junit.Assert.*;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.DefaultXMLParser;
import ca.uhn.hl7v2.parser.EncodingNotSupportedException;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;
import gov.lantanex.hvm.dsd.hl7.BatchFileMessage;
import gov.lantanex.hvm.dsd.hl7.BatchFilePipeParser;
import gov.lantanex.hvm.dsd.hl7.BatchFileXMLParser;
import gov.lantanex.hvm.dsd.hl7.BatchMessage;
import gov.lantanex.hvm.dsd.hl7.BatchPipeParser;
import gov.lantanex.hvm.dsd.hl7.BatchXMLParser;
import gov.lantanex.hvm.dsd.hl7.HL7ParserFactory;

import org.junit.Test;

/** Batches and batch files. */
public class BatchTest
{
    static final String MSG2 = "MSH|^~\\&|SND|FAC|RCV|FAC|20240101120500||ADT^A08|MSG0002|P|2.4\r"
            + "PID|||67890||Roe^Jane\r";
    /**
     * A batch of two messages: ER7 and MSG2 each end with a segment terminator, so BTS follows
     * directly and its count of 2 matches them.
     */
    static final String BATCH = "BHS|^~\\&|SND|FAC\r" + DeliveryServiceTest.ER7 + MSG2 + "BTS|2";
    /**
     * BATCH ends without a terminator, so one is added after each copy; the file holds two batches
     * and FTS|2 counts them.
     */
    static final String FILE = "FHS|^~\\&|SND\r" + BATCH + "\r" + BATCH + "\rFTS|2";

    @Test
    public void batchRoundTripsAsEr7AndXml() throws Exception
    {
        HL7Envelope er7 = HL7Envelope.createFromER7Message(BATCH);
        BatchMessage batch = (BatchMessage) er7.getMessage();
        assertEquals(2, batch.getMessages().length);
        assertEquals("2", batch.getBTS().getBatchMessageCount().getValue());
        // Re-encoding must give back the exact input text, headers and trailer included.
        assertEquals(BATCH, er7.asER7());

        String xml = er7.asXML();
        // A batch becomes a MESSAGEBATCH root in XML, while a batch file in a later test becomes a
        // BATCH root.
        assertTrue(xml.contains("<MESSAGEBATCH>"));
        HL7Envelope fromXml = HL7Envelope.createFromXMLMessage(xml);
        BatchMessage back = (BatchMessage) fromXml.getMessage();
        assertEquals(2, back.getMessages().length);
        assertEquals(MSG2, new PipeParser().encode(back.getMessages()[1]));
        assertEquals(BATCH, fromXml.asER7());
    }

    @Test
    public void emptyBatchesAndBatchedQueriesRoundTrip() throws Exception
    {
        String empty = "BHS|^~\\&|SND\rBTS|0";
        HL7Envelope er7 = HL7Envelope.createFromER7Message(empty);
        assertEquals(0, ((BatchMessage) er7.getMessage()).getMessages().length);
        BatchXMLParser xml = new BatchXMLParser();
        // An empty batch goes out to XML and back, then to ER7 again through the batch pipe
        // parser, so zero messages must survive both codecs.
        Message back = xml.parseDocument(xml.encodeDocument(er7.getMessage()), null);
        assertEquals(empty, new BatchPipeParser().encode(back));
        String emptyFile = "FHS|^~\\&|SND\rFTS|0";
        assertEquals(emptyFile, HL7Envelope.createFromER7Message(emptyFile).asER7());

        String query = "BHS|^~\\&|SND\rMSH|^~\\&|SND|FAC|RCV|FAC|20240101||QRY^A19|MSG0003|P|2.4\r"
                + "QRD|20240101|R|I|Q1\rBTS|1";
        HL7Envelope batched = HL7Envelope.createFromER7Message(query);
        // The QRD lies inside the QRY message, not directly after BHS, so the batch reports no
        // batch-level QRD.
        assertFalse(((BatchMessage) batched.getMessage()).hasQRD());
        assertEquals(query, batched.asER7());
    }

    @Test
    public void batchFileRoundTripsAsEr7AndXml() throws Exception
    {
        HL7Envelope er7 = HL7Envelope.createFromER7Message(FILE);
        BatchFileMessage file = (BatchFileMessage) er7.getMessage();
        assertEquals(2, file.getBatches().length);
        assertEquals(2, file.getBatches()[1].getMessages().length);
        assertEquals(FILE, er7.asER7());

        String xml = er7.asXML();
        assertTrue(xml.contains("<BATCH>"));
        HL7Envelope fromXml = HL7Envelope.createFromXMLMessage(xml);
        assertTrue(fromXml.getMessage() instanceof BatchFileMessage);
        assertEquals(FILE, fromXml.asER7());
    }

    @Test
    public void missingTrailersAreRejected()
    {
        // The first text lacks its BTS trailer; the second holds a complete batch but lacks FTS.
        // Both must fail with a message containing "has no".
        for (String text : new String[] {"BHS|^~\\&|SND\r" + DeliveryServiceTest.ER7,
                "FHS|^~\\&|SND\r" + BATCH + "\r"})
        {
            try
            {
                HL7Envelope.createFromER7Message(text);
                fail();
            }
            catch (HVMException e)
            {
                assertTrue(e.getMessage().contains("has no"));
            }
        }
    }

    @Test
    public void builtBatchCountsItsMessagesAndChecksItsEncodingCharacters() throws Exception
    {
        BatchMessage batch = new BatchMessage();
        assertEquals("0", batch.getBTS().getBatchMessageCount().getValue());
        batch.addMessage(HL7Envelope.createFromER7Message(MSG2).getMessage());
        // A null message does not raise the count: after one real message and one null, the count
        // is 1.
        batch.addMessage(null);
        assertEquals("1", batch.getBTS().getBatchMessageCount().getValue());
        batch.getQRD().getQueryDateTime().getTimeOfAnEvent().setValue("20240101");

        batch.getBHS().getBatchFieldSeparator().setValue("|");
        // The Java literal is the three characters caret, tilde and backslash, without the
        // ampersand, and the encoder rejects it with HL7 error code 102.
        batch.getBHS().getBatchEncodingCharacters().setValue("^~\\");
        try
        {
            new BatchPipeParser().encode(batch);
            fail();
        }
        catch (HL7Exception e)
        {
            assertEquals(102, e.getErrorCode());
        }
        batch.getBHS().getBatchEncodingCharacters().setValue("^~\\&");
        // The output holds only the BHS fields that were set, the batch-level QRD before the
        // message, MSG2, and a BTS count of 1.
        assertEquals("BHS|^~\\&\rQRD|20240101\r" + MSG2 + "BTS|1", new BatchPipeParser().encode(batch));

        BatchFileMessage file = new BatchFileMessage();
        file.addBatch(batch);
        assertEquals("1", file.getFTS().getFileBatchCount().getValue());
        try
        {
            // The file header's field separator was never set, so encoding fails and names FHS-1.
            new BatchFilePipeParser().encode(file);
            fail();
        }
        catch (HL7Exception e)
        {
            assertTrue(e.getMessage().contains("FHS-1"));
        }
        try
        {
            new BatchPipeParser().encode(file);
            fail();
        }
        catch (HL7Exception e)
        {
            assertTrue(e.getMessage().contains("only encode instances of BatchMessage"));
        }
    }

    @Test
    public void parserFactoryPicksParserAndEncoder() throws Exception
    {
        assertEquals(PipeParser.class, HL7ParserFactory.getParserFor(MSG2).getClass());
        assertEquals(BatchPipeParser.class, HL7ParserFactory.getParserFor(BATCH).getClass());
        assertEquals(BatchFilePipeParser.class, HL7ParserFactory.getParserFor(FILE).getClass());
        // XML input is told apart by its root element: an ordinary message root goes to
        // DefaultXMLParser, MESSAGEBATCH to the batch parser and BATCH to the file parser.
        assertEquals(DefaultXMLParser.class, HL7ParserFactory.getParserFor("<?xml version=\"1.0\"?><ADT_A01/>").getClass());
        assertEquals(BatchXMLParser.class, HL7ParserFactory.getParserFor("<?xml version=\"1.0\"?><MESSAGEBATCH/>").getClass());
        assertEquals(BatchFileXMLParser.class, HL7ParserFactory.getParserFor("<?xml version=\"1.0\"?><BATCH/>").getClass());
        assertNull(HL7ParserFactory.getParserFor(null));
        try
        {
            // An unknown leading segment is rejected instead of falling back to some parser.
            HL7ParserFactory.getParserFor("ZZZ|");
            fail();
        }
        catch (EncodingNotSupportedException expected)
        {
        }

        Message file = new BatchFileMessage();
        assertEquals(BatchFileXMLParser.class, HL7ParserFactory.getEncoderFor(file, "X").getClass());
        assertEquals(BatchFilePipeParser.class, HL7ParserFactory.getEncoderFor(file, "E").getClass());
        assertEquals(BatchPipeParser.class, HL7ParserFactory.getEncoderFor(new BatchMessage(), "E").getClass());
        try
        {
            // Encoding codes are matched case-sensitively: upper-case X and E are accepted,
            // lower-case x is not.
            HL7ParserFactory.getEncoderFor(file, "x");
            fail();
        }
        catch (EncodingNotSupportedException expected)
        {
        }
    }
}
