/*
 * Holds an HL7 v2.4 batch file: an FHS header, an FTS trailer and an ordered list of BatchMessage
 * batches. Delimiters are read from the FHS because no MSH exists. Adding a batch can keep the FTS
 * batch count in step with the list.
 */
package gov.lantanex.hvm.dsd.hl7;

import ca.uhn.hl7v2.model.AbstractMessage;
import ca.uhn.hl7v2.model.DataTypeException;
import ca.uhn.hl7v2.model.v24.segment.FHS;
import ca.uhn.hl7v2.model.v24.segment.FTS;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.parser.DefaultModelClassFactory;

import java.util.ArrayList;
import java.util.List;

public class BatchFileMessage extends AbstractMessage
{
    /**
     * Created with the message as parent, so the factory from the superclass constructor must
     * already be set.
     */
    private FHS header = new FHS (this, getModelClassFactory());
    private FTS footer = new FTS(this, getModelClassFactory());
	private List batches = new ArrayList();

    public BatchFileMessage() { super(new DefaultModelClassFactory()); }

    /**
     * A batch file has no MSH of its own, so callers get null here.
     */
    public MSH getMSH() { return null; }
	public FHS getFHS() { return header; }
	public FTS getFTS() { return footer; }

	/**
	 * HAPI reads the delimiters from the first segment, which is the FHS here.
	 */
	public Character getFieldSeparatorValue()
	{
		String fs = header.getFileFieldSeparator().getValue();
		// A missing or empty FHS-1 yields null rather than a default separator.
		return fs == null || fs.length() == 0 ? null : Character.valueOf(fs.charAt(0));
	}

	public String getEncodingCharactersValue()
	{
		return header.getFileEncodingCharacters().getValue();
	}

	public BatchMessage[] getBatches()
	{
		return (BatchMessage[]) batches.toArray(new BatchMessage[0]);
	}

	public void addBatch(BatchMessage msg)
	{
		addBatch(msg, true);
	}
	/**
	 * Passing false leaves the FTS count as it is, so a count read from parsed input is kept. A
	 * null batch is ignored.
	 */
	void addBatch(BatchMessage msg, boolean updateCount)
	{
		if (msg != null)
		{
			batches.add(msg);
			try
			{
				if (updateCount)
				{
					// The count is the list size after the add, so a third batch sets FTS-1 to
					// "3".
					footer.getFileBatchCount().setValue(String.valueOf(batches.size()));
				}
			}
			catch(DataTypeException e) {} //will not happen
		}
	}
}
