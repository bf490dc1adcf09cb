/*
 * Tests GenericDAOImpl against an in-memory H2 database built fresh for each test through
 * Hibernate 3 and Spring. Before each test, the schema is created from the Veteran mapping and
 * four veterans are stored. After each test, the session factory is destroyed, which drops the
 * schema again. Most calls run on their own. The session-bound ones (load, contains, evict, flush)
 * run inside one transaction via inTransaction. Some tests also check that failures come out as
 * DAOException with the cause kept.
 */
package gov.va.med.fw.persistent.hibernate;

import static org.junit.Assert.*;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.QueryIncrementTracker;
import gov.va.med.fw.persistent.QueryInfo;
import gov.va.med.fw.persistent.ScrollableCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/** GenericDAOImpl on Hibernate 3.6 with an in-memory H2 database. */
public class GenericDAOImplTest
{
    LocalSessionFactoryBean factoryBean;
    GenericDAOImpl dao;
    TransactionTemplate tx;

    @Before
    public void createDatabase() throws Exception
    {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the schema
        // and rows survive each short-lived session.
        DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:fw;DB_CLOSE_DELAY=-1", "sa", "");
        dataSource.setDriverClassName("org.h2.Driver");
        factoryBean = new LocalSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        factoryBean.setMappingResources(new String[] {"gov/va/med/fw/persistent/hibernate/Veteran.hbm.xml"});
        Properties settings = new Properties();
        settings.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        // create-drop builds the tables when the factory starts and drops them when it is
        // destroyed, so every test starts from the same four rows.
        settings.setProperty("hibernate.hbm2ddl.auto", "create-drop");
        factoryBean.setHibernateProperties(settings);
        factoryBean.afterPropertiesSet();
        SessionFactory sessionFactory = (SessionFactory) factoryBean.getObject();
        dao = new GenericDAOImpl();
        dao.setSessionFactory(sessionFactory);
        tx = new TransactionTemplate(new HibernateTransactionManager(sessionFactory));
        // Score is the name length times ten plus the first letter's code: "Adams" gives 5*10+65 =
        // 115, up to 118 for "Davis".
        for (String name : new String[] {"Adams", "Baker", "Clark", "Davis"})
            dao.update(new Veteran(name, name.length() * 10 + name.charAt(0)));
    }

    @After
    public void dropDatabase()
    {
        // Closing the factory here triggers the drop half of create-drop.
        factoryBean.destroy();
    }

    interface Work
    {
        void run() throws Exception;
    }

