/*
 * Holds one HL7 v2.4 batch: a BHS header, an ordered list of messages, a BTS trailer and optional
 * QRD and QRF segments. Delimiters come from the BHS. The BTS message count starts at zero and,
 * through the public addMessage, tracks the list size. QRD and QRF exist only once requested
 * through their getters, and hasQRD and hasQRF report whether that has happened.
 */
package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.model.AbstractMessage;
import ca.uhn.hl7v2.model.DataTypeException;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.segment.BHS;
import ca.uhn.hl7v2.model.v24.segment.BTS;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.model.v24.segment.QRD;
import ca.uhn.hl7v2.model.v24.segment.QRF;
import ca.uhn.hl7v2.parser.DefaultModelClassFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an HL7 Batch; contains a list of HL7 messages.
 *
 * @see BatchPipeParser
 */
public class BatchMessage extends AbstractMessage 
{
   
        BHS header = new BHS (this, getModelClassFactory());
	List messages = new ArrayList();
	BTS footer = new BTS(this, getModelClassFactory());
	/**
	 * Left null until getQRD or getQRF is first called, so the has methods can tell whether the
	 * segment is present.
	 */
	QRD qrd = null;
	QRF qrf = null;

        public BatchMessage()
        {
            super(new DefaultModelClassFactory());
            try
            {
                // Sets the trailer's count to "0", so an empty batch still encodes a count.
                footer.getBatchMessageCount().setValue(String.valueOf(0));         
            }
             catch(DataTypeException e) {} //will not happen
        }
   
	public Message[] getMessages()
	{
		return (Message[]) messages.toArray(new Message[0]);
	}
        
	/**
	 * A batch has no MSH of its own, so callers get null here.
	 */
	public MSH getMSH() { return null; }

	public BHS getBHS() { return header; }

	public BTS getBTS() { return footer; }

	/**
	 * HAPI reads the delimiters from the first segment, which is the BHS here.
	 */
	public Character getFieldSeparatorValue()
	{
		String fs = header.getBatchFieldSeparator().getValue();
		return fs == null || fs.length() == 0 ? null : Character.valueOf(fs.charAt(0));
	}

	public String getEncodingCharactersValue()
	{
		return header.getBatchEncodingCharacters().getValue();
	}

	/**
	 * Calling this even just to read the segment creates it, so hasQRD then returns true and an
	 * encoder checking it will emit an empty QRD.
	 */
	public QRD getQRD()
	{
		if (qrd == null)
			qrd = new QRD (this, getModelClassFactory());
		return qrd;
	}

	public QRF getQRF()
	{
		if (qrf == null)
			qrf = new QRF (this, getModelClassFactory());
		return qrf;
	}
        
	public boolean hasQRD() { return (qrd != null); }
	
	public boolean hasQRF() { return (qrf != null); }
	
        public void addMessage(Message msg)
	{
		addMessage(msg, true);
	}
        
	/**
	 * Passing false keeps a BTS count taken from parsed input. A null message is ignored and
	 * changes nothing.
	 */
	void addMessage(Message msg, boolean updateCount)
	{
		if (msg != null)
		{
			messages.add(msg);
			try
			{
				if (updateCount)
				{
					// The count is the list size after the add, so a second message sets BTS-1 to
					// "2".
					footer.getBatchMessageCount().setValue(String.valueOf(messages.size()));
				}
			}
			catch(DataTypeException e) {} //will not happen
		}
	}
}
