package gov.va.med.fw.persistent;

/**
 * The one exception type that the data access objects report their failures with.
 */
public class DAOException extends Exception {

	private static final long serialVersionUID = -4310432532580651012L;

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
