/*
 * Checked HVMException carrying only a message, for operations that are not supported.
 */
package gov.lantanex.hvm.dsd.exceptions;

public class OperationNotSupportedException extends HVMException
{
    
    public OperationNotSupportedException(String msg)
    {       
         super(msg);
    }
    
}
