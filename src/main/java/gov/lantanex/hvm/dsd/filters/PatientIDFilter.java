/*
 * Accepts an envelope whose "hvm.envelope.patientid" property exactly equals the configured
 * patient id.
 */
package gov.lantanex.hvm.dsd.filters;

import gov.lantanex.hvm.dsd.IMessageFilter;
import gov.lantanex.hvm.dsd.envelopes.Envelope;

public class PatientIDFilter implements IMessageFilter
{
    private String patientid = null;
    public PatientIDFilter(String patientid)
    {
        this.patientid = patientid;
    }
    
    public boolean accept(Envelope envelope)
    {
        String pid = envelope.getProperty("hvm.envelope.patientid");
        // A missing property rejects the envelope; the match is case-sensitive.
        if(pid != null && patientid.equals(pid))
            return true;
        else
            return false;
    }
    
}
