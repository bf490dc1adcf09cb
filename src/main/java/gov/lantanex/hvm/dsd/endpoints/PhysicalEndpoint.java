package gov.lantanex.hvm.dsd.endpoints;

public class PhysicalEndpoint extends LogicalEndpoint
{
	public PhysicalEndpoint(String name)
	{
		super(name);
	}
	
	public String toString()
	{
		return new StringBuffer("physical://").append(getName()).toString();
	}
}
