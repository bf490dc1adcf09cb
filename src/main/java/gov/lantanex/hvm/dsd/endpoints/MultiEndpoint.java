package gov.lantanex.hvm.dsd.endpoints;

import java.util.ArrayList;
import java.util.List;

public class MultiEndpoint extends LogicalEndpoint
{
	List endpoints = new ArrayList();
	
	public MultiEndpoint(String name)
	{
		super(name);
	}
		
	public void addEndPoint(PhysicalEndpoint endpoint)
	{
		// Kept in insertion order; duplicates and nulls are not rejected.
		endpoints.add(endpoint);
	}
	
	public String toString()
	{
		return new StringBuffer("multi://").append(getName()).toString();
	}
}
