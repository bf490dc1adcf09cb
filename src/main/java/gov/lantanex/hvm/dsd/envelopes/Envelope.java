package gov.lantanex.hvm.dsd.envelopes;

import gov.lantanex.hvm.dsd.IDestination;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Envelope class used for all message exchanges between the client and the server.
 * An Envelope supports multiple data formats, such as HL7 and Bytes.
 *
 * An Envelope consists of a header and a body. The header is a set of key/value pairs that
 * are used for purposes of message routing, message handling and annotation. The body can be
 * any HL7 or absract message.
 */
public abstract class Envelope
{
	public static final String DEFAULT_PRIORITY = "4";
	
	// header property keys
	public static final String MESSAGEID 		= "hvm.envelope.msgid";
	public static final String ROLE 			= "hvm.envelope.role";
	public static final String PATIENTID 		= "hvm.envelope.patientid";
	public static final String FROM 			= "hvm.envelope.from";
	public static final String DESTINATION 		= "hvm.envelope.destination";
	public static final String REPLYTO 			= "hvm.envelope.replyto";
	public static final String COMPRESSED 		= "hvm.envelope.compressionlevel";
	public static final String HL7VERSION 		= "hvm.envelope.hl7version";
	public static final String MESSAGEFORMAT	= "hvm.envelope.messageformat";
	public static final String COMMITACKREQUESTED = "hvm.envelope.commitackrequested";
	public static final String APPACKREQUESTED	  = "hvm.envelope.appackrequested";
	public static final String PRIORITY			  = "hvm.envelope.priority";
	
	private Properties properties = null;

	Envelope(Properties props)
	{
		properties = new Properties();
		if (props != null)
			properties.putAll(props);
		
		// set the message id [if it isn't already set]
		if (!properties.containsKey(MESSAGEID))	
			properties.setProperty(MESSAGEID, UUID.getUUID());
	}

	public String getProperty(String name)
	{
		return getProperties().getProperty(name);
	}
	
	public String getProperty(String name, String defaultValue)
	{
		return getProperties().getProperty(name, defaultValue);
	}
	
	public void setProperty(String name, String value)
	{
		getProperties().setProperty(name, value);
	}	
	
	private Properties getProperties()
	{
		return properties;
	}
	
	/**
	 * @param propertyName
	 * @return true if the property exists [does not check for interface classes or Strings]
	 */
	public boolean hasProperty(String propertyName)
	{
		if (propertyName == null)
			return false;
		return getProperties().containsKey(propertyName);
	}

	// helper methods for common properties
	public String getMessageId()
	{
		return getProperty(MESSAGEID);
	}
	
	public boolean isCommitAckRequested()
	{
		return hasProperty(COMMITACKREQUESTED) && "TRUE".equalsIgnoreCase(getProperty(COMMITACKREQUESTED));
	}
	
	public void setCommitAckRequested(boolean b)
	{
		if (b)
			setProperty(COMMITACKREQUESTED,"true");
		else
			getProperties().remove(COMMITACKREQUESTED);
	}
	
	public boolean isAppAckRequested()
	{
		return hasProperty(APPACKREQUESTED) && "TRUE".equalsIgnoreCase(getProperty(APPACKREQUESTED));
	}
	
	public boolean isCompressed()
	{
		return "true".equals(getProperty(COMPRESSED,"false"));
	}
	
	public void setCompressed(boolean b)
	{
		if (b)
			setProperty(COMPRESSED,"true");
		else 
			getProperties().remove(COMPRESSED);
	}
	
	public void setAppAckRequested(boolean b)
	{
		if (b)
			setProperty(APPACKREQUESTED,"true");
		else 
			getProperties().remove(APPACKREQUESTED);
	}
	
	public void setSender(IDestination dest)
	{
		if (dest != null)
			getProperties().put(FROM, dest);
		else
			getProperties().remove(FROM);
	}
	
	public void setReplyTo(IDestination dest)
	{
		if (dest != null)
			getProperties().put(REPLYTO, dest);
		else
			getProperties().remove(REPLYTO);
	}
	
	public void setDestination(IDestination dest) 
	{
		getProperties().put(DESTINATION, dest);
	}
	
	public int getPriority() 
	{
		return Integer.parseInt(getProperties().getProperty(Envelope.PRIORITY,Envelope.DEFAULT_PRIORITY));
	}
	
	/**
	 * sets the priority property for this envelope
	 * 
	 * @param priority must be between 0 and 9
	 */
	public void setPriority(int priority)
	{
		if (priority < 0 || priority > 9)
			throw new IllegalArgumentException("Invalid Priority");
		getProperties().put(Envelope.PRIORITY,String.valueOf(priority));
	}
	
	/**
	 * Returns a uncompressed byte stream of the message.
	 * 
	 * @return byte array containing a binary representation of this message 
	 */
	public abstract byte[] getByteContent() throws HVMException;
	
	/**
	 * returns the HVM type for this envelope mesage
	 */
	public MessageType getMessageType()
	{
		return MessageType.fromValue(getProperty(MESSAGEFORMAT));
	}
	
	public void setMessageFormat(MessageType format)
	{
		setProperty(MESSAGEFORMAT,format.toString());
	}

	/**
	 * Perform a semantic checks to insure that this envelope is valid [e.g. there is a message body]
	 */
	public abstract boolean isValid();

