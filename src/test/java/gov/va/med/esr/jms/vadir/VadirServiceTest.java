/*
 * Starts the VADIR request service through its Spring context and drives it with JMS messages. The
 * remote side is an HTTP stub on a free port, and the context reaches the broker and the stub
 * through two system properties. Each ask sends to the inbound queue and waits for the one answer
 * on the outbound queue. Every answer is an ObjectMessage wrapper with a response type. The stub
 * is stopped and restarted within a test to produce a remote error. So the stub must be running
 * again when each test ends.
 */
package gov.va.med.esr.jms.vadir;

import static org.junit.Assert.*;

import gov.va.med.esr.jms.vadir.inboundRequest.VadirServiceMilitaryHistoryRequest;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseType;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseWrapper;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod;
import gov.va.med.esr.stubs.vadir.VadirWebServiceStub;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;

import javax.jms.ConnectionFactory;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

import com.sun.net.httpserver.HttpServer;

/** The VADIR request listener and the response types, through the Spring context that the service's start creates. */
public class VadirServiceTest
{
    static int port;
    static HttpServer vadir;
    static AnnotationConfigApplicationContext context;
    static JmsTemplate jms;

    @BeforeClass
    public static void startService() throws Exception
    {
        // Binding port 0 lets the OS pick a free port; the socket closes at once so the stub can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        vadir = VadirWebServiceStub.start(port);
        // Set before the context is built so the service uses the embedded broker and the stub
        // address.
        System.setProperty("vadir.broker.url", "vm://vadirtest?broker.persistent=false&broker.useJmx=false");
        System.setProperty("vadir.url", "http://localhost:" + port + "/vadir");
        context = new AnnotationConfigApplicationContext(VadirServiceMain.class);
        jms = new JmsTemplate(context.getBean(ConnectionFactory.class));
        // Waits up to 20 seconds for an answer; receive returns null on timeout, which the "no
        // answer" check reports.
        jms.setReceiveTimeout(20000);
    }

    @AfterClass
    public static void stopService()
    {
        context.close();
        vadir.stop(0);
        System.clearProperty("vadir.broker.url");
        System.clearProperty("vadir.url");
    }

    static VadirServiceMilitaryHistoryRequest request(String ssn, String lastName)
    {
        VadirServiceMilitaryHistoryRequest request = new VadirServiceMilitaryHistoryRequest();
        request.setRequestId(77L);
        request.setPersonId(42L);
        request.setSsn(ssn);
        request.setLastName(lastName);
        return request;
    }

    static VadirServiceResponseWrapper ask(MessageCreator creator) throws Exception
    {
        // Queue names come from the context's environment, the same source the service reads, so
        // test and service agree.
        jms.send(context.getEnvironment().getProperty("vadir.queue.inbound"), creator);
        Message answer = jms.receive(context.getEnvironment().getProperty("vadir.queue.outbound"));
        assertNotNull("no answer", answer);
        // Every answer, normal or error, carries the Message_Type property "MSDS".
        assertEquals("MSDS", answer.getStringProperty("Message_Type"));
        return (VadirServiceResponseWrapper) ((ObjectMessage) answer).getObject();
    }

    static VadirServiceResponseWrapper ask(final Serializable object) throws Exception
    {
        // Wraps any serializable value in an ObjectMessage, including values that are not
        // requests.
        return ask(session -> session.createObjectMessage(object));
    }

