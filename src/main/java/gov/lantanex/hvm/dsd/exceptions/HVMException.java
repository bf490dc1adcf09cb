/*
 * Checked base exception for the package; getMessage falls back to the cause's message whenever
 * the stored message is null.
 */
package gov.lantanex.hvm.dsd.exceptions;

public class HVMException extends Exception
{
    public HVMException(String msg)
    {
        super(msg);
    }
    public HVMException(Throwable t)
    {
        super(t);
    }
    
    public HVMException(String msg, Throwable t)
    {
        super(msg,t);
    }
    
    @Override
    public String getMessage()
    {
        String msg = super.getMessage();
        // Null only when a null msg was passed; the Throwable-only constructor stores the cause's
        // toString as the message instead.
        if(msg == null)
            msg = getCause().getMessage();
        return msg;
    }
}
