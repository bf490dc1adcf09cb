package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.DAOException;

import java.sql.SQLException;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * A unit of work on a Hibernate session, with the data it works on. A DAOException from the work
 * leaves the template as a data access failure with the DAOException as its cause.
 */
public abstract class AbstractDAOAction implements HibernateCallback {

	private Map contextData;

	public AbstractDAOAction() {
	}

	public AbstractDAOAction(Map contextData) {
		this.contextData = contextData;
	}

	public Map getContextData() {
		return contextData;
	}

	public abstract Object execute(Session session) throws DAOException;

	public Object doInHibernate(Session session) throws HibernateException, SQLException {
		try {
			return execute(session);
		} catch (DAOException e) {
			throw new HibernateException(e.getMessage(), e);
		}
	}
}
