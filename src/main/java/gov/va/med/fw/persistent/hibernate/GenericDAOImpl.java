/*
 * Exposes a Spring HibernateTemplate, reached through getHibernateTemplate, as a DAOOperations
 * facade. Most data-access methods check their arguments with commons-lang Validate inside a try
 * block and forward the call to the template. They turn any RuntimeException, validation failures
 * included, into a DAOException whose message carries the query text and bound values. The paged
 * find overloads, getQueryString and scroll instead build an AbstractDAOAction or
 * ScrollableDAOAction and run it through the template, checking arguments before any try. The
 * configuration getters and setters hold no state of their own: each reads or changes the
 * template, so a setting changed here affects all later calls through that template.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.QueryIncrementTracker;
import gov.va.med.fw.persistent.QueryInfo;
import gov.va.med.fw.persistent.ScrollableCallback;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.support.SQLExceptionTranslator;
import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * <p>
 * Generic DAO that delegates its operations to a Hibernate template and wraps
 * runtime failures in a DAOException.
 * </p>
 * 
 * <p>
 * Notice that this class does NOT start a database transaction.
 * </p>
 * 
 */
public class GenericDAOImpl extends AbstractDAOImpl implements DAOOperations {

    private static final long serialVersionUID = 2927972729631888104L;

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#execute(gov.va.med.fw.persistent.hibernate.AbstractDAOAction)
     */
    public Object execute(AbstractDAOAction action) throws DAOException {
        try {
            // The action is handed to the template as a HibernateCallback; the template supplies a
            // Session, calls the action with it and returns whatever the action returns. There is
            // no null check here, unlike the two-argument overload, so a null action is rejected
            // by the template and reaches the caller as this same DAOException.
            return getHibernateTemplate().execute(action);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute an action", e);
        }
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#clear()
     */
    public void clear() throws DAOException {
        try {
            // Hibernate's clear evicts every instance from the session and drops pending saves,
            // updates and deletes that were not yet flushed, so call flush first if those changes
            // must reach the database.
            getHibernateTemplate().clear();

        } catch (RuntimeException e) {
            throw new DAOException("Failed to clear a session", e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#closeIterator(java.util.Iterator)
     */
    public void closeIterator(Iterator it) throws DAOException {
        try {
            // The null check sits inside the try, so a null iterator surfaces as a DAOException
            // rather than an IllegalArgumentException. Iterators from the iterate methods keep
            // their result set open until they are exhausted or closed here.
            Validate.notNull(it, "An iterator must not be null");
            getHibernateTemplate().closeIterator(it);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to close an iterator", e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#contains(java.lang.Object)
     */
    public boolean contains(Object entity) throws DAOException {
        try {
            // True only for an instance attached to the current session; a detached object with
            // the same identifier gives false. evict and the one-argument merge both depend on
            // this check.
            return getHibernateTemplate().contains(entity);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to check if an entity is in a sesion", e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#deleteAll(java.util.Collection)
     */
    public void deleteAll(Collection entities) throws DAOException {
        try {
            // notEmpty rejects a null and also an empty collection, so asking to delete nothing is
            // reported as a DAOException rather than treated as a no-op.
            Validate.notEmpty(entities);
            getHibernateTemplate().deleteAll(entities);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to delete all entities", e);
        }
    }

    /**
     * Removes this instance from the session cache. Changes to the instance
     * will not be synchronized with the database.
     * 
     * @param entity -
     *            an entity instance
     */
    public void evict(Object entity) throws DAOException {
        try {
            // Evicting an object the session does not hold is skipped, so passing a detached or
            // transient instance is a silent no-op.
            if (this.contains(entity)) {
                getHibernateTemplate().evict(entity);
            }
        } catch (RuntimeException e) {
            throw new DAOException("Failed to detach an entity from a session", e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#execute(gov.va.med.fw.persistent.hibernate.AbstractDAOAction,
     *      boolean)
     */
    public Object execute(AbstractDAOAction action, boolean exposeNativeSessionFlag) throws DAOException {
        try {
            Validate.notNull(action);
            // true sends the action through executeWithNativeSession, which hands it the raw
            // Hibernate Session; false uses plain execute, which follows the template's own
            // exposeNativeSession setting. Either way the action's return value is passed back
            // unchanged.
            return exposeNativeSessionFlag ? getHibernateTemplate().executeWithNativeSession(action) : getHibernateTemplate().execute(action);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute an action", e);
        }
    }

    public List executeFind(AbstractDAOAction action) throws DAOException {
        // Uses the template's current exposeNativeSession flag to pick the path above. The cast to
        // List happens after execute has returned, outside its try, so an action that returns
        // something other than a List raises ClassCastException, not DAOException.
        return (List) execute(action, isExposeNativeSession());
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#find(java.lang.String,
     *      java.lang.Object)
     */
    public List find(String queryString, Object value) throws DAOException {
        try {
            Validate.notNull(queryString);
            // Runs the HQL string with value bound to its single positional parameter. The error
            // text appends value with its own toString, where the other finders render values with
            // reflectionToString.
            return getHibernateTemplate().find(queryString, value);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query: ").append(queryString).append(" value: ").append(value);
            throw new DAOException(info.toString(), e);
        }
    }

    public List find(String queryString, Object[] values) throws DAOException {
        try {
            Validate.notNull(queryString);
            // values bind to the positional parameters in array order, so the first element fills
            // the first placeholder.
            return getHibernateTemplate().find(queryString, values);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query: ").append(queryString).append(" values: ").append(
                            ToStringBuilder.reflectionToString(values));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedParam(java.lang.String,
     *      java.lang.String, java.lang.Object)
     */
    public List findByNamedParam(String queryName, String paramName, Object value) throws DAOException {
        try {
            Validate.notNull(queryName);
            Validate.notNull(paramName);
            if (logger.isDebugEnabled()) {
                // The guard keeps the string concatenation from running when debug logging is off.
                logger.debug("GenericDAOImpl findByNamedParam:" + queryName + " param: " + paramName + " " + value);
            }
            // The first argument goes to the template as a query string containing a named
            // parameter such as :id, not as the name of a mapped query; the findByNamedQuery
            // overloads are the ones that look a query up by name.
            return getHibernateTemplate().findByNamedParam(queryName, paramName, value);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named query: ").append(queryName).append(" param Name: ")
                            .append(paramName).append(" value: ").append(ToStringBuilder.reflectionToString(value));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedParam(java.lang.String,
     *      java.lang.String[], java.lang.Object[])
     */
    public List findByNamedParam(String queryString, String[] paramNames, Object[] values) throws DAOException {
        try {
            Validate.notNull(queryString, "A qyery string must not be null");
            // The template pairs paramNames and values by index, so both arrays must list the
            // parameters in the same order; only the query string is checked for null here.
            return getHibernateTemplate().findByNamedParam(queryString, paramNames, values);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named param: ").append(queryString).append(" param Names: ").append(
                            ToStringBuilder.reflectionToString(paramNames)).append(" values: ").append(
                            ToStringBuilder.reflectionToString(values));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedQuery(java.lang.String,
     *      java.lang.Object)
     */
    public List findByNamedQuery(String queryName, Object value) throws DAOException {
        try {
            Validate.notNull(queryName, "A qyery string's name must not be null");
            if (logger.isDebugEnabled()) {
                logger.debug("GenericDAOImpl findByNamedQuery:" + queryName);
            }
            // Looks up the query declared in the mapping under queryName and binds value to its
            // one positional parameter.
            return getHibernateTemplate().findByNamedQuery(queryName, value);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named param: ").append(queryName).append(" values: ").append(
                            ToStringBuilder.reflectionToString(value));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedQuery(java.lang.String,
     *      java.lang.Object[])
     */
    public List findByNamedQuery(String queryName, Object[] values) throws DAOException {
        try {
            Validate.notNull(queryName, "A qyery string's name must not be null");
            // Same lookup as above, with values bound to the positional parameters in array order.
            return getHibernateTemplate().findByNamedQuery(queryName, values);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named param: ").append(queryName).append(" valuess: ").append(
                            ToStringBuilder.reflectionToString(values));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedQueryAndNamedParam(java.lang.String,
     *      java.lang.String, java.lang.Object)
     */
    public List findByNamedQueryAndNamedParam(String queryName, String paramName, Object value) throws DAOException {
        try {
            Validate.notNull(queryName, "A qyery string's name must not be null");
            if (logger.isDebugEnabled()) {
                logger.debug("GenericDAOImpl findByNamedQueryandNamedParam:" + queryName + " param: " + paramName + " " + value);
            }
            // Combines both styles: the query is found by its mapped name and value is bound to
            // the parameter called paramName. Unlike findByNamedParam, paramName is not checked
            // for null here.
            return getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramName, value);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named query: ").append(queryName).append(" named param: ").append(
                            paramName).append(" value: ").append(ToStringBuilder.reflectionToString(value));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedQueryAndNamedParam(java.lang.String,
     *      java.lang.String[], java.lang.Object[])
     */
    public List findByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values) throws DAOException {
        try {
            Validate.notNull(queryName, "A qyery string's name must not be null");
            if (logger.isDebugEnabled()) {
                // The debug line concatenates the two arrays directly, so it prints their identity
                // strings; the error message below renders their contents with reflectionToString.
                logger.debug("GenericDAOImpl findByNamedParam[]:" + queryName + " param: " + paramNames + " " + values);
            }
            return getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramNames, values);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named query: ").append(queryName).append(" named params: ").append(
                            ToStringBuilder.reflectionToString(paramNames)).append(" value: ").append(
                            ToStringBuilder.reflectionToString(values));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByNamedQueryAndValueBean(java.lang.String,
     *      java.lang.Object)
     */
    public List findByNamedQueryAndValueBean(String queryName, Object valueBean) throws DAOException {
        try {

            Validate.notNull(queryName, "A query string's name must not be null");
            Validate.notNull(valueBean, "A value bean must not be null");
            // The template binds each named parameter of the mapped query from the bean property
            // of the same name, so a query using :status reads getStatus() from valueBean.
            return getHibernateTemplate().findByNamedQueryAndValueBean(queryName, valueBean);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by named query: ").append(queryName).append(" value bean: ").append(
                            ToStringBuilder.reflectionToString(valueBean));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#findByValueBean(java.lang.String,
     *      java.lang.Object)
     */
    public List findByValueBean(String queryString, Object valueBean) throws DAOException {
        try {
            Validate.notNull(queryString, "A query string must not be null");
            Validate.notNull(valueBean, "A value bean must not be null");
            // Same property-to-parameter binding as the named variant, but applied to an HQL
            // string passed in directly.
            return getHibernateTemplate().findByValueBean(queryString, valueBean);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query by query string: ").append(queryString).append(" value: ").append(
                            ToStringBuilder.reflectionToString(valueBean));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#getQueryString(java.lang.String)
     */
    public String getQueryString(String queryName) throws DAOException {
        // The null check runs before the try, so a null name escapes as IllegalArgumentException
        // instead of DAOException.
        Validate.notNull(queryName);

        // The name travels in the action's context map and is read back inside the callback once
        // the template supplies a Session.
        Map contextData = new HashMap();
        contextData.put("queryName", queryName);
        HibernateCallback hibernateCallback = new AbstractDAOAction(contextData) {
            public Object execute(Session session) {
                // Only resolves the mapped query and returns its text; nothing is executed against
                // the database.
                return session.getNamedQuery((String) this.getContextData().get("queryName")).getQueryString();
            }
        };

        try {
            return (String) getHibernateTemplate().execute(hibernateCallback);
        } catch (Exception e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to get a query string by a given query name: ").append(queryName);
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#scroll(gov.va.med.fw.persistent.ScrollableCallback,
     *      gov.va.med.fw.persistent.QueryInfo,
     *      gov.va.med.fw.persistent.QueryIncrementTracker)
     */
    public Integer scroll(ScrollableCallback callback, QueryInfo query, QueryIncrementTracker tracker) {
        // Neither the checks nor the template call are inside a try, so failures reach the caller
        // as thrown, not as DAOException. tracker is passed on without a null check.
        Validate.notNull(callback);
        Validate.notNull(query);
        HibernateCallback action = new ScrollableDAOAction(callback, query, tracker);

        // The Integer is whatever ScrollableDAOAction returns from its session work.
        return (Integer) getHibernateTemplate().execute(action);
    }

    /**
     * 
     * 
     * @throws DAOException -
     *                 generic exception
     * @see gov.va.med.fw.persistent.DAOOperations#flush()
     */
    public void flush() throws DAOException {
        try {
            // Writes pending changes to the database through the current session's connection;
            // because this class opens no transaction, committing them is left to whatever
            // transaction surrounds the call.
            getHibernateTemplate().flush();
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to flush a session ");
            throw new DAOException(info.toString(), e);
        }

    }

    /**
     * Return the names of all currently enabled filters.
     */
    public String[] getFilterNames() {
        // This and the following getters only read the template's settings, and none of them is
        // inside a try.
        return getHibernateTemplate().getFilterNames();
    }

    /**
     * Return the current flush mode.
     * 
     */
    public int getFlushMode() {
        // The int is one of the template's FLUSH_ constants, such as FLUSH_AUTO or FLUSH_NEVER;
        // setFlushModeName accepts the same constants by name.
        return getHibernateTemplate().getFlushMode();
    }

    /**
     * Return the JDBC exception translator for this instance, if any.
     * 
     */
    public SQLExceptionTranslator getJdbcExceptionTranslator() {
        return getHibernateTemplate().getJdbcExceptionTranslator();
    }

    /**
     * Return the name of the cache region for queries executed by this
     * template, if any.
     * 
     */
    public String getQueryCacheRegion() {
        return getHibernateTemplate().getQueryCacheRegion();
    }

    /**
     * Loads the entity and initialize it completely, i.e. triggers all
     * associations to be fetched.
     * 
     */
    public void initialize(Object proxy) throws DAOException {
        try {
            // Forces a lazy proxy or collection to load; the session that produced it must still
            // be open, otherwise Hibernate throws and the failure is wrapped below.
            getHibernateTemplate().initialize(proxy);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to initialize object", e);
        }

    }

    /**
     * Return if this template is allowed to create a new Session if none is
     * found.
     */
    public boolean isAllowCreate() {

        // With false, the template will not open a Session of its own and requires one already
        // bound to the thread.
        return getHibernateTemplate().isAllowCreate();
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#isAlwaysUseNewSession()
     */
    public boolean isAlwaysUseNewSession() {
        // When true, every template call runs in a fresh Session instead of the one bound to the
        // thread.
        return getHibernateTemplate().isAlwaysUseNewSession();
    }

    /**
     * Return whether to cache queries by default.
     * 
     */
    public boolean isCacheQueries() {
        return getHibernateTemplate().isCacheQueries();
    }

    /**
     * Return whether to check write operations.
     * 
     */
    public boolean isCheckWriteOperations() {
        return getHibernateTemplate().isCheckWriteOperations();
    }

    /**
     * Return if a native Hibernate Session is exposed for HibernateCallback
     * code.
     */
    public boolean isExposeNativeSession() {
        // Read by executeFind to choose between the native and the default execution path.
        return getHibernateTemplate().isExposeNativeSession();
    }

    /**
     * Execute a query for persistent instances and return them through an
     * iterator.
     * 
     */
    public Iterator iterate(String queryString) throws DAOException {
        try {
            Validate.notNull(queryString, " A query string must not be null");
            // Hibernate's iterate loads identifiers first and fetches each entity as the iterator
            // advances; keep the session open while iterating and release the iterator with
            // closeIterator if it is not read to the end.
            return getHibernateTemplate().iterate(queryString);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query to return an iterator");
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#iterate(java.lang.String,
     *      java.lang.Object)
     */
    public Iterator iterate(String queryString, Object value) throws DAOException {
        try {
            Validate.notNull(queryString, " A query string must not be null");
            // The error text includes the bound value but not the query string.
            return getHibernateTemplate().iterate(queryString, value);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query with value ").append(ToStringBuilder.reflectionToString(value))
                            .append(" to return an iterator");
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#iterate(java.lang.String,
     *      java.lang.Object[])
     */
    public Iterator iterate(String queryString, Object[] values) throws DAOException {
        try {
            Validate.notNull(queryString, " A query string must not be null");
            // values bind positionally in array order; as above, only the values appear in the
            // error text.
            return getHibernateTemplate().iterate(queryString, values);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to execute a query with value ").append(ToStringBuilder.reflectionToString(values))
                            .append(" to return an iterator");
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * Return the persistent instance of the given entity class with the given
     * identifier, throwing an exception if not found.
     * 
     */
    public Object load(Class entityClass, Serializable id) throws DAOException {
        try {
            Validate.notNull(entityClass, "An entity class must not be null");
            Validate.notNull(id, "An entity ID must not be null");
            // Hibernate's load may return an uninitialized proxy without reading the database, so
            // a missing row can surface only when the proxy is first used, outside this try.
            return getHibernateTemplate().load(entityClass, id);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to load an entity from a session: ").append(entityClass).append(" with id: ").append(
                            ToStringBuilder.reflectionToString(id));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#load(java.lang.Object,
     *      java.io.Serializable)
     */
    public void load(Object entity, Serializable id) throws DAOException {
        try {
            Validate.notNull(entity, "An entity must not be null");
            Validate.notNull(id, "An entity ID must not be null");
            // Fills the given instance with the persistent state for id instead of returning a new
            // object.
            getHibernateTemplate().load(entity, id);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to load an entity from a session: ").append(entity).append(" with id: ").append(
                            ToStringBuilder.reflectionToString(id));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#load(java.lang.String,
     *      java.io.Serializable)
     */
    public Object load(String entityName, Serializable id) throws DAOException {
        try {
            Validate.notNull(entityName, "An entity's name must not be null");
            Validate.notNull(id, "An entity ID must not be null");
            // entityName is the mapped entity name, for mappings that a Java class alone does not
            // identify.
            return getHibernateTemplate().load(entityName, id);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to load from a session an entity named: ").append(entityName).append(" with id: ").append(
                            ToStringBuilder.reflectionToString(id));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * Return all persistent instances of the given entity class. Note:
     * Use
     * queries or criteria for retrieving a specific subset.
     * 
     */
    public List loadAll(Class entityClass) throws DAOException {
        try {
            Validate.notNull(entityClass, "An entity's class must not be null");
            // Returns every row of the mapped class with no paging, so the list grows with the
            // table.
            return getHibernateTemplate().loadAll(entityClass);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to load all instances of this class: ").append(
                            ToStringBuilder.reflectionToString(entityClass));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * Copy the state of the given object onto the persistent object with the
     * same identifier, and return the persistent object. An entity already
     * contained in the session is returned as given.
     * 
     * 
     */
    public Object merge(Object entity) throws DAOException {
        // Starting from the argument means an instance the session already holds is returned as
        // the same object. For any other instance merge returns a different, persistent object and
        // leaves the argument detached, so callers must use the return value.
        Object updated=entity;
        try {
            // The contains check runs first. A transient or detached entity goes to the
            // template's merge; one the session holds is already persistent.
            if (!this.contains(entity)) {
                updated=getHibernateTemplate().merge(entity);
            }
            return updated;
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to merge an entity in memory to the persistent one: ").append(
                            ToStringBuilder.reflectionToString(entity));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#merge(java.lang.String,
     *      java.lang.Object)
     */
    public Object merge(String entityName, Object entity) throws DAOException {
        try {
            // This overload always merges, with no contains shortcut; a null name or entity is
            // rejected inside the try and so arrives as DAOException.
            Validate.notNull(entityName, "An entity's name must not be null");
            Validate.notNull(entity, "An entity must not be null");
            return getHibernateTemplate().merge(entityName, entity);
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Failed to merge an entity named: ").append(entityName).append(" to the persistent one: ").append(
                            ToStringBuilder.reflectionToString(entity));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * This is used so that previously persisted objects can be refreshed with
     * the current data in the database. Only an entity contained in the
     * session is refreshed.
     * 
     * 
     */
    public void refresh(Object entity) throws DAOException {
        try {
            // contains is asked of the template directly, not through this.contains, so a failure
            // there is wrapped once, with the refresh message.
            if (this.getHibernateTemplate().contains(entity)) {
                this.getHibernateTemplate().refresh(entity);
            }
        } catch (RuntimeException e) {
            StringBuffer info = new StringBuffer();
            info.append("Refresh this entity with data from a database ").append(
                            ToStringBuilder.reflectionToString(entity));
            throw new DAOException(info.toString(), e);
        }
    }

    /**
     * Set whether to allow the creation of a new Session if none can be found.
     * 
     */
    public void setAllowCreate(boolean allowCreate) {
        // This and the following setters change the template's settings, so they take effect for
        // every later call routed through it, not only for the caller that set them.
        getHibernateTemplate().setAllowCreate(allowCreate);
    }

    public void setAlwaysUseNewSession(boolean alwaysUseNewSession) {
        getHibernateTemplate().setAlwaysUseNewSession(alwaysUseNewSession);
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#setBeanFactory(org.springframework.beans.factory.BeanFactory)
     */
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        // The template uses the bean factory to resolve an entity interceptor given by bean name,
        // so setEntityInterceptorBeanName relies on this having been called.
        getHibernateTemplate().setBeanFactory(beanFactory);
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#setCacheQueries(boolean)
     */
    public void setCacheQueries(boolean cacheQueries) {
        getHibernateTemplate().setCacheQueries(cacheQueries);
    }

    /**
     * Set whether to check that the Hibernate Session is not in read-only mode
     * in case of write operations (save/update/delete).
     * 
     */
    public void setCheckWriteOperations(boolean checkWriteOperations) {

        getHibernateTemplate().setCheckWriteOperations(checkWriteOperations);
    }

    public void setEntityInterceptorBeanName(String entityInterceptorBeanName) {

        getHibernateTemplate().setEntityInterceptorBeanName(entityInterceptorBeanName);
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#setExposeNativeSession(boolean)
     */
    public void setExposeNativeSession(boolean exposeNativeSession) {

        // Also sets the default path that executeFind takes.
        getHibernateTemplate().setExposeNativeSession(exposeNativeSession);
    }

    /**
     * Convenience method to specify a Hibernate filter for all Session's of
     * this template.
     * 
     * 
     */
    public void setFilterName(String filter) {
        // The filter is enabled on each Session the template uses, so it restricts every query
        // made through it until the filter names are changed.
        getHibernateTemplate().setFilterName(filter);
    }

    /**
     * Specify multiple Hibernate filters for all Session's of this template.
     * 
     */
    public void setFilterNames(String[] filterNames) {

        getHibernateTemplate().setFilterNames(filterNames);
    }

    /**
     * Set FlushMode to use for this Hibernate template.
     * 
     */
    public void setFlushMode(int flushMode) {
        getHibernateTemplate().setFlushMode(flushMode);
    }

    public void setFlushModeName(String constantName) {
        // The name must be one of the template's FLUSH_ constant names, such as FLUSH_COMMIT; it
        // resolves to the same int that setFlushMode takes.
        getHibernateTemplate().setFlushModeName(constantName);
    }

    /**
     * 
     * 
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#setJdbcExceptionTranslator(org.springframework.jdbc.support.SQLExceptionTranslator)
     */
    public void setJdbcExceptionTranslator(SQLExceptionTranslator jdbcExceptionTranslator) {
        getHibernateTemplate().setJdbcExceptionTranslator(jdbcExceptionTranslator);
    }

    /**
     * Set the name of the cache region for queries executed by
     * this template.
     * 
     */
    public void setQueryCacheRegion(String queryCacheRegion) {
        // Applies only when query caching is switched on with setCacheQueries.
        getHibernateTemplate().setQueryCacheRegion(queryCacheRegion);
    }

    /**
     * Updates the given entity by saving it.
     * 
     */
    public void update(Object entity) throws DAOException {
        // Delegates to saveObject inherited from the superclass, outside any try, so the outcome
        // and exceptions are those of that method.
        this.saveObject(entity);

    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#find(java.lang.String,
     *      int, int, int)
     */
    public List find(String query, int firstRecord, int maxRecord, int fetchSize) throws DAOException {
        // Here query is the name of a mapped query, resolved with getNamedQuery, not HQL text.
        // Only the name is checked, before any try, and the template's exceptions are not wrapped.
        Validate.notNull(query);

        Map contextData = new HashMap();
        contextData.put("query", query);
        // The ints are boxed into the context map and unboxed inside the callback. firstRecord is
        // a zero-based offset and maxRecord a row limit, so 40 and 20 return the 41st to 60th
        // rows; fetchSize is only a JDBC fetch hint.
        contextData.put("firstRecord", new Integer(firstRecord));
        contextData.put("maxRecord", new Integer(maxRecord));
        contextData.put("fetchSize", new Integer(fetchSize));
        HibernateCallback hibernateCallback = new AbstractDAOAction(contextData) {
            public Object execute(Session session) {

                return session.getNamedQuery((String) getContextData().get("query"))
                                .setFirstResult(((Integer) getContextData().get("firstRecord")).intValue())
                                .setMaxResults(((Integer) getContextData().get("maxRecord")).intValue())
                                .setFetchSize(((Integer) getContextData().get("fetchSize")).intValue()).list();

            }

        };

        // Calls the template's executeFind directly, not this class's, so a failure is not turned
        // into a DAOException.
        return getHibernateTemplate().executeFind(hibernateCallback);
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#find(java.lang.String,
     *      java.lang.Object[], int, int, int)
     */
    public List find(String query, Object[] params, int firstRecord, int maxRecord, int fetchSize) throws DAOException {

        // Unlike the first paged overload, query is not checked for null before use.
        Map contextData = new HashMap();
        contextData.put("query", query);
        contextData.put("params", params);
        contextData.put("firstRecord", new Integer(firstRecord));
        contextData.put("maxRecord", new Integer(maxRecord));
        contextData.put("fetchSize", new Integer(fetchSize));
        HibernateCallback hibernateCallback = new AbstractDAOAction(contextData) {
            public Object execute(Session session) {

                Query queryImpl = session.getNamedQuery((String) getContextData().get("query")).setFirstResult(
                                ((Integer) getContextData().get("firstRecord")).intValue()).setMaxResults(
                                ((Integer) getContextData().get("maxRecord")).intValue()).setFetchSize(
                                ((Integer) getContextData().get("fetchSize")).intValue());
                // The names come from the resolved query, and the i-th element of params is bound
                // to the i-th name in that array; for names {a, b} and params {x, y}, a gets x and
                // b gets y.
                String[] paramNames = queryImpl.getNamedParameters();
                // When params is null or empty the binding loop is skipped and the query runs with
                // no parameter set.
                Object[] targetParams = (Object[]) getContextData().get("params");

                // parameters are bound positionally to the query's named parameters
                if (targetParams != null && targetParams.length > 0) {
                    for (int i = 0; paramNames != null && i < paramNames.length; i++) {
                        queryImpl.setParameter(paramNames[i], targetParams[i]);
                    }
                }

                return queryImpl.list();
            }

        };
        return this.getHibernateTemplate().executeFind(hibernateCallback);
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#find(java.lang.String,
     *      java.lang.String[], java.lang.Object[], int, int, int)
     */
    public List find(String query, String[] paramNames, Object[] params, int firstRecord, int maxRecord, int fetchSize) throws DAOException {

        Map contextData = new HashMap();
        contextData.put("query", query);
        contextData.put("paramNames", paramNames);
        contextData.put("params", params);
        contextData.put("firstRecord", new Integer(firstRecord));
        contextData.put("maxRecord", new Integer(maxRecord));
        contextData.put("fetchSize", new Integer(fetchSize));
        HibernateCallback hibernateCallback = new AbstractDAOAction(contextData) {
            public Object execute(Session session) {

                Query queryImpl = session.getNamedQuery((String) getContextData().get("query")).setFirstResult(
                                ((Integer) getContextData().get("firstRecord")).intValue()).setMaxResults(
                                ((Integer) getContextData().get("maxRecord")).intValue()).setFetchSize(
                                ((Integer) getContextData().get("fetchSize")).intValue());
                // Here the caller supplies the names, paired with params by index; a null
                // paramNames skips binding, and params must hold at least as many elements as
                // paramNames.
                String[] targetParamNames = (String[]) getContextData().get("paramNames");
                Object[] targetParams = (Object[]) getContextData().get("params");

                if (targetParamNames != null) {
                    for (int i = 0; i < targetParamNames.length; i++) {
                        queryImpl.setParameter(targetParamNames[i], targetParams[i]);

                    }
                }

                return queryImpl.list();
            }

        };
        // As with the other paged finders, template failures are passed on unwrapped.
        return this.getHibernateTemplate().executeFind(hibernateCallback);
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#bulkUpdate(java.lang.String)
     */
    public int bulkUpdate(String query)
                    throws DAOException {
        try {
            // Runs an HQL update or delete and returns the number of affected rows; catching
            // Exception wraps every failure.
            return this.getHibernateTemplate().bulkUpdate(query);
        }
        catch (Exception e) {
            throw new DAOException("Unable to perform bulk update", e);
        }
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#bulkUpdate(java.lang.String,
     *      java.lang.Object[])
     */
    public int bulkUpdate(String query, Object[] parameters)
                    throws DAOException {
        try {
            // parameters bind to the positional placeholders in array order.
            return this.getHibernateTemplate().bulkUpdate(query, parameters);
        }
        catch (Exception e) {
            throw new DAOException("Unable to perform bulk update", e);
        }
    }

    /**
     * Returns the root cause of the given exception if it is of the target
     * type, otherwise null.
     * 
     * @param e
     * @param targetRootExceptionType
     */
    protected Throwable getRootExceptionOfType(Throwable e, Class targetRootExceptionType) {
        // Only the deepest cause is tested, never intermediate causes or e itself. For a
        // DAOException caused by a DataAccessException caused by an SQLException, passing
        // SQLException.class returns that SQLException, while DataAccessException.class gives
        // null.
        Throwable rootCause = null;
        if ((e == null) || ((targetRootExceptionType == null))) {
            return rootCause;
        }

        // commons-lang's getRootCause returns null when e has no cause, so an exception without a
        // cause gives null even if it is itself of the target type.
        rootCause = ExceptionUtils.getRootCause(e);
        if (rootCause == null) {
            return null;
        }

        // isAssignableFrom also accepts subclasses, so a target of SQLException.class matches any
        // subclass of it.
        if (targetRootExceptionType.isAssignableFrom(rootCause.getClass())==true) {
            return rootCause;
        }

        return null;
    }

    /**
     * Executes a native SQL query and returns its results.
     */
    public List executeSQLQuery(final String sqlQuery) throws DAOException {
        List results = null;
        try {
            // The callback closes over the final sqlQuery instead of using a context map.
            HibernateCallback callback = new AbstractDAOAction() {

                public Object execute(Session session) {

                    // Runs the text as native SQL rather than HQL; Hibernate returns each row as
                    // an Object[] when several columns are selected and as a single value when one
                    // is.
                    Query hibSqlQuery = session.createSQLQuery(sqlQuery);
                    return hibSqlQuery.list();
                }

            };

            results = getHibernateTemplate().executeFind(callback);

        }
        catch (DataAccessException e) {
            // Only Spring's DataAccessException is caught; any other runtime exception from the
            // callback leaves unwrapped and unlogged.
            if (logger.isErrorEnabled()) {
                logger.error("Failed to execute an sql query due to error " + e);
            }
            throw new DAOException("Failed to execute an sql query:", e);
        }

        // results stays null only when executeFind throws, and that path leaves by exception, so a
        // normal return is the query's list.
        return results;
    }

    /**
     * @see gov.va.med.fw.persistent.hibernate.AbstractDAOImpl#executeSQLQuery(java.lang.String, java.lang.String)
     */
    public List executeSQLQuery(final String sqlQuery, final String prepareStmt) throws DAOException {
        List results = new ArrayList();
        try {
            HibernateCallback callback = new AbstractDAOAction() {

                public Object execute(Session session) throws DAOException {
                    // A null or empty prepareStmt skips this step. Otherwise it runs first on the
                    // Session's own JDBC connection, so whatever it changes on that connection is
                    // in place when the query below runs on the same connection.
                    if (prepareStmt != null && prepareStmt.length() > 0) {
                        try {
                            PreparedStatement ps = session.connection().
                                                prepareStatement(prepareStmt);
                            try {
                                ps.execute();
                            }
                            finally {
                                // The finally closes the statement whether or not execute fails.
                                ps.close();
                            }
                        }
                        catch (SQLException ex) {
                            // SQLException is checked, so it is wrapped here to leave the callback
                            // as a DAOException.
                            throw new DAOException("Failed to execute prepare statement: " + prepareStmt, ex);
                        }
                    }
                    Query hibSqlQuery = session.createSQLQuery(sqlQuery);
                    return hibSqlQuery.list();
                }

            };

            results = getHibernateTemplate().executeFind(callback);

        }
        catch (DataAccessException e) {
            // As in the one-argument form only DataAccessException is caught, but this message
            // also names the failing SQL.
            throw new DAOException("Failed to execute an sql query:" + sqlQuery, e);
        }

        return results;
    }

}
