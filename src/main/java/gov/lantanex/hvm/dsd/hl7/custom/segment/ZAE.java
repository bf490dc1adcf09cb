/*
 * Defines a custom HL7 v2.4 segment named ZAE on top of HAPI's AbstractSegment, with seventeen
 * single-repetition fields typed as ST, ID, TS or NM. The constructor registers the field
 * definitions in order, and that order fixes each field's 1-based number. Each getter then reads
 * the first repetition of its number and casts it to the type registered there. Definitions and
 * getters must therefore stay in step: moving or retyping an add call changes what a getter
 * returns. Failures are logged through HapiLog rather than thrown, so callers see null instead of
 * an exception.
 */
package gov.lantanex.hvm.dsd.hl7.custom.segment;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.AbstractSegment;
import ca.uhn.hl7v2.model.Group;
import ca.uhn.hl7v2.model.Type;
import ca.uhn.hl7v2.model.v24.datatype.ID;
import ca.uhn.hl7v2.model.v24.datatype.NM;
import ca.uhn.hl7v2.model.v24.datatype.ST;
import ca.uhn.hl7v2.model.v24.datatype.TS;
import ca.uhn.hl7v2.parser.ModelClassFactory;
import ca.uhn.log.HapiLog;
import ca.uhn.log.HapiLogFactory;

/**
 * Custom HL7 ZAE segment class to hold AE details.
 *
 */
public class ZAE extends AbstractSegment { 
    
    /**
     * Creates a new segment in the given group and defines its fields.
     */
    public ZAE(Group parent, ModelClassFactory factory) { 
      // The parent group and model class factory go to AbstractSegment before any field is
      // defined, because add attaches definitions to this already-built segment.
      super(parent, factory); 
      // One try block covers all seventeen add calls, so if one throws, the later ones are skipped
      // and the segment keeps only the fields defined before it; getters for the missing numbers
      // then log and return null.
      try {
        // Each add call passes the data type class, whether the field is required, the maximum
        // repetitions (1 everywhere here), the maximum length, and no constructor arguments; this
        // first call becomes field 1, read by getId, with length up to 10.
        this.add(ST.class, true, 1, 10, null);
        this.add(ST.class, true, 1, 180, null);
        this.add(ST.class, true, 1, 30, null);
        this.add(ST.class, true, 1, 256, null);
        // Field 5 allows at most 7 characters and field 6 only 1, the tightest limits in the
        // segment.
        this.add(ST.class, true, 1, 7, null);
        this.add(ST.class, true, 1, 1, null);
        this.add(ST.class, true, 1, 30, null);
        // Field 8 is the only ID-typed field, which is why getCategory casts to ID rather than ST.
        this.add(ID.class, true, 1, 2, null);
        this.add(ST.class, true, 1, 180, null);
        // Fields 10 and 11 are both TS with length 26; only field 10 is required, so a stop date
        // may be absent while a start date may not.
        this.add(TS.class, true, 1, 26, null);
        this.add(TS.class, false, 1, 26, null);
        this.add(ST.class, true, 1, 10, null);
        this.add(ST.class, true, 1, 30, null);
        this.add(ST.class, true, 1, 2, null);
        // Field 15 is optional, like fields 11 and 17; the remaining fourteen fields are marked
        // required.
        this.add(ST.class, false, 1, 3, null);
        this.add(ST.class, true, 1, 10, null);
        // The last definition, field 17, is numeric (NM) with length up to 5; a field added after
        // it would become field 18 and need its own getter.
        this.add(NM.class, false, 1, 5, null);
      } catch(HL7Exception e) {
        // The logger is keyed to the runtime class, so a subclass's failures appear under the
        // subclass name; the exception is not rethrown, so the constructor still completes with
        // whatever fields were defined.
        HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
        log.error("Can't instantiate " + this.getClass().getName(), e);
      }
    }
            
