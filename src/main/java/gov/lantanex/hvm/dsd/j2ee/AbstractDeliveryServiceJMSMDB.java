package gov.lantanex.hvm.dsd.j2ee;

import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.Enumeration;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * AbstractDeliveryServiceJMSMDB is a abstract extension of the AbstractDeliveryServiceMDB that converts an
 * javax.jms.Message into a gov.lantanex.hvm.dsd.envelopes.Envelope from the JMS Bytes message.
 * 
 * To create a Message Driven Bean (MDB), a developer should subclass from this class, define and implement
 * the abstract methods to get the underlying configuration set up.
 */
public abstract class AbstractDeliveryServiceJMSMDB extends AbstractDeliveryServiceMDB implements
        MessageListener {

    /**
     * Handles receiving the JMS message and transforming it into an Envelope for processing.
     * 
     * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
     */
    public void onMessage(Message message) {
        try {
            receiveMessage(createEnvelopeFromJMS(message));
        } catch (HVMException e) {
            // HVMException is a checked exception that onMessage cannot declare, so it is rethrown
            // as EJBException, which the container handles as a system exception.
            throw new EJBException(e);
        }
    }

    /**
     * Returns an envelope constructed from the bytes within the JMS bytes message.
     * 
     * @param message - The javax.jms.Message object provided by the receiver's onMessage()
     * @return Envelope constructed from the bytes within the JMS bytes message.
     * @throws HVMException if there was a problem constructing the Envelope, or the JMS API failed
     *         while reading the message.
     * 
     * @see #onMessage(Message)
     */
    protected Envelope createEnvelopeFromJMS(Message message) throws HVMException {
        try {
            // Properties are read before the body. A message with no properties yields an empty
            // Properties, not null.
            Properties properties = collectPropertiesFrom(message);
            // The cast accepts only BytesMessage bodies. Any other Message type fails here with
            // ClassCastException, which the catch below does not handle.
            return Envelope.createFromRawData(readJMSData((BytesMessage) message), properties);
        } catch (JMSException e) {
            throw new HVMException("Error reading JMS message", e);
        }
    }

    /**
     * Returns the bytes composed from a JMS BytesMessage
     * 
     * @param msg - The JMS message containing a byte stream from which to construct the envelope.
     * @return byte array of the message
     * @throws JMSException if there was a issue with the underlying JMS API
     */
    protected byte[] readJMSData(BytesMessage msg) throws JMSException {
        // Starting empty means an empty body returns a zero-length array, never null.
        byte[] bytes = new byte[0];
        byte[] b = new byte[1024];
        int size = msg.readBytes(b);
        // readBytes returns -1 once the body is exhausted, which ends the loop. Each pass grows
        // the array by exactly the bytes just read: a 2500-byte body reads 1024, 1024 and 452,
        // giving lengths 1024, 2048 and 2500.
        while (size > 0) {
            byte[] tmp = bytes;

            bytes = new byte[tmp.length + size];
            if (tmp.length > 0) {
                System.arraycopy(tmp, 0, bytes, 0, tmp.length);
            }
            System.arraycopy(b, 0, bytes, tmp.length, size);

            size = msg.readBytes(b);
        }
        return bytes;
    }

    /**
     * Returns a Properties instance with all of the Properties from the JMS message.
     * 
     * @param message - The javax.jms.Message object provided by the receiver's onMessage().
     * @return Properties object with all of the JMS Properties from the message.
     * @throws JMSException if there was a problem retrieving the properties.
     */
    protected Properties collectPropertiesFrom(Message message) throws JMSException {
        Enumeration elements = message.getPropertyNames();
        Properties properties = new Properties();
        while (elements.hasMoreElements()) {
            String name = (String) elements.nextElement();
            // getStringProperty converts non-string property values to their String form.
            properties.put(name, message.getStringProperty(name));
        }
        return properties;
    }
}