	/**
	 * Returns a compressed byte stream of the message if
	 * compression was enabled.
	 * 
	 * If compression is not enabled, the same as getByteContent is returned.
	 * 
	 * @return compressed byte array containing a binary representation of this message 
	 */
	public byte[] getDeflatedByteContent() throws HVMException
	{
		try
		{
			byte[] content = getByteContent();
			if (!isCompressed())
				return content;
			else
				return deflate(content);
		}
		catch (IOException ioe)
		{
			throw new HVMException("Error compressing envelope",ioe);
		}
	}
	/**
	 * Dumps the envelope header as XML to an output stream.
	 * @param out [an output stream]
	 */
	public void dumpHeaders(PrintStream out)
	{
		out.println("   <header>");
		for (Iterator iter = properties.keySet().iterator(); iter.hasNext();)
		{
			String key = (String) iter.next();
			String val = properties.get(key).toString();
			out.print("      <property name=\"");
			out.print(key);
			out.print("\">");
			out.print(val);
			out.println("</property>");
		}
		out.println("   </header>");
	}
	public abstract void dumpBody(PrintStream out);
	

	/**
	 * Creates an envelope subclass 
	 * @param deflatedData - raw bytes in proper order (may be deflated if compression is enabled)
	 * @param props
	 * @return the envelope, or null if the message format is unknown
	 */ 
	public static Envelope createFromRawData(byte[] deflatedData, Properties props) throws HVMException
	{
		MessageType type = MessageType.fromValue(props.getProperty(MESSAGEFORMAT));
		if (type != null)
		{
			// see if the data has been deflated
			boolean compressed = "true".equals(props.getProperty(COMPRESSED,"false"));
			byte[] properlyOrderedData = deflatedData;
			if (compressed)
			{
				try
				{
					properlyOrderedData = inflate(deflatedData);
				} catch (IOException e)
				{
					throw new HVMException("Compressed data malformed.",e);
				}
			}
		
			return type.createEnvelopeFromData(properlyOrderedData,props);
		}
		return null;
	}

	/**
	 * Returns an inflated byte array.
	 * 
	 * @param data
	 * @return inflated byte array
	 * @throws IOException
	 */
	static byte[] inflate(byte[] data) throws IOException
	{
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(data);
		InflaterInputStream dis = new InflaterInputStream(byteInputStream);
		try
		{
			byte[] temp = new byte[1024];
			byte[] array = new byte[0];
			int readCount = dis.read(temp,0,1024);
			while (readCount > 0)
			{
				final int N = array.length;
				byte[] tArray = array;
				array = new byte[N + readCount];
				System.arraycopy(tArray, 0, array, 0, N);
				System.arraycopy(temp, 0, array, N, readCount);
				readCount = dis.read(temp,0,1024);
			}
			return array;
		}
		finally
		{
			dis.close();
		}
	}

	/**
	 * Returns a deflated byte array.
	 * 
	 * @param data
	 * @return deflated byte array
	 * @throws IOException
	 */
	static byte[] deflate(byte[] data) throws IOException
	{
		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
		DeflaterOutputStream dos = new DeflaterOutputStream(byteOutputStream,deflater);
		dos.write(data);
		dos.finish();
		deflater.end();
		return byteOutputStream.toByteArray();
	}
	
	static private class UUID
	{
		private static Random seeder = new SecureRandom();	
		private static String fixed  = getFixedPart();
		
		private static String getFixedPart()
		{
			try
			{
				StringBuffer buf = new StringBuffer();
				StringBuffer uuidbuf = new StringBuffer();
				seeder.setSeed(System.currentTimeMillis());  
				byte[] b = InetAddress.getLocalHost().getAddress();  
				String host = hexFormat(bytesToInt(b), 8);
				String hashCode = hexFormat(UUID.class.hashCode(), 8);
				buf.append("-");
				uuidbuf.append(host.substring(0,4));
				buf.append(host.substring(0,4));	
				buf.append("-");
				uuidbuf.append(host.substring(4));
				buf.append(host.substring(4));
				buf.append("-");
				uuidbuf.append(hashCode.substring(0,4));
				buf.append(hashCode.substring(0,4));
				buf.append("-");
				uuidbuf.append(hashCode.substring(4));
				buf.append(hashCode.substring(4));	
				return buf.toString();
			}
			catch(Exception e)
			{
				return "-UUID-error";
			}
		}		
		private static synchronized String getUUID()
		{   
			int time_low = (int)System.currentTimeMillis() & 0xffffffff;
			int random = seeder.nextInt();	
			return new StringBuffer().append(hexFormat(time_low, 8)).append(fixed).append(hexFormat(random, 8)).toString();
		}	
				
		private static int bytesToInt(byte[] array)
		{
			int value = 0;
			for (int slot = 0, shiftamt = 24; shiftamt >= 0; slot++, shiftamt -= 8)
			{
				value += (array[slot] & 0xff) << shiftamt;
			}  
			return value;
		}  
	
		private static String hexFormat(int value, int length)
		{            
			String str = Integer.toHexString(value);
			return new StringBuffer().append(padHex(str, length)).append(str).toString();
		}		
		
		private static String padHex(String str, int length)
		{   
			StringBuffer buf = new StringBuffer();	
			if (str.length() < length)
				for (int i = 0; i < (length - str.length()); i++)
					buf.append("0");
			return buf.toString();
		}   	
	}
}
