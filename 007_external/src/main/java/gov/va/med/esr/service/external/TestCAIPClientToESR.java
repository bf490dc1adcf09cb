/*
 * A JUnit 3 test case that gets remote service clients from BusinessDelegateFactory by delegate id
 * and calls demographics and person operations through them. Each test except testESR calls
 * getDelegate with one of two ids, casts the result to the matching service interface, then makes
 * one or two calls. Some tests set the two system properties before that lookup, and main sets
 * them once before running the whole suite. testESR skips the factory and reaches the person
 * service through a JNDI lookup of an EJB home.
 */
package gov.va.med.esr.service.external;

import gov.va.med.caip.client.factory.BusinessDelegateFactory;
import gov.va.med.esr.service.external.demographics.DemographicsChangeEvent;
import gov.va.med.esr.service.external.demographics.DemographicsChangeSummary;
import gov.va.med.esr.service.external.demographics.DemographicsChangeType;
import gov.va.med.esr.service.external.demographics.DemographicsService;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.EntityKeyFactory;
import gov.va.med.esr.service.external.person.PersonFinderFactory;
import gov.va.med.esr.service.external.person.PersonService;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.esr.service.external.person.ejb.PersonServiceHome;
import gov.va.med.esr.service.external.person.ejb.RemotePersonService;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import weblogic.rmi.extensions.PortableRemoteObject;

/**
 * Unit tests to validate that the ESR client caip factory is producing clients
 * and receiving valid request confirmations from the server.
 */
public class TestCAIPClientToESR extends TestCase
{
    // private local constants
    private static final String PSD_DELEGATE_ID = "ESRDemographicsService";
    private static final String PSIM_DELEGATE_ID = "ESRPersonService";
    private static final String INVALID_VPID = "intentionallyBadVPIDSoItWillFailOnESRServer";
    private static final String VALID_VPID = "0000001004230528V674248000000";
    private static final String VALID_DFN = "44212";
    private static final String VALID_STATION_NUMBER = "442";
    private static final String VALID_ADDRESS_ID = "109698";
    private static final String VALID_PHONE_ID = "112441";
    /**
     * ACCOUNT_NAME and REQUEST_NAME are used only when building the VPID finder in testEESummary.
     */
    private static final String ACCOUNT_NAME = "user1";
    private static final String REQUEST_NAME = "request_financials_only";

    /**
     * TEST_VPID points at INVALID_VPID, so the demographics, link, move and testESR calls all send
     * that key, while the two summary tests use VALID_VPID.
     */
    private static final String TEST_VPID = INVALID_VPID;

    /**
     * Try to get a delegate for ESRDemographicsService.
     * 
     * @throws Exception
     */
    public void testAbilityToGetDelegateForPSD() throws Exception
    {
        // The cast throws ClassCastException if the factory returns an object that is not a
        // DemographicsService, so the test fails before assertNotNull runs.
        DemographicsService delegate = (DemographicsService) getDelegate(PSD_DELEGATE_ID);
        assertNotNull(delegate);
    }

    /**
     * Try to get a delegate for ESRPersonService
     * 
     * @throws Exception
     */
    public void testAbilityToGetDelegateForPSIM() throws Exception
    {
        PersonService delegate = (PersonService) getDelegate(PSIM_DELEGATE_ID);
        assertNotNull(delegate);
    }

