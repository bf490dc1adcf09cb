/*
 * Exercises DeliveryServiceDelegateFactory, the base and null delivery delegates, and
 * SimpleHapiMessageFactory. The factory is driven by Properties built with props, and sendMessage
 * is checked through the headers an envelope dumps. RecordingDelegate takes the place of a
 * transport by keeping each delivered envelope and passing it to consumers and error handlers. ER7
 * is a minimal ADT^A01 message that BatchTest also reuses.
 */
package gov.lantanex.hvm.dsd;

import static org.junit.Assert.*;

import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.message.ADT_A01;

import gov.lantanex.hvm.dsd.delegates.BaseDeliveryServiceDelegate;
import gov.lantanex.hvm.dsd.delegates.NoopEndpointLookupService;
import gov.lantanex.hvm.dsd.delegates.NullDeliveryServiceDelegate;
import gov.lantanex.hvm.dsd.delegates.SimpleHapiMessageFactory;
import gov.lantanex.hvm.dsd.endpoints.PhysicalEndpoint;
import gov.lantanex.hvm.dsd.envelopes.ByteEnvelope;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.ErrorEnvelope;
import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.envelopes.MessageType;
import gov.lantanex.hvm.dsd.exceptions.HVMException;
import gov.lantanex.hvm.dsd.exceptions.OperationNotSupportedException;
import gov.lantanex.hvm.dsd.jmsdelegate.JMSDeliveryServiceDelegate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/** The delegate factory, the delegates and the message factory. */
public class DeliveryServiceTest
{
    static final String ER7 = "MSH|^~\\&|SND|FAC|RCV|FAC|20240101120000||ADT^A01|MSG0001|P|2.4\r"
            + "PID|||12345||Doe^John\r";

    /** A delegate that keeps what it is asked to deliver and hands it to its consumers. */
    public static class RecordingDelegate extends BaseDeliveryServiceDelegate
    {
        /**
         * Every envelope passed to deliverMessage, in order; tests read its size to see whether
         * sendMessage reached delivery.
         */
        final List delivered = new ArrayList();
        public IEndpointLookupService getEndpointLookupService() { return new NoopEndpointLookupService(); }
        public IMessageFactoryService getMessageFactoryService() { return null; }
        public ITrackingService getTrackingService() { return null; }
        public void startTransaction() {}
        public void commitTransaction() {}
        public void abortTransaction() {}
        public void deliverMessage(Envelope message)
        {
            delivered.add(message);
            notifyConsumers(message);
            // One error envelope per delivery, so a test that sends once expects exactly one
            // onError call.
            notifyErrorHandlers(new ErrorEnvelope(new byte[] {1}, null) {});
        }
    }

    /**
     * Keys whose value is null are left out, so a test can check what happens when a setting is
     * missing.
     */
    static Properties props(String delegate, String appname)
    {
        Properties p = new Properties();
        if (delegate != null) p.setProperty(DeliveryServiceDelegateFactory.IDELIVERYSERVICE_DELEGATECLASS, delegate);
        if (appname != null) p.setProperty(IDeliveryService.APPNAME, appname);
        return p;
    }

