package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Converts batch files between BatchFileMessage and XML rooted at BATCH, holding FHS, MESSAGEBATCH
 * elements and FTS.
 */
public class BatchFileXMLParser extends BatchXMLParser
{

	/**
	 *Converts an XML Document containing a Batch File to a
	 *BatchFileMessage.
	 *
	 * @throws HL7Exception if the document contains invalid segments or fields.
	 */
	public Message parseDocument(Document msg, String version) throws HL7Exception
	{
	        BatchFileMessage bm = new BatchFileMessage();

	        Element docRoot = msg.getDocumentElement();

		//parse the batches
		addBatchMessagesToBatch(bm, docRoot, version);

		//parse the FHS
		NodeList fhsNodes = docRoot.getElementsByTagName("FHS");
		// The first FHS in document order, at any depth, is used. Without one, the header stays
		// empty.
		if (fhsNodes.getLength() > 0)
		{
			Element bhsElement = (Element) fhsNodes.item(0);
			super.parse(bm.getFHS(), bhsElement);
		}

		//parse the FTS
		NodeList ftsNodes = docRoot.getElementsByTagName("FTS");
		if (ftsNodes.getLength() > 0)
		{
			Element btsElement = (Element) ftsNodes.item(0);
			super.parse(bm.getFTS(), btsElement);
		}
		return bm;
    }

    private void addBatchMessagesToBatch(BatchFileMessage bm, Element docRoot, String version)
    	throws HL7Exception
    {
    	// Every MESSAGEBATCH descendant counts, including nested ones, in document order.
    	NodeList messageNodes = docRoot.getElementsByTagName("MESSAGEBATCH");
		if (messageNodes != null)
		{
			int numElements = messageNodes.getLength();
			for (int i = 0; i < numElements; i++)
			{
				Element messElement = (Element) messageNodes.item(i);
				BatchMessage bMess = new BatchMessage();
                                super.parseDocument(bMess, messElement);
				bm.addBatch(bMess);
			}
		}
	}


	/**
	 *Converts a BatchFileMessage to an XML document, with the root element
	 *named "BATCH".  Any other message is encoded by the superclass.
	 * @throws HL7Exception if the document can't be created or contains invalid
	 *segments or fields.
	 */
	public Document encodeDocument(Message msg) throws HL7Exception
	{
		// A null message yields a null document rather than an exception.
		if (msg == null)
		{
			return null;
		}
		if (msg instanceof BatchFileMessage)
		{
			BatchFileMessage bMess = (BatchFileMessage) msg;

			Document result = null;
			try
			{
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();	
				DocumentBuilder db = dbf.newDocumentBuilder();
				result = db.newDocument();

				Element rootEl = result.createElement("BATCH");
				encodeBatchFile(bMess, result, rootEl);
				result.appendChild(rootEl);
			}
			catch(Exception e)
			{
				throw new HL7Exception("Can't create XML document - " +
			e.getClass().getName(), HL7Exception.APPLICATION_INTERNAL_ERROR, e);
			}
			return result;
		}
                else //not a batch file: let the superclass encode it
                {
                        return super.encodeDocument(msg);

                }

	}

	/**
	 * Writes children in the order FHS, then each batch, then FTS, which is the layout
	 * parseDocument reads.
	 */
	private void encodeBatchFile(BatchFileMessage bMess, Document result, Element rootEl)
		throws HL7Exception
	{

		//encode FHS
		Element bhsElement = result.createElement("FHS");
		encode(bMess.getFHS(), bhsElement);
		rootEl.appendChild(bhsElement);

		//encode the batches
		BatchMessage[] messages = bMess.getBatches();
		for (int i = 0; i < messages.length; i++)
		{
			Element msgElement = result.createElement("MESSAGEBATCH");
			rootEl.appendChild(msgElement);
			super.encodeBatch(messages[i], result, msgElement);
		}

    	//encode FTS
		Element btsElement = result.createElement("FTS");
		encode(bMess.getFTS(), btsElement);
		rootEl.appendChild(btsElement);
	}
}
