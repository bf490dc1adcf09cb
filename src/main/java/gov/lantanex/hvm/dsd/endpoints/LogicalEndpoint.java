/*
 * A named destination whose accept method runs every added filter in insertion order and accepts
 * only if none rejects; with no filters it accepts every envelope.
 */
package gov.lantanex.hvm.dsd.endpoints;

import gov.lantanex.hvm.dsd.IDestination;
import gov.lantanex.hvm.dsd.IMessageFilter;
import gov.lantanex.hvm.dsd.envelopes.Envelope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LogicalEndpoint implements IDestination
{
	private String name 	= null;
	/**
	 * Created lazily by addFilter, so null means no filter was ever added.
	 */
	private List filters 	= null;
	
	public LogicalEndpoint(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
		
	public boolean accept(Envelope envelope)
	{
		if (filters == null)
			return true;
		else
		{
			for (Iterator iter = filters.iterator(); iter.hasNext();)
			{
				IMessageFilter element = (IMessageFilter) iter.next();
				// Stops at the first rejecting filter, so later filters are not consulted.
				if (!element.accept(envelope))
					return false; /* a filter rejected this envelope*/
			}
			return true; /* no filters rejected this envelope */
		}
	}
	
	public void addFilter(IMessageFilter filter)
	{
		if (filters == null)
			filters = new ArrayList();
		filters.add(filter);
	}
}