    static String headers(Envelope e)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so everything dumped is in the byte stream before it is read back as
        // text.
        e.dumpHeaders(new PrintStream(out, true));
        return out.toString();
    }

    @Test
    public void factoryBuildsInitsAndCachesTheNamedDelegate() throws Exception
    {
        IDeliveryService jms = DeliveryServiceDelegateFactory.getDeliveryService(
                props(JMSDeliveryServiceDelegate.class.getName(), "app"));
        assertTrue(jms instanceof JMSDeliveryServiceDelegate);
        // A second request for the same delegate class returns the first instance even with a
        // different app name, so later settings do not reach it.
        assertSame(jms, DeliveryServiceDelegateFactory.getDeliveryService(
                props(JMSDeliveryServiceDelegate.class.getName(), "other")));
        // Null properties give a NullDeliveryServiceDelegate rather than an error.
        assertTrue(DeliveryServiceDelegateFactory.getDeliveryService(null) instanceof NullDeliveryServiceDelegate);
    }

    @Test
    public void factoryFallsBackToTheSystemPropertyAndRejectsBadClasses() throws Exception
    {
        // With no class in the properties, the factory reads the system property of the same key;
        // it is cleared in finally so later tests see no leftover value.
        System.setProperty(DeliveryServiceDelegateFactory.IDELIVERYSERVICE_DELEGATECLASS, RecordingDelegate.class.getName());
        try
        {
            assertTrue(DeliveryServiceDelegateFactory.getDeliveryService(props(null, "app")) instanceof RecordingDelegate);
        }
        finally
        {
            System.clearProperty(DeliveryServiceDelegateFactory.IDELIVERYSERVICE_DELEGATECLASS);
        }
        try
        {
            DeliveryServiceDelegateFactory.getDeliveryService(props("no.such.Delegate", "app"));
            fail();
        }
        catch (HVMException e)
        {
            // An unknown class name is wrapped in HVMException with the ClassNotFoundException as
            // cause.
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
        try
        {
            // A loadable class that is not a delivery delegate is refused, and the message names
            // the required interface.
            DeliveryServiceDelegateFactory.getDeliveryService(props("java.util.ArrayList", "app"));
            fail();
        }
        catch (HVMException e)
        {
            assertTrue(e.getMessage().contains("IDeliveryServiceDelegate"));
        }
    }

    @Test
    public void baseInitNeedsTheAppName() throws Exception
    {
        RecordingDelegate d = new RecordingDelegate();
        try
        {
            // init fails with IllegalArgumentException both when APPNAME is absent and when no
            // properties are given.
            d.init(props(null, null));
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
        try
        {
            d.init(null);
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void sendMessageAddressesTheEnvelopeAndNotifiesConsumers() throws Exception
    {
        RecordingDelegate d = new RecordingDelegate();
        d.init(props(null, "sender-app"));
        final List seen = new ArrayList();
        IMessageConsumer failing = new IMessageConsumer() {
            public Envelope receiveMessage(Envelope m) { throw new IllegalStateException("consumer failure"); }
        };
        IMessageConsumer recording = new IMessageConsumer() {
            public Envelope receiveMessage(Envelope m) { seen.add(m); return null; }
        };
        // The failing consumer comes first and the recording one is added twice: the failure must
        // not stop later consumers, and the duplicate must not receive the message twice.
        d.addMessageConsumer(failing);
        d.addMessageConsumer(recording);
        d.addMessageConsumer(recording);
        final List errors = new ArrayList();
        d.setErrorHandler(new IErrorHandler() {
            public void onError(ErrorEnvelope e) { errors.add(e); }
        });

        HL7Envelope env = HL7Envelope.createFromER7Message(ER7);
        d.sendMessage(env, "dest-app");
        String h = headers(env);
        assertTrue(h.contains("<property name=\"" + Envelope.FROM + "\">physical://sender-app</property>"));
        assertTrue(h.contains("<property name=\"" + Envelope.REPLYTO + "\">physical://sender-app</property>"));
        assertTrue(h.contains("<property name=\"" + Envelope.DESTINATION + "\">physical://dest-app</property>"));
        assertEquals(1, d.delivered.size());
        assertEquals(1, seen.size());
        assertSame(env, seen.get(0));
        assertEquals(1, errors.size());

        // A null destination or a null envelope is dropped without delivery, so the count stays at
        // 1.
        d.sendMessage(env, (IDestination) null);
        d.sendMessage(null, new PhysicalEndpoint("x"));
        assertEquals(1, d.delivered.size());
    }

    @Test
    public void nullDelegateNeedsNoSettingsAndResolvesAnyName() throws Exception
    {
        NullDeliveryServiceDelegate d = new NullDeliveryServiceDelegate();
        // Unlike the base delegate, init accepts null and needs no APPNAME.
        d.init(null);
        assertNull(d.getTrackingService());
        assertTrue(d.getMessageFactoryService() instanceof SimpleHapiMessageFactory);
        assertEquals("anything", d.getEndpointLookupService().getDestination("anything").getName());
        Envelope e = HL7Envelope.createFromER7Message(ER7);
        d.sendMessage(e, "RECEIVER-ROLE");
        assertTrue(e.hasProperty(Envelope.DESTINATION));
        // Without an app name no FROM is set, though the destination still is.
        assertFalse(e.hasProperty(Envelope.FROM));
    }

    @Test
    public void messageFactoryCreatesMessagesAndAcks() throws Exception
    {
        SimpleHapiMessageFactory factory = new SimpleHapiMessageFactory();
        assertTrue(factory.createMessage("ADT_A01") instanceof ADT_A01);
        try
        {
            // An unknown structure name fails with a message that names it.
            factory.createMessage("XYZ_Z99");
            fail();
        }
        catch (HVMException e)
        {
            assertEquals("Unknown messagetype: XYZ_Z99", e.getMessage());
        }

        // The request is converted to XML first, and the ACK comes back in that same HL7XML
        // encoding.
        Envelope ack = factory.createAppAckFor(HL7Envelope.createFromXMLMessage(
                HL7Envelope.createFromER7Message(ER7).asXML()));
        assertSame(MessageType.HL7XML, ack.getMessageType());
        assertTrue(((HL7Envelope) ack).getMessage() instanceof ACK);
        try
        {
            // An envelope of raw bytes cannot be acknowledged.
            factory.createAppAckFor(ByteEnvelope.createFromData(new byte[] {1, 2}, null));
            fail();
        }
        catch (OperationNotSupportedException expected)
        {
        }
    }
}
