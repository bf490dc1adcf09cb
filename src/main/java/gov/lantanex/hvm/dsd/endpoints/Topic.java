package gov.lantanex.hvm.dsd.endpoints;

public class Topic extends LogicalEndpoint
{
	public Topic(String name)
	{
		super(name);
	}
	
	public String toString()
	{
		return new StringBuffer("topic://").append(getName()).toString();
	}
	
	/**
	 * Returns a one-element array holding only this topic.
	 */
	public Topic[] listTopics()
	{
		return new Topic[] { this };
	}
}
