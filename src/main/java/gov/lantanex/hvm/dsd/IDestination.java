package gov.lantanex.hvm.dsd;

/**
 * Interface for the destination of a message delivery
 * 
 */
public interface IDestination 
{ 
    /**
     * A descriptive name for the destination
     */
    public String getName();
}
