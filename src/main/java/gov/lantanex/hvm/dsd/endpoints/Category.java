package gov.lantanex.hvm.dsd.endpoints;

import java.util.ArrayList;
import java.util.List;

public class Category extends Topic
{
	protected static final Topic[] EMPTY = new Topic[0];
	List topics = new ArrayList();
	public Category(String name)
	{
		super(name);
	}
	
	public Topic[] listTopics()
	{
		// EMPTY only supplies the element type, so an empty list returns that shared array and a
		// non-empty one gets a new one.
		return (Topic[]) topics.toArray(EMPTY);
	}
	
	public void addTopic(Topic topic)
	{
		topics.add(topic);
	}
	
	public String toString()
	{
		return new StringBuffer("category://").append(getName()).toString();
	}
}
