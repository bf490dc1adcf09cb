package gov.va.med.fw.util;

/**
 * Thrown when a component is not configured as its use needs.
 */
public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 5764937004725394712L;

	public InvalidConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