    public void testGetEligibilitySummary() throws Exception
    {
        // System properties are JVM-wide, so these values stay in place for any tests that run
        // after this one.
        System.setProperty("myCaipConfig.xml",
                "D:\\bea\\projects\\ESR.3.0.0\\devuser_HECMS_Dev02\\vobs\\HECMS_common\\config\\shared\\caip\\local\\caipConfig.xml");
        System.setProperty("DSKey.store",
                "D:\\bea\\projects\\ESR.3.0.0\\devuser_HECMS_3.1_ST\\vobs\\HECMS_common\\config\\shared\\caip\\caipService.jks");

        PersonService delegate = (PersonService) getDelegate(PSIM_DELEGATE_ID);
        // There is no assertion here: the test passes whenever the remote call returns without
        // throwing, and the summary is only printed.
        EligibilitySummary es = delegate.getEligibilitySummary(EntityKeyFactory.createVPIDEntityKey(VALID_VPID));
        
        System.out.println("EligibilitySummary: "+es);
      }
    
    
    /**
     * Test that we can get the ee summary using a VPID finder.
     * 
     * @throws Exception
     */
    public void testEESummary() throws Exception
    {
        System.setProperty("myCaipConfig.xml",
                "D:\\bea\\projects\\ESR.3.0.0\\devuser_HECMS_Dev02\\vobs\\HECMS_common\\config\\shared\\caip\\local\\caipConfig.xml");
        System.setProperty("DSKey.store",
                "D:\\bea\\projects\\ESR.3.0.0\\devuser_HECMS_3.1_ST\\vobs\\HECMS_common\\config\\shared\\caip\\caipService.jks");

        System.setProperty("myCaipConfig.xml",
                "C:\\bea\\projects\\ESR4.1\\DEV_HECMS_JUPITER\\vobs\\HECMS_common\\config\\shared\\caip\\local\\caipConfig.xml");
        System.setProperty("DSKey.store",
                "C:\\bea\\projects\\ESR4.1\\DEV_HECMS_JUPITER\\vobs\\HECMS_common\\config\\shared\\caip\\caipService.jks");

        EntityFinder entityFinder = PersonFinderFactory.createVPIDFinder(VALID_VPID, ACCOUNT_NAME, REQUEST_NAME);
        // The null goes to the Boolean(String) constructor, which gives false for null, so this
        // always prints "EligibilitySummary Test: false".
        Boolean test = new Boolean(null);
        System.out.println("EligibilitySummary Test: "+test);
        
        PersonService delegate = (PersonService) getDelegate(PSIM_DELEGATE_ID);
        // The finder carries VALID_VPID together with the account and request names, unlike
        // testGetEligibilitySummary, which sends a bare VPID key.
        EESummary ee = delegate.getEESummary(entityFinder);
        System.out.println("EligibilitySummary: "+ee);
    }
    
    /**
     * Test a message is received derived from a demographics change request.
     * 
     * @throws Exception
     */
    public void testDemographicsChange() throws Exception
    {
        DemographicsService delegate = (DemographicsService) getDelegate(PSD_DELEGATE_ID);

        VPIDEntityKey vpid = EntityKeyFactory.createVPIDEntityKey(TEST_VPID);
        DemographicsChangeSummary summary = new DemographicsChangeSummary(vpid);

        // add an other change event 
        DemographicsChangeEvent event = new DemographicsChangeEvent(DemographicsChangeType.OTHER_CHANGE);
        // The four events differ in their keys: this one gets the key "notUsed", the date-of-death
        // event gets none, and the address and phone events get their ids.
        event.setEntityKey(EntityKeyFactory.createEntityKey("notUsed"));
        summary.addChangeEvent(event);

        // add a date of death change event 
        event = new DemographicsChangeEvent(DemographicsChangeType.DATE_OF_DEATH_CHANGE);
        summary.addChangeEvent(event);

        // add an address change event 
        DemographicsChangeEvent addressEvent = new DemographicsChangeEvent(DemographicsChangeType.ADDRESS_CHANGE);
        addressEvent.setEntityKey(EntityKeyFactory.createEntityKey(VALID_ADDRESS_ID));
        summary.addChangeEvent(addressEvent);

        // add a phone change event 
        event = new DemographicsChangeEvent(DemographicsChangeType.PHONE_CHANGE);
        event.setEntityKey(EntityKeyFactory.createEntityKey(VALID_PHONE_ID));
        summary.addChangeEvent(event);

        // send the summary
        delegate.notifyOfDemographicsChange(summary);

        // should fail when the address key is missing
        boolean hadExpectedFailure = false;
        // addressEvent is the same object already held in summary, so clearing its key changes the
        // summary in place. This line must come after the first send, which is expected to
        // succeed.
        addressEvent.setEntityKey(null);
        try
        {
            delegate.notifyOfDemographicsChange(summary);
        }
        catch (ESRException e)
        {
            hadExpectedFailure = true;
        }
        // Only ESRException sets the flag. Any other exception propagates and errors the test, and
        // a resend that does not throw leaves the flag false, so the assertion fails.
        assertTrue(hadExpectedFailure);
    }

