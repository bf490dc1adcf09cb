package gov.va.med.esr.stubs.vadir;

import gov.va.med.esr.jms.vadir.VadirServiceMain;
import gov.va.med.esr.jms.vadir.inboundRequest.VadirServiceMilitaryHistoryRequest;

import java.text.SimpleDateFormat;
import java.util.Properties;

import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jms.core.JmsTemplate;

/**
 * STAND-IN for the system that asks the VADIR service for military histories. It sends one
 * VadirServiceMilitaryHistoryRequest built from its arguments to the service's inbound queue and
 * prints the answer it gets on the outbound queue. The queue names come from vadir.properties, the
 * broker address from the system property vadir.requester.broker.url (tcp://localhost:61616, the
 * service's embedded broker, by default).
 *
 * Arguments: ssn lastName [firstName [dateOfBirth as yyyy-MM-dd [gender [icn]]]]
 */
public class VadirRequester {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Arguments: ssn lastName [firstName [dateOfBirth yyyy-MM-dd [gender [icn]]]]");
			return;
		}
		Properties settings = PropertiesLoaderUtils.loadAllProperties("vadir.properties");
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(
				System.getProperty("vadir.requester.broker.url", "tcp://localhost:61616"));
		factory.setTrustedPackages(VadirServiceMain.TRUSTED_PACKAGES);
		JmsTemplate template = new JmsTemplate(factory);
		template.setReceiveTimeout(30000);

		final VadirServiceMilitaryHistoryRequest request = new VadirServiceMilitaryHistoryRequest();
		request.setRequestId(System.currentTimeMillis());
		request.setPersonId(1L);
		request.setSsn(args[0]);
		request.setLastName(args[1]);
		if (args.length > 2) request.setFirstName(args[2]);
		if (args.length > 3) request.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd").parse(args[3]));
		if (args.length > 4) request.setGender(args[4]);
		if (args.length > 5) request.setIcn(args[5]);

		System.out.println("Sending " + request);
		template.send(settings.getProperty("vadir.queue.inbound"), session -> session.createObjectMessage(request));
		Message answer = template.receive(settings.getProperty("vadir.queue.outbound"));
		if (answer == null) {
			System.out.println("No answer within 30 seconds");
			return;
		}
		System.out.println("Answer (Message_Type=" + answer.getStringProperty("Message_Type") + "):");
		System.out.println(((ObjectMessage) answer).getObject());
	}
}
