/*
 * Builds an MFN_M05 message with a ZAE segment and encodes it with the standard PipeParser. It
 * then parses the message back with a parser whose CustomModelClassFactory maps version 2.4 to the
 * custom package.
 */
package gov.lantanex.hvm.dsd;

import static org.junit.Assert.*;

import ca.uhn.hl7v2.parser.CustomModelClassFactory;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.lantanex.hvm.dsd.hl7.custom.message.MFN_M05;
import gov.lantanex.hvm.dsd.hl7.custom.segment.ZAE;

import java.util.Collections;

import org.junit.Test;

/** MFN_M05 with the custom ZAE segment. */
public class CustomMessageTest
{
    @Test
    public void zaeIsBuiltEncodedAndReadBack() throws Exception
    {
        MFN_M05 message = new MFN_M05();
        // Separator, encoding characters, message type and version are the MSH fields set before
        // encoding.
        message.getMSH().getFieldSeparator().setValue("|");
        message.getMSH().getEncodingCharacters().setValue("^~\\&");
        message.getMSH().getMessageType().getMessageType().setValue("MFN");
        message.getMSH().getMessageType().getTriggerEvent().setValue("M05");
        message.getMSH().getVersionID().getVersionID().setValue("2.4");
        ZAE zae = message.getZAE();
        zae.getId().setValue("AE1");
        zae.getAEName().setValue("Cardiology");
        zae.getCategory().setValue("CL");
        zae.getEffectiveStartDate().getTimeOfAnEvent().setValue("20240101");
        zae.getAttributeMask().setValue("12");

        String er7 = new PipeParser().encode(message);
        // Field positions in the segment: ID 1, name 2, category 8, start date 10 and attribute
        // mask 17, with empty fields between them.
        assertTrue(er7.contains("\rZAE|AE1|Cardiology||||||CL||20240101|||||||12\r"));

        PipeParser custom = new PipeParser(new CustomModelClassFactory(
                Collections.singletonMap("2.4", new String[] {"gov.lantanex.hvm.dsd.hl7.custom"})));
        MFN_M05 back = (MFN_M05) custom.parse(er7);
        assertEquals("Cardiology", back.getZAE().getAEName().getValue());
        assertEquals("CL", back.getZAE().getCategory().getValue());
        assertEquals("12", back.getZAE().getAttributeMask().getValue());
        // A field never set in the encoded text reads back as null.
        assertNull(back.getZAE().getPrimaryStopCode().getValue());
    }
}
