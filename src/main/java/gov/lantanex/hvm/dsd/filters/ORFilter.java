/*
 * Combines IMessageFilter instances so that an envelope passes if any member accepts it, checking
 * members in insertion order and stopping at the first acceptance. Members come from the array
 * constructor or from addFilter.
 */
package gov.lantanex.hvm.dsd.filters;

import gov.lantanex.hvm.dsd.IMessageFilter;
import gov.lantanex.hvm.dsd.envelopes.Envelope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ORFilter implements IMessageFilter 
{
    /**
     * Stays null until a filter is added; accept treats null differently from an empty list.
     */
    List filters = null;
    
    /** Creates a new ORFilter */
    public ORFilter() 
    {
    }
    
    public ORFilter(IMessageFilter [] filters)
    {
        this.filters = new ArrayList();
        this.filters.addAll(Arrays.asList(filters));
    }
    
    public void addFilter(IMessageFilter filter)
    {
        if(filters == null)
            filters = new ArrayList();
        filters.add(filter);
    }
    
    public boolean accept(Envelope envelope)
    {
        // Null means nothing was ever added, so everything passes. An empty array given to the
        // constructor leaves an empty list, and then every envelope is rejected.
        if(filters != null)
        {
            Iterator itr = filters.iterator();
            while(itr.hasNext())
            {
                IMessageFilter member = (IMessageFilter)itr.next();
                if(member.accept(envelope))
                    return true;
            }
        }
        else
        {
            //if no filters were added...
            return true;
        }
        // Reached only when at least one member existed and none accepted.
        return false;
    }
}
