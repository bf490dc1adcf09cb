/*
 * Checks how message filters and endpoints decide whether to accept an envelope, using patient id
 * and role headers. It also checks how endpoints print their kind and how the no-op lookup service
 * answers. One envelope carries both headers and a bare one carries neither, so each filter is
 * tried on both.
 */
package gov.lantanex.hvm.dsd;

import static org.junit.Assert.*;

import gov.lantanex.hvm.dsd.delegates.NoopEndpointLookupService;
import gov.lantanex.hvm.dsd.endpoints.Category;
import gov.lantanex.hvm.dsd.endpoints.MultiEndpoint;
import gov.lantanex.hvm.dsd.endpoints.PhysicalEndpoint;
import gov.lantanex.hvm.dsd.endpoints.Topic;
import gov.lantanex.hvm.dsd.envelopes.Envelope;
import gov.lantanex.hvm.dsd.envelopes.HL7Envelope;
import gov.lantanex.hvm.dsd.exceptions.OperationNotSupportedException;
import gov.lantanex.hvm.dsd.filters.ORFilter;
import gov.lantanex.hvm.dsd.filters.PatientIDFilter;
import gov.lantanex.hvm.dsd.filters.RoleFilter;

import org.junit.Test;

/** Filters, endpoints and the no-op endpoint lookup. */
public class FilterEndpointTest
{
    @Test
    public void filtersAndEndpointsSelectEnvelopes() throws Exception
    {
        Envelope e = HL7Envelope.createFromER7Message(DeliveryServiceTest.ER7);
        e.setProperty(Envelope.PATIENTID, "12345");
        e.setProperty(Envelope.ROLE, "clinician");
        // Has neither header, so header-based filters must reject it.
        Envelope bare = HL7Envelope.createFromER7Message(DeliveryServiceTest.ER7);

        assertTrue(new PatientIDFilter("12345").accept(e));
        assertFalse(new PatientIDFilter("12345").accept(bare));
        assertTrue(new RoleFilter("clinician").accept(e));
        assertFalse(new RoleFilter("admin").accept(e));

        // An ORFilter made without arguments accepts, yet one made with an empty array rejects, so
        // the two constructors differ on the empty case.
        assertTrue(new ORFilter().accept(bare));
        assertFalse(new ORFilter(new IMessageFilter[0]).accept(e));
        ORFilter or = new ORFilter(new IMessageFilter[] {new RoleFilter("admin")});
        // With only the admin role filter, nothing matches; adding the patient-id filter makes one
        // match enough.
        assertFalse(or.accept(e));
        or.addFilter(new PatientIDFilter("12345"));
        assertTrue(or.accept(e));

        PhysicalEndpoint endpoint = new PhysicalEndpoint("queue.a");
        // An endpoint with no filters takes every envelope.
        assertTrue(endpoint.accept(bare));
        endpoint.addFilter(new PatientIDFilter("12345"));
        endpoint.addFilter(new RoleFilter("clinician"));
        assertTrue(endpoint.accept(e));
        endpoint.addFilter(new RoleFilter("admin"));
        // Adding a failing filter makes the endpoint reject even though the other two accept, so
        // endpoint filters act together like an AND.
        assertFalse(endpoint.accept(e));
    }

    @Test
    public void endpointsNameTheirKind() throws Exception
    {
        Topic labs = new Topic("labs");
        Category category = new Category("results");
        category.addTopic(labs);
        assertArrayEquals(new Topic[] {labs}, category.listTopics());
        // A topic lists only itself as its topic.
        assertArrayEquals(new Topic[] {labs}, labs.listTopics());
        assertEquals("topic://labs", labs.toString());
        assertEquals("category://results", category.toString());
        MultiEndpoint multi = new MultiEndpoint("all");
        multi.addEndPoint(new PhysicalEndpoint("queue.a"));
        assertEquals("multi://all", multi.toString());

        NoopEndpointLookupService lookup = new NoopEndpointLookupService();
        // The no-op lookup wraps any name in a physical endpoint without consulting anything.
        assertEquals("physical://queue.b", lookup.getDestination("queue.b").toString());
        try
        {
            // Listing all destinations is not supported and must throw.
            lookup.getAllDestinations("queue.b");
            fail();
        }
        catch (OperationNotSupportedException expected)
        {
        }
    }
}
