package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.QueryIncrementTracker;
import gov.va.med.fw.persistent.QueryInfo;
import gov.va.med.fw.persistent.ScrollableCallback;

import org.hibernate.Query;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;

/**
 * Runs a query as a forward-only scroll, hands each row to the callback, counts it with the
 * tracker when there is one, and returns the number of rows as an Integer.
 */
public class ScrollableDAOAction extends AbstractDAOAction {

	private ScrollableCallback callback;
	private QueryInfo query;
	private QueryIncrementTracker tracker;

	public ScrollableDAOAction(ScrollableCallback callback, QueryInfo query, QueryIncrementTracker tracker) {
		this.callback = callback;
		this.query = query;
		this.tracker = tracker;
	}

	public Object execute(Session session) {
		Query hibernateQuery = session.createQuery(query.getQuery());
		String[] names = query.getParamNames();
		for (int i = 0; names != null && i < names.length; i++) {
			hibernateQuery.setParameter(names[i], query.getParamValues()[i]);
		}
		ScrollableResults results = hibernateQuery.scroll(ScrollMode.FORWARD_ONLY);
		int count = 0;
		try {
			while (results.next()) {
				callback.handleRow(results.get());
				count++;
				if (tracker != null)
					tracker.increment();
			}
		} finally {
			results.close();
		}
		return Integer.valueOf(count);
	}
}
