/*
 * Runs a single end-to-end delivery inside one JVM: main asks the factory for a service and prints
 * its class, starts an in-memory broker, wires a PrintingMDB as the asynchronous listener of one
 * queue, then sends one bytes message carrying HL7 text plus header properties. The bean's
 * receiveMessage prints the envelope it is handed and releases a latch that main waits on, so main
 * goes on to close the connection and stop the broker only after delivery or a ten second timeout.
 */
package gov.lantanex.hvm.dsd.example;

import gov.lantanex.hvm.dsd.DeliveryServiceDelegateFactory;
import gov.lantanex.hvm.dsd.IDeliveryService;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.envelopes.MessageType;
import gov.lantanex.hvm.dsd.exceptions.HVMException;
import gov.lantanex.hvm.dsd.j2ee.AbstractDeliveryServiceJMSMDB;

import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * Example of the delivery service library: gets a delivery service from the factory, then plays the
 * EJB container's part for a small message-driven bean, with a real JMS consumer on an embedded
 * ActiveMQ broker, and sends it one HL7 ER7 message as a BytesMessage.
 */
public class DeliveryServiceExample
{
    /**
     * Segments end with a carriage return, as ER7 requires; the doubled backslash in the Java
     * literal yields a single backslash in the encoding characters.
     */
    static final String ER7 = "MSH|^~\\&|SENDER|FACILITY|RECEIVER|FACILITY|20240101120000||ADT^A01|MSG00001|P|2.4\r"
            + "EVN|A01|20240101120000\r"
            + "PID|||12345^^^VA||Doe^John||19500101|M\r";

    /** The bean: it prints what it receives. */
    public static class PrintingMDB extends AbstractDeliveryServiceJMSMDB
    {
        /**
         * Starts at one; receiveMessage counts it down on the listener thread and main awaits it,
         * which is how the two threads meet.
         */
        final CountDownLatch received = new CountDownLatch(1);

        protected Properties getDSProperties()
        {
            Properties props = new Properties();
            props.setProperty(IDeliveryService.APPNAME, "example-consumer");
            return props;
        }

        public Envelope receiveMessage(Envelope message)
        {
            try
            {
                System.out.println("Received envelope " + message.getMessageId() + " of type "
                        + message.getMessageType().displayString() + " with priority " + message.getPriority());
                message.dumpHeaders(System.out);
                message.dumpBody(System.out);
                System.out.println(((HL7Envelope) message).asXML());
            }
            catch (HVMException e)
            {
                e.printStackTrace();
            }
            // Placed after the try/catch so an HVMException while printing still releases main
            // instead of leaving it to time out.
            received.countDown();
            return null;
        }
    }

    public static void main(String[] args) throws Exception
    {
        IDeliveryService service = DeliveryServiceDelegateFactory.getDeliveryService(null);
        System.out.println("Delivery service: " + service.getClass().getName());

        // Non-persistent and without JMX, so nothing is written to disk and no management port is
        // opened; it must be started before the connection below.
        BrokerService broker = new BrokerService();
        broker.setBrokerName("example");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        // The URL names the broker "example" with create=false, so the client attaches to the
        // broker started above instead of creating a new embedded one.
        Connection connection = new ActiveMQConnectionFactory("vm://example?create=false").createConnection();
        try
        {
            // JMS delivers nothing to consumers until the connection is started.
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Queue queue = session.createQueue("hvm.example");

            // the container's part: create the bean, give it its context, register it as listener
            PrintingMDB bean = new PrintingMDB();
            bean.setMessageDrivenContext(null);
            MessageConsumer consumer = session.createConsumer(queue);
            // Registered before the send, so the message is pushed to the bean asynchronously
            // rather than pulled by main.
            consumer.setMessageListener(bean);

            BytesMessage message = session.createBytesMessage();
            // getBytes uses the platform default charset; the text here is plain ASCII.
            message.writeBytes(ER7.getBytes());
            message.setStringProperty(Envelope.MESSAGEFORMAT, MessageType.HL7ER7.toString());
            message.setStringProperty(Envelope.MESSAGEID, "example-0001");
            message.setStringProperty(Envelope.PRIORITY, "7");
            message.setStringProperty(Envelope.PATIENTID, "12345");
            message.setStringProperty(Envelope.APPACKREQUESTED, "true");
            session.createProducer(queue).send(message);

            // Gives up after ten seconds and reports it rather than hanging.
            if (!bean.received.await(10, TimeUnit.SECONDS))
                System.out.println("No message received");
        }
        finally
        {
            // The client connection is closed before the broker it runs on is stopped.
            connection.close();
            broker.stop();
        }
    }
}
