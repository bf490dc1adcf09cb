/*
 * Resolves a service role without any registry: the role name itself becomes the physical
 * endpoint, and looking up several endpoints for a role is refused.
 */
package gov.lantanex.hvm.dsd.delegates;

import gov.lantanex.hvm.dsd.IDestination;
import gov.lantanex.hvm.dsd.IEndpointLookupService;
import gov.lantanex.hvm.dsd.endpoints.PhysicalEndpoint;
import gov.lantanex.hvm.dsd.exceptions.HVMException;
import gov.lantanex.hvm.dsd.exceptions.OperationNotSupportedException;

public class NoopEndpointLookupService implements IEndpointLookupService 
{

    public NoopEndpointLookupService() 
    {
    }

    public IDestination getDestination(String serviceRole) throws HVMException {
        // Each call builds a new PhysicalEndpoint, so two lookups of one role give distinct
        // objects.
        return new PhysicalEndpoint(serviceRole);
    }
    
    public IDestination[] getAllDestinations(String serviceRole) throws HVMException {
        throw new OperationNotSupportedException(
            "NoopEndpointLookupService only supports single endpoint 'validation'.");
    }
}
