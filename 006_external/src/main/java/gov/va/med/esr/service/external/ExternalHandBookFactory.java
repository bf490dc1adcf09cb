package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Both builders take the same person and request and return raw Lists, so element types come from
 * implementations; only the request decides which hand book entries apply.
 */
public interface ExternalHandBookFactory {


    /**
     * Compile hand book info. Applicable hand book info is identified
     * based on the request info.
     * @param person
     * @param handBookRequestInfo
     * @return List - list of hand book info
     * @exception ServiceException
     * @exception DAOException
     */
    public List buildHandBookInfo(Person person, HandBookRequestInfo handBookRequestInfo) throws ServiceException, DAOException;


    /**
     * Compile hand book info as a data string. Applicable hand book info is identified
     * based on the request info.
     * @param person
     * @param handBookRequestInfo
     * @return List - list of hand book info
     * @exception ServiceException
     * @exception DAOException
     */
    public List buildHBDataString(Person person, HandBookRequestInfo handBookRequestInfo) throws ServiceException, DAOException;
}
