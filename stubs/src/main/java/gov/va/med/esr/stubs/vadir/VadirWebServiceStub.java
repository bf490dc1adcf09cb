package gov.va.med.esr.stubs.vadir;

import gov.va.schema.militaryhistory.MilitaryHistory;
import gov.va.schema.militaryhistoryservice.SearchCriteria;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.transform.stream.StreamSource;

import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;
import org.springframework.ws.support.MarshallingUtils;

import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the VADIR military history web service, which cannot be reached from here. A small
 * SOAP server on localhost, at /vadir on the port given as its argument (8089 by default): it reads
 * a SearchCriteria element, looks the person up in the data file it ships (vadir-stub-data.xml, by
 * SSN or ICN, and by last name when one is given) and answers with the MilitaryHistory element, or
 * with an empty body when the person is not there.
 */
public class VadirWebServiceStub {

	/** The data file: the people VADIR knows, each with the military history it answers. */
	@XmlRootElement(name = "VadirData")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class VadirData {
		@XmlElement(name = "Person")
		List<Person> people = new ArrayList<Person>();

		MilitaryHistory find(SearchCriteria criteria) {
			for (Person person : people) {
				boolean sameId = (criteria.getSSN() != null && criteria.getSSN().equals(person.ssn))
						|| (criteria.getICN() != null && criteria.getICN().equals(person.icn));
				if (sameId && (criteria.getLastName() == null || criteria.getLastName().equalsIgnoreCase(person.lastName)))
					return person.militaryHistory;
			}
			return null;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Person {
		@XmlAttribute
		String ssn;
		@XmlAttribute
		String icn;
		@XmlAttribute
		String lastName;
		@XmlElement(name = "MilitaryHistory")
		MilitaryHistory militaryHistory;
	}

	public static HttpServer start(int port) throws Exception {
		final Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
		marshaller.setClassesToBeBound(VadirData.class, SearchCriteria.class, MilitaryHistory.class);
		marshaller.afterPropertiesSet();
		final VadirData data = (VadirData) marshaller.unmarshal(
				new StreamSource(VadirWebServiceStub.class.getResourceAsStream("/vadir-stub-data.xml")));

		final SaajSoapMessageFactory messageFactory = new SaajSoapMessageFactory(MessageFactory.newInstance());
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/vadir", exchange -> {
			try {
				WebServiceMessage request = messageFactory.createWebServiceMessage(exchange.getRequestBody());
				MilitaryHistory found = data.find((SearchCriteria) MarshallingUtils.unmarshal(marshaller, request));
				WebServiceMessage response = messageFactory.createWebServiceMessage();
				if (found != null)
					MarshallingUtils.marshal(marshaller,
							new JAXBElement<MilitaryHistory>(new QName("MilitaryHistory"), MilitaryHistory.class, found), response);
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(200, 0);
				response.writeTo(exchange.getResponseBody());
			} catch (Exception e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		start(port);
		System.out.println("VADIR stand-in answering at http://localhost:" + port + "/vadir");
	}
}