    /** 
     * Returns ID (ZAE-1).
     */
    public ST getId() {
       // Starting from null means any caught exception leads to a null result, so callers must
       // check for null before reading the value.
       ST ret = null;
       try {
          // The first argument is the 1-based field number and the second is the repetition index,
          // where 0 asks for the first and, here, only allowed repetition.
          Type t = this.getField(1, 0);
          // The cast succeeds only while the constructor's first add call still registers ST;
          // changing that type would raise ClassCastException, which is logged below.
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns AE Name (ZAE-2).
     */
    public ST getAEName() {
       ST ret = null;
       try {
          // Field 2 is the second add call, a required ST of up to 180 characters.
          Type t = this.getField(2, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Abbreviation (ZAE-3).
     */
    public ST getAbbreviation() {
       ST ret = null;
       try {
          // Field 3 is a required ST of up to 30 characters.
          Type t = this.getField(3, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Full Path (ZAE-4).
     */
    public ST getFullPath() {
       ST ret = null;
       try {
          // Field 4 carries the longest limit in the segment, 256 characters.
          Type t = this.getField(4, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Station Number (ZAE-5).
     */
    public ST getStationNumber() {
       ST ret = null;
       try {
          // Field 5 is a required ST limited to 7 characters.
          Type t = this.getField(5, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Status (ZAE-6).
     */
    public ST getStatus() {
       ST ret = null;
       try {
          // Field 6 holds at most one character, per its length of 1 in the constructor.
          Type t = this.getField(6, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Type Name (ZAE-7).
     */
    public ST getTypeName() {
       ST ret = null;
       try {
          // Field 7 has the same type and limits as field 3: required ST, length 30.
          Type t = this.getField(7, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Category (ZAE-8).
     */
    public ID getCategory() {
       ID ret = null;
       try {
          // Field 8 was registered as ID, so the cast here is to ID; a mismatch with the
          // constructor would be caught as ClassCastException and yield null.
          Type t = this.getField(8, 0);
          ret = (ID)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Physical Location (ZAE-9).
     */
    public ST getPhysicalLocation() {
       ST ret = null;
       try {
          // Field 9 shares field 2's limits: required ST of up to 180 characters.
          Type t = this.getField(9, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Effective Start Date (ZAE-10).
     */
    public TS getEffectiveStartDate() {
       TS ret = null;
       try {
          // Field 10 is TS, a timestamp type, so the returned object is a TS rather than a plain
          // string.
          Type t = this.getField(10, 0);
          ret = (TS)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Effective Stop Date (ZAE-11).
     */
    public TS getEffectiveStopDate() {
       TS ret = null;
       try {
          // Field 11 is the one optional timestamp, so a message can omit it while still carrying
          // field 10.
          Type t = this.getField(11, 0);
          ret = (TS)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Vista Instance Number (ZAE-12).
     */
    public ST getVistaInstanceNumber() {
       ST ret = null;
       try {
          // Field 12 is a required ST of up to 10 characters, the same limits as field 1.
          Type t = this.getField(12, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Institution File Number (ZAE-13).
     */
    public ST getInstitutionFileNumber() {
       ST ret = null;
       try {
          // Field 13 matches field 3 in type and limits: required ST, length 30.
          Type t = this.getField(13, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Agency Code (ZAE-14).
     */
    public ST getAgencyCode() {
       ST ret = null;
       try {
          // Field 14 is a required ST limited to 2 characters.
          Type t = this.getField(14, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Primary Stop Code (ZAE-15).
     */
    public ST getPrimaryStopCode() {
       ST ret = null;
       try {
          // Field 15 is optional and up to 3 characters.
          Type t = this.getField(15, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Parent AE Code (ZAE-16).
     */
    public ST getParentAECode() {
       ST ret = null;
       try {
          // Field 16 is a required ST of up to 10 characters.
          Type t = this.getField(16, 0);
          ret = (ST)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
    /** 
     * Returns Attribute Mask (ZAE-17).
     */
    public NM getAttributeMask() {
       NM ret = null;
       try {
          // Field 17 is the last defined field and the only NM one, so the cast is to NM; asking
          // for field 18 instead would throw HL7Exception since no such field is defined.
          Type t = this.getField(17, 0);
          ret = (NM)t;
       } catch (ClassCastException cce) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", cce);
       } catch (HL7Exception e) {
          HapiLog log = HapiLogFactory.getHapiLog(this.getClass());
          log.error("Unexpected problem obtaining field value.  This is a bug.", e);
       }
       return ret;
   } 
}
