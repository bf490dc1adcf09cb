package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.exceptions.HVMException;

/**
 * Service for looking up physical endpoints given a descriptive service or 
 * role name.
 * 
 * This service obviates the need for client services to deal with the physical 
 * binding of the a Messge that they want to send - they need only know the 
 * role of the destination service and the service will return
 * an IDestination for the appropriate service.
 * 
 *  This does not imply that the client service cannot deal with physical 
 *  endpoints directly.
 * 
 *
 */
public interface IEndpointLookupService 
{
    /**
     * For a given service role get the physical destination of the service.     
     */
    public IDestination getDestination(String serviceRole) throws HVMException;
    
    /**
     * for a given service role retrieves all physical endpoints.
     */
    public IDestination[] getAllDestinations(String serviceRole) throws HVMException;
}
