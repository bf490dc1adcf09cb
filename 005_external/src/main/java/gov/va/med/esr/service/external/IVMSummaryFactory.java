/*
 * Declares the IVM exchange: listing migration candidates for a date, recording a load result
 * against a transaction id, and building a PersonInfo for a person and a set of sites.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.IVMCandidateInfo;
import gov.va.med.esr.service.external.person.PersonInfo;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public interface IVMSummaryFactory {
	public IVMCandidateInfo[] buildIVMCandidatesInfo(Date migrationDate) throws ServiceException;
	public boolean updateIVMStatus(BigDecimal transactionId, String status) throws ServiceException;
	public PersonInfo applyPersonInfo(Person person, Set sites);
}
