package gov.va.med.esr.webservices.client.vadir;

import gov.va.schema.militaryhistory.MilitaryHistory;
import gov.va.schema.militaryhistoryservice.SearchCriteria;

import org.springframework.ws.client.WebServiceClientException;
import org.springframework.ws.client.core.support.WebServiceGatewaySupport;

/**
 * Calls the VADIR web service over SOAP: the search criteria go out as the SearchCriteria element,
 * the answer comes back as a MilitaryHistory element, or as an empty body when VADIR finds none.
 * The address and the JAXB marshaller are set on the gateway.
 */
public class VadirWSClientImpl extends WebServiceGatewaySupport implements VadirWSClient {

	public MilitaryHistory getMilitaryHistory(SearchCriteria params) throws WebServiceClientException {
		return (MilitaryHistory) getWebServiceTemplate().marshalSendAndReceive(params);
	}
}
