/*
 * Fixed-message OperationNotSupportedException for a DeliveryServiceDelegate that has no
 * transactional operations.
 */
package gov.lantanex.hvm.dsd.exceptions;

public class NonTransactionalDelegateException extends OperationNotSupportedException
{
     public NonTransactionalDelegateException()
     {
        super("The current DeliveryServiceDelegate is non-transactional");
     }    
}
