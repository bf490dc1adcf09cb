package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.envelopes.ErrorEnvelope;

/**
 * Interface for error envelope message consumers.
 */
public abstract interface IErrorHandler 
{
    /**
     * called by the delivery service when an error envelope is to be handled.
     * @param errorEnvelope
     */
    public void onError(ErrorEnvelope errorEnvelope);
}
