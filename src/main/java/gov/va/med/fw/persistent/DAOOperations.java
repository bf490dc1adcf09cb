package gov.va.med.fw.persistent;

/**
 * Operations of a data access object on its persistence session.
 */
public interface DAOOperations {

	/**
	 * Writes the pending changes of the session to the database, without committing them.
	 */
	public void flush() throws DAOException;
}