    /**
     * Runs the work in one transaction so it shares a single Hibernate session, which identity
     * checks such as assertSame rely on.
     */
    void inTransaction(final Work work)
    {
        tx.execute(new TransactionCallbackWithoutResult() {
            protected void doInTransactionWithoutResult(TransactionStatus status)
            {
                try
                {
                    work.run();
                }
                catch (Exception e)
                {
                    // The callback method declares no checked exceptions, so they are wrapped
                    // here; the runtime exception also rolls the transaction back. Failed
                    // assertions are Errors and pass through unwrapped.
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    static List<String> names(List veterans)
    {
        List<String> names = new ArrayList<String>();
        for (Object v : veterans)
            names.add(((Veteran) v).getName());
        return names;
    }

    @Test
    public void findsWithQueriesNamedQueriesPagingAndParameters() throws Exception
    {
        // scores: Adams 115, Baker 116, Clark 117, Davis 118
        assertEquals(Arrays.asList("Clark", "Davis"), names(dao.findByNamedQueryAndNamedParam("veteransFromScore", "minScore", Integer.valueOf(117))));
        // minScore 116 matches Baker, Clark and Davis in name order; the expected pair fits a
        // start of 0 and a limit of 2.
        assertEquals(Arrays.asList("Baker", "Clark"), names(dao.find("veteransFromScore",
                new String[] {"minScore"}, new Object[] {Integer.valueOf(116)}, 0, 2, 10)));
        // Score 100 matches all four, Adams to Davis; starting at row 3 leaves only Davis.
        assertEquals(Arrays.asList("Davis"), names(dao.find("veteransFromScore", new Object[] {Integer.valueOf(100)}, 3, 5, 10)));
        assertEquals(Arrays.asList("Baker"), names(dao.find("from Veteran where name = ?", "Baker")));
        assertEquals(Arrays.asList("Adams"), names(dao.findByNamedParam("from Veteran where score < :max", "max", Integer.valueOf(116))));
        // The named query sorts by name, which is why the paged results above come out
        // alphabetically.
        assertEquals("from Veteran v where v.score >= :minScore order by v.name", dao.getQueryString("veteransFromScore"));
        assertEquals(4, dao.loadAll(Veteran.class).size());

        final List<Object> seen = new ArrayList<Object>();
        QueryIncrementTracker tracker = new QueryIncrementTracker();
        // Each row is an array of the selected columns; with one column, row[0] is the name.
        // Scores above 115 match three rows, and both the returned count and the tracker report 3.
        Integer count = dao.scroll(new ScrollableCallback() {
            public void handleRow(Object[] row) { seen.add(row[0]); }
        }, new QueryInfo("select v.name from Veteran v where v.score > :min order by v.name",
                new String[] {"min"}, new Object[] {Integer.valueOf(115)}), tracker);
        assertEquals(Integer.valueOf(3), count);
        assertEquals(3, tracker.getCount());
        assertEquals(Arrays.asList("Baker", "Clark", "Davis"), seen);
    }

    @Test
    public void sessionOperationsWorkInsideOneTransaction()
    {
        inTransaction(new Work() {
            public void run() throws Exception
            {
                Veteran adams = (Veteran) dao.find("from Veteran where name = ?", "Adams").get(0);
                Veteran loaded = (Veteran) dao.load(Veteran.class, adams.getId());
                // In one session, load returns the instance already cached from the find, not a
                // new copy.
                assertSame(adams, loaded);
                assertTrue(dao.contains(adams));
                adams.setScore(200);
                // Merging an object the session already holds returns that same object.
                assertSame(adams, dao.merge(adams));
                dao.flush();
                // The flush writes score 200 before the plain SQL query, which reads straight from
                // the table.
                assertEquals(Integer.valueOf(200), dao.executeSQLQuery("SELECT MAX(SCORE) FROM VETERAN", null).get(0));
                dao.refresh(adams);

                Iterator it = dao.iterate("from Veteran order by name");
                assertEquals("Adams", ((Veteran) it.next()).getName());
                dao.closeIterator(it);

                // After evict the object is detached, so the session no longer tracks its changes.
                dao.evict(adams);
                assertFalse(dao.contains(adams));
                adams.setScore(50);
                // Merging a detached object copies its state onto a different managed instance, so
                // the result is not the argument but carries score 50.
                Veteran merged = (Veteran) dao.merge(adams);
                assertNotSame(adams, merged);
                assertEquals(50, merged.getScore());
                // Only Davis scores above 117 by now, since Adams has dropped from 200 to 50, so
                // one row is deleted.
                dao.deleteAll(dao.find("from Veteran where score > ?", Integer.valueOf(117)));
                dao.flush();
                dao.clear();
                // clear empties the session, so loadAll reads from the table: three rows remain
                // and the lowest score is Adams's 50.
                assertEquals(3, dao.loadAll(Veteran.class).size());
                assertEquals(Integer.valueOf(50), dao.executeSQLQuery("SELECT MIN(SCORE) FROM VETERAN", null).get(0));
            }
        });
    }

    @Test
    public void bulkUpdatesAndSqlWithAPrepareStatement() throws Exception
    {
        // The count returned is the number of rows changed: one for Clark, then all four for the
        // rename.
        assertEquals(1, dao.bulkUpdate("update Veteran set score = ? where name = ?", new Object[] {Integer.valueOf(300), "Clark"}));
        assertEquals(4, dao.bulkUpdate("update Veteran set name = upper(name)"));
        // The second argument is run before the query, here making a temporary table; Clark has
        // the top score of 300 and was upper-cased.
        assertEquals(Arrays.asList("CLARK"), dao.executeSQLQuery("SELECT NAME FROM TOP_VETERAN",
                "CREATE LOCAL TEMPORARY TABLE TOP_VETERAN AS SELECT NAME FROM VETERAN WHERE SCORE = (SELECT MAX(SCORE) FROM VETERAN)"));
    }

    @Test
    public void failuresAreWrappedInDAOException()
    {
        try
        {
            // A bad statement before the query must surface as a DAOException whose cause chain
            // holds the SQLException.
            dao.executeSQLQuery("SELECT 1", "NOT A STATEMENT");
            fail();
        }
        catch (DAOException e)
        {
            assertTrue(dao.getRootExceptionOfType(e, SQLException.class) instanceof SQLException);
            assertNull(dao.getRootExceptionOfType(e, IllegalStateException.class));
            // With no cause at all, the root lookup gives null even for the broad Exception type.
            assertNull(dao.getRootExceptionOfType(new DAOException("no cause", null), Exception.class));
        }
        try
        {
            dao.find("from NoSuchEntity where id = ?", Integer.valueOf(1));
            fail();
        }
        catch (DAOException e)
        {
            assertTrue(e.getMessage().contains("from NoSuchEntity"));
        }
        try
        {
            // A null callback is expected to fail with IllegalArgumentException as the wrapped
            // cause.
            dao.execute(null);
            fail();
        }
        catch (DAOException e)
        {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }
}
