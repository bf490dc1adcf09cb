package gov.va.med.fw.persistent;

import java.io.Serializable;

/**
 * A query to run: its text and the values of its named parameters, index for index.
 */
public class QueryInfo implements Serializable {

	private static final long serialVersionUID = 2360414932096145711L;

	private String query;
	private String[] paramNames;
	private Object[] paramValues;

	public QueryInfo(String query, String[] paramNames, Object[] paramValues) {
		this.query = query;
		this.paramNames = paramNames;
		this.paramValues = paramValues;
	}

	public String getQuery() {
		return query;
	}

	public String[] getParamNames() {
		return paramNames;
	}

	public Object[] getParamValues() {
		return paramValues;
	}
}
