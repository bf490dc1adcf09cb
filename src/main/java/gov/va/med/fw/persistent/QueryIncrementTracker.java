package gov.va.med.fw.persistent;

/**
 * Counts the rows a scrolling query has handed on so far, so that its progress can be followed
 * while it runs.
 */
public class QueryIncrementTracker {

	private volatile int count;

	public void increment() {
		count++;
	}

	public int getCount() {
		return count;
	}
}
