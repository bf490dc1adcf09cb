/*
 * Accepts an envelope whose "hvm.envelope.role" property exactly equals the configured role.
 */
package gov.lantanex.hvm.dsd.filters;

import gov.lantanex.hvm.dsd.IMessageFilter;
import gov.lantanex.hvm.dsd.envelopes.Envelope;

public class RoleFilter implements IMessageFilter
{
    private String role = null;
    public RoleFilter(String role)
    {
        this.role = role;
    }
    
    public boolean accept(Envelope envelope)
    {
        // This local shadows the field, so the comparison below must use this.role for the
        // configured value.
        String role = envelope.getProperty("hvm.envelope.role");
        if(role != null && this.role.equals(role))
            return true;
        else
            return false;
    }
}
