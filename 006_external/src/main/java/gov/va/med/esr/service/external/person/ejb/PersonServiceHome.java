/*
 * Home interface whose create call yields a RemotePersonService, or throws CreateException or
 * RemoteException.
 */
package gov.va.med.esr.service.external.person.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PersonServiceHome extends EJBHome {
	RemotePersonService create() throws CreateException, RemoteException;
}
