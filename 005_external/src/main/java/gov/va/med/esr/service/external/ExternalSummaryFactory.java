/*
 * Declares builders of outbound summaries for a person: an EESummary for an income year, history
 * added to an existing EESummary by a history type string, an MSSummary, and an ED status
 * EESummary. It also declares IVM summaries that list candidates for a migration date and update
 * status by transaction id.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.IVMSummary;
import gov.va.med.esr.service.external.person.MSSummary;

import java.math.BigDecimal;
import java.util.Date;

public interface ExternalSummaryFactory {
	public EESummary buildEESummary(Person person, Integer incomeYear);
	public void buildEESummaryHistory(Person person, EESummary eeInfo, String historyType);
	public MSSummary buildMSSummary(Person person);
	public EESummary buildEDStatus(Person person);
	public IVMSummary buildIVMCandidates(Date migrationDate);
	public IVMSummary updateIvmStatus(BigDecimal transactionId, String status);
}
