/*
 * Runs a message-driven bean subclass against an in-JVM ActiveMQ broker, so a JMS BytesMessage
 * goes through the inherited onMessage and arrives as an Envelope. The subclass supplies its
 * delivery-service properties and records each envelope it receives in a one-slot queue. The test
 * thread blocks on that queue. setMessageDrivenContext must run first, since it builds the
 * delivery service from those properties. Setup and message failures are both expected to reach
 * the caller as EJBException.
 */
package gov.lantanex.hvm.dsd;

import static org.junit.Assert.*;

import gov.lantanex.hvm.dsd.delegates.NullDeliveryServiceDelegate;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.j2ee.AbstractDeliveryServiceJMSMDB;
import gov.lantanex.hvm.dsd.jmsdelegate.JMSDeliveryServiceDelegate;

import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.ejb.EJBException;
import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQBytesMessage;
import org.junit.Test;

/** A JMS BytesMessage reaches a message-driven bean as an Envelope. */
public class MessageDrivenBeanTest
{
    /**
     * Minimal bean: properties for the delegate factory, and a hand-off queue for what arrives.
     */
    static class Bean extends AbstractDeliveryServiceJMSMDB
    {
        /**
         * Capacity one: a second message would make add throw, since nothing drains the queue
         * until the test polls.
         */
        final BlockingQueue received = new ArrayBlockingQueue(1);
        final Properties props = new Properties();

        /**
         * Starts empty, which selects the null delivery-service delegate unless a test sets a
         * class.
         */
        protected Properties getDSProperties() { return props; }

        public Envelope receiveMessage(Envelope message)
        {
            received.add(message);
            // Returns null, so the bean gives no envelope back for the message.
            return null;
        }

        IDeliveryService service() { return getDeliveryService(); }
    }

    @Test
    public void bytesMessageBecomesAnEnvelope() throws Exception
    {
        Bean bean = new Bean();
        // Builds the delivery service from getDSProperties; with empty properties the delegate is
        // the null one.
        bean.setMessageDrivenContext(null);
        assertTrue(bean.service() instanceof NullDeliveryServiceDelegate);

        HL7Envelope sent = HL7Envelope.createFromER7Message(DeliveryServiceTest.ER7);
        sent.setCompressed(true);
        Connection connection = new ActiveMQConnectionFactory(
                "vm://mdbtest?broker.persistent=false&broker.useJmx=false").createConnection();
        try
        {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Queue queue = session.createQueue("hvm.test");
            session.createConsumer(queue).setMessageListener(bean);
            BytesMessage message = session.createBytesMessage();
            message.writeBytes(sent.getDeflatedByteContent());
            // These string and int properties become the envelope headers; "E" with COMPRESSED
            // true makes the bean inflate the body.
            message.setStringProperty(Envelope.MESSAGEFORMAT, "E");
            message.setStringProperty(Envelope.COMPRESSED, "true");
            message.setStringProperty(Envelope.MESSAGEID, sent.getMessageId());
            message.setIntProperty(Envelope.PRIORITY, 8);
            session.createProducer(queue).send(message);

            // Waits up to ten seconds for the listener thread; null means nothing arrived and
            // fails the next assertion.
            HL7Envelope got = (HL7Envelope) bean.received.poll(10, TimeUnit.SECONDS);
            assertNotNull(got);
            assertEquals(sent.getMessageId(), got.getMessageId());
            assertEquals(8, got.getPriority());
            assertEquals(DeliveryServiceTest.ER7, got.asER7());
        }
        finally
        {
            connection.close();
        }
    }

    @Test
    public void failuresReachTheContainerAsEJBExceptions() throws Exception
    {
        Bean bean = new Bean();
        // Names a delegate class that cannot be loaded, so building the service must fail as an
        // EJBException.
        bean.props.setProperty(DeliveryServiceDelegateFactory.IDELIVERYSERVICE_DELEGATECLASS,
                JMSDeliveryServiceDelegate.class.getName() + "Missing");
        try
        {
            bean.setMessageDrivenContext(null);
            fail();
        }
        catch (EJBException expected)
        {
        }

        ActiveMQBytesMessage message = new ActiveMQBytesMessage();
        message.writeBytes("not hl7".getBytes());
        message.setStringProperty(Envelope.MESSAGEFORMAT, "E");
        // reset makes the written body readable from the start, as the bean will read it on
        // receipt.
        message.reset();
        try
        {
            bean.onMessage(message);
            fail();
        }
        catch (EJBException expected)
        {
        }
    }
}
