package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.DefaultXMLParser;
import ca.uhn.hl7v2.parser.XMLParser;
import ca.uhn.hl7v2.util.XMLUtils;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Encodes BatchMessage objects as a MESSAGEBATCH XML document and reads them back; any other
 * message goes to the stock HAPI XML handling.
 */
public class BatchXMLParser extends DefaultXMLParser
{
	private static String XMLHEADER = "<?xml version=\"1.0\" ecoding=\"UTF-8\"?>\n\n";

	/**
	 * HAPI's message rules read MSH, which a batch lacks, so this parser does not validate.
	 */
	public BatchXMLParser()
	{
		getParserConfiguration().setValidating(false);
	}

	/**
	 * A null message yields null rather than an exception.
	 */
	public Document encodeDocument(Message msg) throws HL7Exception
	{
		if (msg == null)
			return null;
		if (msg instanceof BatchMessage)
		{
			Document d = null;
			try
			{
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				d = builder.newDocument();
				Element segXML = d.createElement("MESSAGEBATCH");
//				 <MESSAGEBATCH>
				encodeBatch((BatchMessage)msg,d,segXML);
				// The root is attached only after its children are encoded, so a failure inside
				// encodeBatch leaves no partial document to return.
				d.appendChild(segXML);
			}
			catch (Exception e)
			{
				throw new HL7Exception( "Can't create XML document - " + e.getClass().getName(), HL7Exception.APPLICATION_INTERNAL_ERROR, e );
			}
			return d;
		}
		else
		{
			return super.encodeDocument(msg);
		}
			
	}
	
	/**
	 * Child order is BHS, optional QRD, optional QRF, MESSAGES, BTS.
	 */
	protected void encodeBatch(BatchMessage bm, Document enc, Element batchxml) throws HL7Exception
  {
		Element segXML;
		// 	 <BHS></BHS>
		segXML = enc.createElement("BHS");
    encode(bm.getBHS(),segXML);
    batchxml.appendChild(segXML);
    // <QRD></QRD>
    if (bm.hasQRD())
    {
    	segXML = enc.createElement("QRD");
    	encode(bm.getQRD(),segXML);
    	batchxml.appendChild(segXML);
    }
    // <QRF></QRF>
    if (bm.hasQRF())
    {
    	segXML = enc.createElement("QRF");
    	encode(bm.getQRF(),segXML);
    	batchxml.appendChild(segXML);
    }
    // <MESSAGES>
    segXML = enc.createElement("MESSAGES");
    Message[] subMessages = bm.getMessages();
    // Sub-messages are concatenated with no separator into one CDATA section, so parseMessageText
    // has to split them again by their root tags. An empty batch gives an empty CDATA section.
    StringBuffer msgBuffer = new StringBuffer();
    XMLParser m_parser = new DefaultXMLParser();
    for (int i=0; i<subMessages.length; ++i) 
    {
    	msgBuffer.append(serialize(m_parser.encodeDocument(subMessages[i])));
    }
    segXML.appendChild(enc.createCDATASection(msgBuffer.toString()));
    batchxml.appendChild(segXML);
    // </MESSAGES>
    segXML = enc.createElement("BTS");
    encode(bm.getBTS(),segXML);
    batchxml.appendChild(segXML);
  }
	
  private String serialize(Document doc) throws HL7Exception 
  {
     // without the XML declaration, so that each message starts with its root tag
     String xml = XMLUtils.serialize( doc, false);
     return xml.substring(xml.indexOf("?>") + 2).trim();
  }
  
	/**
	 * The version argument is not used; the result is always a BatchMessage.
	 */
	public Message parseDocument(Document doc, String version) throws HL7Exception
	{
		BatchMessage bm = new BatchMessage();
		Element el = doc.getDocumentElement();
		parseDocument(bm,el);
		return bm;
	}

	protected void parseDocument(BatchMessage bm, Element el) throws HL7Exception
	{

		// getElementsByTagName searches all descendants, but the sub-messages sit inside CDATA, so
		// their segments are never matched as BHS, BTS, QRD or QRF. Only the first match of each
		// is parsed.
		this.addMessagesToBatch(bm, el);

		NodeList bhsSegments = el.getElementsByTagName("BHS");
		if (bhsSegments.getLength() > 0)
		{
			Element batchHeader = (Element)bhsSegments.item(0);
			super.parse(bm.getBHS(), batchHeader);
		}
		NodeList btsSegments = el.getElementsByTagName("BTS");
		if (btsSegments.getLength() > 0)
		{
			Element batchHeader = (Element)btsSegments.item(0);
			super.parse(bm.getBTS(), batchHeader);
		}
		NodeList qrdSegments = el.getElementsByTagName("QRD");
		if (qrdSegments.getLength() > 0)
		{
			Element batchHeader = (Element)qrdSegments.item(0);
			super.parse(bm.getQRD(), batchHeader);
		}
		NodeList qrfSegments = el.getElementsByTagName("QRF");
		if (qrfSegments.getLength() > 0)
		{
			Element batchHeader = (Element)qrfSegments.item(0);
			super.parse(bm.getQRF(), batchHeader);
		}
	}
	private void addMessagesToBatch(BatchMessage bm, Element el) throws HL7Exception
	{
		Element batchMsgElement;
		
		String msgText = null;
		
		NodeList batchMsgs = el.getElementsByTagName("MESSAGES");
		
		if (batchMsgs != null)
		{
			int msgCount = batchMsgs.getLength();
						
			for (int i=0; i<msgCount; i++)
			{
				batchMsgElement = (Element)batchMsgs.item(i);
				NodeList msgTexts = batchMsgElement.getChildNodes();
				// HAPI's DOM parser joins the CDATA section and any whitespace round it into one text node
				msgText = batchMsgElement.getTextContent().trim();
				parseMessageText(bm,msgText);
			}
		}
		
	}
	
	/**
	 * Assumes msgText starts with a root start tag and that each message follows the last with
	 * nothing in between. For "<A>..</A><B>..</B>" the end tags searched are "</A>", then "</B>".
	 * Only the element name is copied into the end tag, not its attributes. Empty text gives no
	 * messages.
	 */
	private void parseMessageText(BatchMessage bm, String msgText)
	throws HL7Exception
	{
		int startIndex = 0;
		XMLParser parser = new DefaultXMLParser();
		// split the concatenated messages by matching each root start tag with its closing tag
		while (startIndex < msgText.length()) {
			int tagIndex = msgText.indexOf(">",startIndex);
			if (tagIndex == -1)
				throw new HL7Exception("Illegal XML in MESSAGES");
			StringBuffer endTag = new StringBuffer();
			endTag.append("</");
			endTag.append(msgText.substring(startIndex+1,tagIndex).split("\\s")[0]);
			endTag.append(">");
		
			// This takes the first occurrence, so the root name must not recur nested inside the
			// message.
			int endTagIndex = msgText.indexOf(endTag.toString(),startIndex);
			if (endTagIndex == -1)
				throw new HL7Exception("No closing tag " + endTag.toString() + " in MESSAGES");
			int msgTextEnd = endTagIndex + endTag.length();
			Message msg = parser.parse(msgText.substring(startIndex, msgTextEnd));
			bm.addMessage(msg,false);
			startIndex = msgTextEnd;
			
		}
		
	}

}