    /**
     * Test a GKV link.
     * 
     * @throws Exception
     */
    public void testLinkEvent() throws Exception
    {
        PersonService delegate = (PersonService) getDelegate(PSIM_DELEGATE_ID);

        // Both keys come from the same TEST_VPID string, one through the deprecated-key factory
        // method, and link takes the deprecated key first.
        VPIDEntityKey vpid1 = EntityKeyFactory.createDeprecatedVPIDEntityKey(TEST_VPID);
        VPIDEntityKey vpid2 = EntityKeyFactory.createVPIDEntityKey(TEST_VPID);

        delegate.link(vpid1, vpid2);
    }

    /**
     * Test a GKV move.
     * 
     * @throws Exception
     */
    public void testMoveEvent() throws Exception
    {
        PersonService delegate = (PersonService) getDelegate(PSIM_DELEGATE_ID);

        VPIDEntityKey fromVpid = EntityKeyFactory.createVPIDEntityKey(TEST_VPID);
        // The from and to keys are built from the same VPID, and move also takes VALID_DFN and
        // VALID_STATION_NUMBER as plain strings.
        VPIDEntityKey toVpid = EntityKeyFactory.createVPIDEntityKey(TEST_VPID);

        delegate.move(VALID_DFN, VALID_STATION_NUMBER, fromVpid, toVpid);
    }

    /**
     * Return the test delegate using the specified id
     * 
     * @param delegateId
     * @return the business delegate for the id
     */
    private Object getDelegate(String delegateId) throws Exception
    {
        // Returns Object, so each caller casts to the service interface its delegate id is
        // expected to produce.
        return BusinessDelegateFactory.getBusinessDelegate(delegateId);
    }

    // suite () added for textui.TestRunner
    /**
     * Creates a test suite containing the test methods of this test case.
     */
    public static Test suite()
    {
        // TestSuite built from the class collects every public no-argument method whose name
        // starts with "test", so testESR runs along with the delegate tests.
        return new TestSuite(TestCAIPClientToESR.class);
    }

    /**
     * Runs the non-J2EE caip tests.
     */
    public static void main(String[] args)
    {
        // Setting the properties here, before the suite starts, covers tests such as
        // testDemographicsChange that never set them themselves.
        System.setProperty("myCaipConfig.xml",
                "D:\\bea\\projects\\ESR.3.0.0\\devuser_HECMS_3.1_ST\\vobs\\HECMS_common\\config\\shared\\caip\\local\\caipConfig.xml");
        System.setProperty("DSKey.store",
                "D:\\bea\\projects\\ESR.3.0.0\\devuser_HECMS_3.1_ST\\vobs\\HECMS_common\\config\\shared\\caip\\caipService.jks");
        TestRunner.run(suite());

    }

    /**
     * Reaches the person service without the CAIP factory. It looks up the EJB home over JNDI,
     * creates a remote bean and sends the same link request as testLinkEvent.
     */
    public void testESR() throws Exception
    {
        String initialContextFactory = "weblogic.jndi.WLInitialContextFactory";
        String localContextURL = "t3://esrapp.example:7302";

        // Create a Properties objects to hold the JNDI properties
        Properties p = new Properties();

        // Add JNDI properties
        p.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
        p.put(Context.PROVIDER_URL, localContextURL);
        p.put(Context.SECURITY_PRINCIPAL, "SERVICE_USER");
        p.put(Context.SECURITY_CREDENTIALS, "SERVICE_PASSWORD");

        Context ctx = new InitialContext(p);
        try
        {
            Object obj = ctx.lookup("ejb/PersonServiceBean");
            // narrow checks the stub and casts it to the home interface, which a remote lookup
            // result needs before a plain cast can be relied on.
            PersonServiceHome pHome = (PersonServiceHome) PortableRemoteObject.narrow(obj, PersonServiceHome.class);
            RemotePersonService remote = pHome.create();

            VPIDEntityKey vpid1 = EntityKeyFactory.createDeprecatedVPIDEntityKey(TEST_VPID);
            VPIDEntityKey vpid2 = EntityKeyFactory.createVPIDEntityKey(TEST_VPID);

            remote.link(vpid1, vpid2);
        }
        finally
        {
            // The finally block closes the context even when the lookup, create or link throws.
            ctx.close();
        }

    }

}
