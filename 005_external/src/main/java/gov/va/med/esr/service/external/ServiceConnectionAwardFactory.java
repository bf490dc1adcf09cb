/*
 * Declares building a service connection award summary for a person, with a flag choosing current
 * or non-current data.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.ServiceConnectionAwardInfo;

public interface ServiceConnectionAwardFactory {
	public ServiceConnectionAwardInfo buildServiceConnectionAward(Person person, boolean isCurrent);
}
