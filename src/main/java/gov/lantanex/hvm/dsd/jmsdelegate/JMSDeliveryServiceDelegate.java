/*
 * Delivery-service delegate built on the base delegate: init passes its configuration to the base
 * class, and endpoint lookup is answered by a no-op lookup service. The factory, tracking,
 * consumer, error-handler, transaction and delivery methods do no work of their own.
 */
package gov.lantanex.hvm.dsd.jmsdelegate;

import gov.lantanex.hvm.dsd.IEndpointLookupService;
import gov.lantanex.hvm.dsd.IErrorHandler;
import gov.lantanex.hvm.dsd.IMessageConsumer;
import gov.lantanex.hvm.dsd.IMessageFactoryService;
import gov.lantanex.hvm.dsd.ITrackingService;
import gov.lantanex.hvm.dsd.delegates.BaseDeliveryServiceDelegate;
import gov.lantanex.hvm.dsd.delegates.NoopEndpointLookupService;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.Properties;

public class JMSDeliveryServiceDelegate extends BaseDeliveryServiceDelegate {

	public void init(Properties conf) throws HVMException {

		// All setup is left to the base class, and any HVMException it throws reaches the caller
		// unchanged.
		super.init(conf);

	}

	@Override
	public IEndpointLookupService getEndpointLookupService() {
		// A fresh lookup instance is built on every call rather than kept in a field.
		return new NoopEndpointLookupService();
	}


	//NOT IMPLEMENTING
	@Override
	public IMessageFactoryService getMessageFactoryService() {
		// Callers receive null, so any use of the result must handle a missing factory.
		return null;
	}

	//NOT IMPLEMENTING
	@Override
	public ITrackingService getTrackingService() {
		// Callers receive null here as well.
		return null;
	}

	//NOT IMPLEMENTING
	@Override
	public void addMessageConsumer(IMessageConsumer handler) {
	}

	//NOT IMPLEMENTING
	@Override
	public void setErrorHandler(IErrorHandler handler) {
	}




	//NOT IMPLEMENTING
	public void startTransaction() throws HVMException {
	}

	//NOT IMPLEMENTING
	public void commitTransaction() throws HVMException {
	}

	//NOT IMPLEMENTING
	public void abortTransaction() throws HVMException {
	}



	//NOT IMPLEMENTING
	@Override
	public void deliverMessage(Envelope res) throws HVMException {

	}




}