    @Test
    public void requestGetsTheTranslatedMilitaryHistory() throws Exception
    {
        VadirServiceMilitaryHistoryRequest request = request("101010101", "Carter");
        request.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd").parse("1980-05-02"));
        // The expected values below are what the stub at vadir.url returns for this SSN and name,
        // carried through the service's translation.
        VadirServiceResponseWrapper answer = ask(request);

        assertEquals(VadirServiceResponseType.NORMAL, answer.getServiceResponseType());
        assertEquals(77L, answer.getRequestId());
        assertEquals(42L, answer.getPersonId());
        MilitaryHistory history = answer.getMilitaryHistory();
        // The ICN and VA id sit at the top of the history, and periods, payments and deployments
        // hang below the service periods.
        assertEquals("1012345678V123456", history.getIcn());
        assertEquals(5550101L, history.getVadir().getVaId());
        ServicePeriod period = history.getVadir().getServicePeriods().get(0);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("2001-06-15", day.format(period.getStartDate()));
        assertEquals("Completion of active service", period.getActivations().get(0).getTerminationRsn());
        assertEquals("true", period.getMilitaryPayments().get(0).getCombatServiceLocation());
        assertEquals(new BigDecimal("2450.75"), period.getMilitaryPayments().get(0).getPay());
        assertEquals("Iraq", period.getDeployments().get(0).getLocation());
        assertEquals("RA10101010", history.getBirls().getRecurServiceNumber().get(0));
        assertEquals("2009-06-14", day.format(history.getBirls().getPeriodOfService().get(0).getReleasedActiveDutyDate()));
    }

    @Test
    public void otherRequestsGetTheirOwnAnswers() throws Exception
    {
        // A text message is refused as a request error that names the ObjectMessage type the
        // service wants.
        VadirServiceResponseWrapper answer = ask(session -> session.createTextMessage("not an object"));
        assertEquals(VadirServiceResponseType.REQUEST_ERROR, answer.getServiceResponseType());
        assertTrue(answer.getErrorMessage().contains(ObjectMessage.class.getName()));

        // An ObjectMessage holding the wrong class is refused, and the error names the class it
        // held.
        answer = ask("a string");
        assertEquals(VadirServiceResponseType.REQUEST_ERROR, answer.getServiceResponseType());
        assertTrue(answer.getErrorMessage().endsWith("instead contained a java.lang.String"));

        // An unknown person gives NO_RESULTS_FOUND with no history but still echoes the person id.
        answer = ask(request("202020202", "Someone Else"));
        assertEquals(VadirServiceResponseType.NO_RESULTS_FOUND, answer.getServiceResponseType());
        assertEquals(42L, answer.getPersonId());
        assertNull(answer.getMilitaryHistory());

        // With the stub down, the HTTP call is refused and the service answers REMOTE_ERROR
        // instead of failing silently.
        vadir.stop(0);
        try
        {
            answer = ask(request("202020202", "Nguyen"));
            assertEquals(VadirServiceResponseType.REMOTE_ERROR, answer.getServiceResponseType());
            assertTrue(answer.getErrorMessage().contains("Connection refused"));
        }
        finally
        {
            // Restarted in finally on the same port so later asks and other tests still reach a
            // live stub.
            vadir = VadirWebServiceStub.start(port);
        }
        // The same request succeeds once the stub is back, showing the service recovers without a
        // restart.
        assertEquals("NAVY", ask(request("202020202", "Nguyen")).getMilitaryHistory().getVadir().getServicePeriods().get(1).getBranchOfService());
    }

    @Test
    public void responseTypesNameThemselves()
    {
        assertFalse(VadirServiceResponseType.isError(VadirServiceResponseType.NORMAL));
        assertFalse(VadirServiceResponseType.isError(VadirServiceResponseType.NO_RESULTS_FOUND));
        assertTrue(VadirServiceResponseType.isError(VadirServiceResponseType.REQUEST_ERROR));
        assertTrue(VadirServiceResponseType.isError(VadirServiceResponseType.VALIDATION_ERROR));
        // Names come from codes: -1 and 2 have names, and an unknown code such as 99 gives
        // "Unknown".
        assertEquals("No Results Found", VadirServiceResponseType.toName(-1));
        assertEquals("Remote Error", VadirServiceResponseType.toName(2));
        assertEquals("Unknown", VadirServiceResponseType.toName(99));
    }
}
