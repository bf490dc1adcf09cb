package gov.va.med.esr.webservices.client.vadir;

import gov.va.schema.militaryhistory.MilitaryHistory;
import gov.va.schema.militaryhistoryservice.SearchCriteria;

import org.springframework.ws.client.WebServiceClientException;

/**
 * A facade for accessing the VA DIR web service.
 * 
 *
 */
public interface VadirWSClient {
	/**
	 * Failures of the call come back as Spring's unchecked WebServiceClientException, so callers
	 * are not forced to catch it.
	 */
	public MilitaryHistory getMilitaryHistory(SearchCriteria params) 
			throws WebServiceClientException;	
}
