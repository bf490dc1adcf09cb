package gov.va.med.fw.persistent;

/**
 * Receives the rows of a scrolling query one at a time.
 */
public interface ScrollableCallback {

	/**
	 * @param row the columns of the current row
	 */
	public void handleRow(Object[] row);
}
