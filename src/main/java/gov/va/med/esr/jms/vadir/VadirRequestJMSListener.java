package gov.va.med.esr.jms.vadir;

import gov.va.med.esr.jms.vadir.inboundRequest.VadirServiceMilitaryHistoryRequest;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseType;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseWrapper;
import gov.va.med.esr.webservices.client.vadir.VadirWSClient;
import gov.va.schema.militaryhistory.MilitaryHistory;
import gov.va.schema.militaryhistoryservice.SearchCriteria;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.annotation.Resource;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.WebServiceClientException;
import org.springframework.ws.client.WebServiceTransformerException;

@Component // This is a Spring annotation that simply creates an instance of this class and hands it back to Spring.
public class VadirRequestJMSListener implements MessageListener {
	private static final Logger log = LoggerFactory.getLogger(VadirRequestJMSListener.class);
	
	@Autowired
	private VadirWSClient client;
	
	@Resource(name="vadirOutboundJMSTemplate") // Uses the Spring bean with the given name.
	private JmsTemplate jmsTemplate;
	
	@Autowired
	private StubTranslationService stubTranslationService;

	// This is a callback method that is called when a JMS message is available.
	public void onMessage(Message message) {
		log.trace("Received JMS message {}",message);
		
		// Verify that the message is an object message.  We cannot proceed if it isn't.
		if (!(message instanceof ObjectMessage)) {
			sendErrorResponse(0, "Message must be of type "+ObjectMessage.class.getName());
			return;
		}
		ObjectMessage om = (ObjectMessage)message;
		
		
		// Get the object contained within the object message.
		Serializable o = null;
		try {
			o = om.getObject();
		} catch (JMSException e) {
			log.error("Unexpected exception while reading JMS message",e);
			sendErrorResponse(0, "Unexpected exception while reading JMS message: "+e.getMessage());
			return;
		}
		
		// Verify that the object of the message is the object that we expect it to be.
		if (!(o instanceof VadirServiceMilitaryHistoryRequest)) {
			sendErrorResponse(0, "Message must contain a "+VadirServiceMilitaryHistoryRequest.class.getName()+", but instead contained a "+(o == null ? "null" : o.getClass().getName()));
			return;
		}
		
		// Cast the object to the correct type now that we have verified it.
		VadirServiceMilitaryHistoryRequest vsr = (VadirServiceMilitaryHistoryRequest)o;
		
		// Pass on the request to VADIR and format the response as a VadirServiceResponseWrapper.
		MilitaryHistory mh = null;
		try {
			mh = getMilitaryHistoryFromVadir(vsr);
		} catch (WebServiceClientException e) {
			sendResponse(new VadirServiceResponseWrapper(vsr.getRequestId(), vsr.getPersonId(), VadirServiceResponseType.REMOTE_ERROR,e.getMessage()));
			return;
		}
		if (mh == null) {
			log.debug("No results found.");
			sendResponse(new VadirServiceResponseWrapper(vsr.getRequestId(), vsr.getPersonId(), VadirServiceResponseType.NO_RESULTS_FOUND));
		}
		else {
			gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory esrMilitaryHistory = stubTranslationService.translate(mh);
			sendResponse(new VadirServiceResponseWrapper(vsr.getRequestId(), vsr.getPersonId(), esrMilitaryHistory));
		}
	}
	
	private void sendResponse(final VadirServiceResponseWrapper r) {
		log.debug("Sending response {}", r);
		
		jmsTemplate.send(new MessageCreator() {

			@Override
			public Message createMessage(Session session) throws JMSException {
				ObjectMessage message = session.createObjectMessage(r);
				message.setStringProperty("Message_Type","MSDS");
				return message;
			}
		});
	}
	
	private void sendErrorResponse(long requestId, String error) {
		sendResponse(new VadirServiceResponseWrapper(requestId, VadirServiceResponseType.REQUEST_ERROR,error));
	}
	
	
	private MilitaryHistory getMilitaryHistoryFromVadir(VadirServiceMilitaryHistoryRequest vsr) throws WebServiceClientException {
		// Transform the data received from the ESR interface into the format used by VADIR.
		SearchCriteria sc = new SearchCriteria();
		if (vsr.getDateOfBirth() != null) {
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(vsr.getDateOfBirth());
			try {
				sc.setDateOfBirth(DatatypeFactory.newInstance().newXMLGregorianCalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED));
			} catch (DatatypeConfigurationException e) {
				throw new WebServiceTransformerException("Problem instantiating a "+DatatypeFactory.class.getSimpleName());
			}
	    }
		sc.setFirstName(vsr.getFirstName());
		sc.setGender(vsr.getGender());
		sc.setICN(vsr.getIcn());
		sc.setLastName(vsr.getLastName());
		sc.setSSN(vsr.getSsn());
		
		// Make the call.
		return client.getMilitaryHistory(sc);
	}
}
