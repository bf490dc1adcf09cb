/*
 * Exercises envelope creation, conversion and header handling through the public factories alone.
 * HL7 envelopes are built from ER7 text, XML text or raw bytes plus a Properties map of header
 * values. The tests check that content survives each conversion and each compress/inflate round
 * trip. They also check that header setters keep their ranges. The shared dump helper turns any
 * envelope's headers and body into one string so tests can search it.
 */
package gov.lantanex.hvm.dsd;

import static org.junit.Assert.*;

import gov.lantanex.hvm.dsd.envelopes.ByteEnvelope;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.ErrorEnvelope;
import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.envelopes.MessageType;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Test;

/** Envelopes. */
public class EnvelopeTest
{
    /**
     * Reuses the ER7 sample of the delivery service tests so both suites check one message.
     */
    static final String ER7 = DeliveryServiceTest.ER7;

    /**
     * Writes headers before the body into one buffer, so the returned string holds both in that
     * order, decoded with the platform charset.
     */
    static String dump(Envelope e)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so the buffer holds all text by the time toString is called.
        PrintStream ps = new PrintStream(out, true);
        e.dumpHeaders(ps);
        e.dumpBody(ps);
        return out.toString();
    }

    @Test
    public void hl7EnvelopeConvertsBetweenEr7AndXml() throws Exception
    {
        HL7Envelope er7 = HL7Envelope.createFromER7Message(ER7);
        assertSame(MessageType.HL7ER7, er7.getMessageType());
        // ER7 input must come back unchanged, while asXML yields a different rendering of the same
        // content.
        assertEquals(ER7, er7.asER7());
        String xml = er7.asXML();
        assertTrue(xml.contains("<FN.1>Doe</FN.1>"));

        HL7Envelope fromXml = HL7Envelope.createFromXMLMessage(xml);
        assertSame(MessageType.HL7XML, fromXml.getMessageType());
        // An envelope built from the XML form still converts back to the very same ER7 text, so
        // the round trip loses nothing.
        assertEquals(ER7, fromXml.asER7());
        assertTrue(new String(fromXml.getByteContent()).contains("<FN.1>Doe</FN.1>"));

        String dumped = dump(er7);
        // The dump shows each header as a property element, here the generated message id.
        assertTrue(dumped.contains("<property name=\"" + Envelope.MESSAGEID + "\">" + er7.getMessageId() + "</property>"));
        assertTrue(dumped.contains("<body><![CDATA[" + ER7 + "]]></body>"));
    }

    @Test
    public void unknownTextIsRejected()
    {
        try
        {
            // The text starts with an unknown segment, so the factory must throw rather than
            // return an envelope.
            HL7Envelope.createFromER7Message("XYZ|not hl7");
            fail();
        }
        catch (HVMException e)
        {
            assertTrue(e.getMessage().contains("Unknown message format"));
        }
    }

    @Test
    public void headerPropertiesKeepTheirRules() throws Exception
    {
        Properties props = new Properties();
        props.setProperty(Envelope.MESSAGEID, "given-id");
        // A MESSAGEID passed in the properties is kept instead of a generated one.
        Envelope e = HL7Envelope.createFromER7Message(ER7, props);
        assertEquals("given-id", e.getMessageId());
        // Without a given id, two envelopes from the same text get different ids.
        assertNotEquals(HL7Envelope.createFromER7Message(ER7).getMessageId(),
                HL7Envelope.createFromER7Message(ER7).getMessageId());

        // A new envelope starts at priority 4.
        assertEquals(4, e.getPriority());
        e.setPriority(9);
        assertEquals(9, e.getPriority());
        // 9 is accepted while -1 and 10 throw IllegalArgumentException, which marks the edges of
        // the allowed range.
        for (int bad : new int[] {-1, 10})
        {
            try
            {
                e.setPriority(bad);
                fail();
            }
            catch (IllegalArgumentException expected)
            {
            }
        }

        assertFalse(e.isAppAckRequested());
        e.setAppAckRequested(true);
        e.setCommitAckRequested(true);
        assertTrue(e.isAppAckRequested() && e.isCommitAckRequested());
        // Turning commit ack off removes the header outright instead of storing false, as the
        // hasProperty check shows.
        e.setCommitAckRequested(false);
        assertFalse(e.isCommitAckRequested());
        assertFalse(e.hasProperty(Envelope.COMMITACKREQUESTED));
        // A header of "TRUE" set directly is read back as true, so the flag does not depend on
        // letter case.
        e.setProperty(Envelope.APPACKREQUESTED, "TRUE");
        assertTrue(e.isAppAckRequested());
    }

    @Test
    public void compressedContentTravelsAsRawData() throws Exception
    {
        HL7Envelope e = HL7Envelope.createFromER7Message(ER7);
        // Before compression is on, the "deflated" content is just the plain ER7 bytes.
        assertArrayEquals(ER7.getBytes(), e.getDeflatedByteContent());
        e.setCompressed(true);
        byte[] deflated = e.getDeflatedByteContent();
        // After setCompressed(true) the bytes no longer begin with the MSH segment, so they are
        // really compressed.
        assertFalse(new String(deflated).startsWith("MSH"));

        Properties props = new Properties();
        props.setProperty(Envelope.MESSAGEFORMAT, "E");
        props.setProperty(Envelope.COMPRESSED, "true");
        // Format "E" together with COMPRESSED true makes the factory inflate the bytes and rebuild
        // an HL7 envelope that remembers it was compressed.
        Envelope back = Envelope.createFromRawData(deflated, props);
        assertEquals(ER7, ((HL7Envelope) back).asER7());
        assertTrue(back.isCompressed());

        try
        {
            // Plain, uncompressed bytes under the same headers fail to inflate and give the fixed
            // "Compressed data malformed." message.
            Envelope.createFromRawData(ER7.getBytes(), props);
            fail();
        }
        catch (HVMException ex)
        {
            assertEquals("Compressed data malformed.", ex.getMessage());
        }
        props.setProperty(Envelope.MESSAGEFORMAT, "Q");
        // An unknown format letter yields null, not an exception.
        assertNull(Envelope.createFromRawData(deflated, props));
    }

    @Test
    public void byteEnvelopeCarriesBytes() throws Exception
    {
        Properties props = new Properties();
        props.setProperty(Envelope.MESSAGEFORMAT, "B");
        // Format "B" keeps the payload as bytes in a ByteEnvelope.
        Envelope e = Envelope.createFromRawData(new byte[] {'h', 'i', '!'}, props);
        assertTrue(e instanceof ByteEnvelope);
        assertTrue(e.isValid());
        assertSame(MessageType.BYTE, e.getMessageType());
        // The dumped body of the three bytes is expected as this exact CDATA text, not as the raw
        // characters.
        assertTrue(dump(e).contains("<body><![CDATA[aGkh]]>"));
        // Null data and null properties still give an envelope, but one that reports itself
        // invalid.
        assertFalse(ByteEnvelope.createFromData(null, null).isValid());

        props.setProperty(Envelope.MESSAGEFORMAT, "R");
        // Format "R" builds an ErrorEnvelope from the same bytes.
        Envelope error = Envelope.createFromRawData(new byte[] {'h', 'i', '!'}, props);
        assertTrue(error instanceof ErrorEnvelope);
        assertSame(MessageType.ERROR, error.getMessageType());
    }
}
