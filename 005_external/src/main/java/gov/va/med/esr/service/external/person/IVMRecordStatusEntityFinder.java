package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.ExternalComponent;

/**
 * Used for acknowledgment of a loaded (or failed to load) IVM record.
 */
public class IVMRecordStatusEntityFinder extends ExternalComponent implements EntityFinder {

	private static final long serialVersionUID = 7753379193081653389L;
	private String transactionId;
	private String errorText;

	/**
	 * Both values are fixed at construction, since no setters exist.
	 */
	public IVMRecordStatusEntityFinder(String transactionId, String errorText) {
		this.transactionId = transactionId;
		this.errorText = errorText;
	}


	/**
	 * Returns the transaction id used to find the entity.
	 */
	public String getFinderData() {
		// Only the transaction id is used as the finder key, and errorText is not part of it.
		return  transactionId;
	}
	
	/**
	 * @return Returns the transactionId.
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @return Returns the errorText.
	 */
	public String getErrorText() {
		return errorText;
	}
	
	
	
}
