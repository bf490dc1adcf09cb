/*
 * Sets the contract for Hibernate data access objects built on Spring's HibernateDaoSupport, which
 * supplies the Hibernate template from the configured session factory. Only saveObject has a body.
 * Every query, paging, load, merge, delete, bulk-update and session operation is abstract, so a
 * concrete subclass must supply all of them. Most methods report failures as the checked
 * DAOException, so callers must handle persistence errors explicitly rather than meet Spring's
 * unchecked exceptions.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.QueryIncrementTracker;
import gov.va.med.fw.persistent.QueryInfo;
import gov.va.med.fw.persistent.ScrollableCallback;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.support.SQLExceptionTranslator;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Base of the Hibernate data access objects, on Spring's Hibernate template: the session factory
 * is set on it, and saveObject stores an entity.
 */
public abstract class AbstractDAOImpl extends HibernateDaoSupport implements BeanFactoryAware {

	/**
	 * Saves a new entity or updates a persistent one.
	 */
	public void saveObject(Object entity) throws DAOException {
		// Spring's DataAccessException is unchecked; catching it here turns any template failure
		// into the checked DAOException this method declares, keeping the original as the cause so
		// the underlying Hibernate or SQL error stays reachable.
		try {
			// Hibernate's saveOrUpdate inserts a transient entity and reattaches and updates a
			// detached one, so one call serves both new and existing rows.
			getHibernateTemplate().saveOrUpdate(entity);
		} catch (DataAccessException e) {
			throw new DAOException("Failed to save an entity", e);
		}
	}

	/**
	 * Both overloads hand an AbstractDAOAction, whose execute receives a Hibernate Session, to the
	 * subclass; the second also takes an expose-native-session flag for that one call.
	 */
	public abstract Object execute(AbstractDAOAction action) throws DAOException;

	public abstract Object execute(AbstractDAOAction action, boolean exposeNativeSessionFlag) throws DAOException;

	public abstract void clear() throws DAOException;

	public abstract void closeIterator(Iterator it) throws DAOException;

	public abstract boolean contains(Object entity) throws DAOException;

	public abstract void deleteAll(Collection entities) throws DAOException;

	public abstract List find(String queryString, Object value) throws DAOException;

	public abstract List find(String query, int firstRecord, int maxRecord, int fetchSize) throws DAOException;

	public abstract List find(String query, Object[] params, int firstRecord, int maxRecord, int fetchSize) throws DAOException;

	public abstract List find(String query, String[] paramNames, Object[] params, int firstRecord, int maxRecord, int fetchSize) throws DAOException;

	public abstract List findByNamedParam(String queryName, String paramName, Object value) throws DAOException;

	public abstract List findByNamedParam(String queryString, String[] paramNames, Object[] values) throws DAOException;

	public abstract List findByNamedQuery(String queryName, Object value) throws DAOException;

	public abstract List findByNamedQuery(String queryName, Object[] values) throws DAOException;

	public abstract List findByNamedQueryAndNamedParam(String queryName, String paramName, Object value) throws DAOException;

	public abstract List findByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values) throws DAOException;

	public abstract List findByNamedQueryAndValueBean(String queryName, Object valueBean) throws DAOException;

	public abstract List findByValueBean(String queryString, Object valueBean) throws DAOException;

	public abstract String getQueryString(String queryName) throws DAOException;

	/**
	 * Takes the same three values ScrollableDAOAction is constructed from and returns an Integer,
	 * as that action's execute does; unlike its neighbours it declares no DAOException.
	 */
	public abstract Integer scroll(ScrollableCallback callback, QueryInfo query, QueryIncrementTracker tracker);

	public abstract boolean isAlwaysUseNewSession();

	public abstract Iterator iterate(String queryString, Object value) throws DAOException;

	public abstract Iterator iterate(String queryString, Object[] values) throws DAOException;

	public abstract void load(Object entity, Serializable id) throws DAOException;

	public abstract Object load(String entityName, Serializable id) throws DAOException;

	public abstract Object merge(String entityName, Object entity) throws DAOException;

	/**
	 * Re-declared abstract from BeanFactoryAware, so each concrete subclass must accept the bean
	 * factory itself.
	 */
	public abstract void setBeanFactory(BeanFactory beanFactory) throws BeansException;

	public abstract void setCacheQueries(boolean cacheQueries);

	public abstract void setExposeNativeSession(boolean exposeNativeSession);

	public abstract void setJdbcExceptionTranslator(SQLExceptionTranslator jdbcExceptionTranslator);

	public abstract int bulkUpdate(String query) throws DAOException;

	public abstract int bulkUpdate(String query, Object[] parameters) throws DAOException;

	public abstract List executeSQLQuery(String sqlQuery, String prepareStmt) throws DAOException;
}
