package gov.lantanex.hvm.dsd.hl7.custom.message;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.log.HapiLog;
import ca.uhn.log.HapiLogFactory;
import ca.uhn.hl7v2.parser.DefaultModelClassFactory;
import ca.uhn.hl7v2.parser.ModelClassFactory;

import gov.lantanex.hvm.dsd.hl7.custom.segment.ZAE;

/**
 * <p>MFN_M05 message structure extended with the custom ZAE segment
 * (required, non-repeating).</p>
 */
public class MFN_M05 extends ca.uhn.hl7v2.model.v24.message.MFN_M05 {

    /**
     * Creates a new MFN_M05 message and adds the ZAE segment to its structure.
     */
    public  MFN_M05() { 
       this(new DefaultModelClassFactory());
    }

    /**
     * HAPI creates messages through this constructor when it parses them.
     */
    public MFN_M05(ModelClassFactory factory) {
       super(factory);
       try {
            // If this fails, the error is only logged. Construction still succeeds, but the
            // structure has no ZAE.
            this.add(ZAE.class, true, false);
       } catch(HL7Exception e) {
            HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
            log.error("Unexpected error accessing data - this is probably a bug in the source code generator.", e);

       }
    }
    
    /**
     * Returns the ZAE segment - creates it if necessary
     */
    public ZAE getZAE() { 
		// Stays null when the lookup throws, so callers may get null.
		ZAE ret = null;
		try {
			ret = (ZAE)this.get("ZAE");
		} catch (HL7Exception e) {
			 HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
			 log.error("Unexpected error accessing data - this is probably a bug in the source \tcode generator.", e);
		}
		return ret;
    }

}
