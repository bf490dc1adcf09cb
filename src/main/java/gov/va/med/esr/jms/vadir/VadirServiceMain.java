package gov.va.med.esr.jms.vadir;

import gov.va.med.esr.webservices.client.vadir.VadirWSClientImpl;
import gov.va.schema.militaryhistory.MilitaryHistory;
import gov.va.schema.militaryhistoryservice.SearchCriteria;

import java.util.Arrays;
import java.util.List;

import javax.jms.ConnectionFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * Starts the VADIR military history service: the Spring context with the JMS listener on the
 * inbound queue, the template for the outbound queue and the VADIR web service client. The
 * settings come from vadir.properties; a system property of the same name overrides one.
 */
@Component // holds the @Bean methods without a proxy of its own
@ComponentScan
@PropertySource("classpath:vadir.properties")
public class VadirServiceMain {
	/** Packages whose classes may travel in the ObjectMessages of the service. */
	public static final List<String> TRUSTED_PACKAGES = Arrays.asList(
			"gov.va.med.esr.jms.vadir", "java.lang", "java.util", "java.math");

	@Autowired
	private Environment env;

	@Bean
	public ConnectionFactory connectionFactory() {
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(env.getRequiredProperty("vadir.broker.url"));
		factory.setTrustedPackages(TRUSTED_PACKAGES);
		return factory;
	}

	@Bean
	public DefaultMessageListenerContainer vadirInboundListenerContainer(ConnectionFactory connectionFactory,
			VadirRequestJMSListener listener) {
		DefaultMessageListenerContainer container = new DefaultMessageListenerContainer();
		container.setConnectionFactory(connectionFactory);
		container.setDestinationName(env.getRequiredProperty("vadir.queue.inbound"));
		container.setMessageListener(listener);
		return container;
	}

	@Bean
	public JmsTemplate vadirOutboundJMSTemplate(ConnectionFactory connectionFactory) {
		JmsTemplate template = new JmsTemplate(connectionFactory);
		template.setDefaultDestinationName(env.getRequiredProperty("vadir.queue.outbound"));
		return template;
	}

	@Bean
	public Jaxb2Marshaller vadirMarshaller() {
		Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
		marshaller.setClassesToBeBound(SearchCriteria.class, MilitaryHistory.class);
		// the answer element has no root declaration, so it is read as this class
		marshaller.setMappedClass(MilitaryHistory.class);
		return marshaller;
	}

	@Bean
	public VadirWSClientImpl vadirWSClient(Jaxb2Marshaller vadirMarshaller) {
		VadirWSClientImpl client = new VadirWSClientImpl();
		client.setMarshaller(vadirMarshaller);
		client.setUnmarshaller(vadirMarshaller);
		client.setDefaultUri(env.getRequiredProperty("vadir.url"));
		return client;
	}

	public static void main(String[] args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(VadirServiceMain.class);
		context.registerShutdownHook();
		Environment settings = context.getEnvironment();
		System.out.println("VADIR service listening on " + settings.getProperty("vadir.queue.inbound")
				+ " at " + settings.getProperty("vadir.broker.url") + ", answering on "
				+ settings.getProperty("vadir.queue.outbound") + ", asking VADIR at " + settings.getProperty("vadir.url"));
	}
}
