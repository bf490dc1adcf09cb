/*
 * Declares operations that derive external summaries from a Person: most return a new EESummary or
 * MSSummary, while the history operation fills a caller's EESummary.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.MSSummary;

public interface ExternalSummaryFactory {

    public EESummary buildEESummary(Person person);

    /**
     * Returns nothing, so its output goes into the supplied eeSummary, alongside the given version
     * string.
     */
    public void buildEESummaryHistory(Person person, EESummary eeSummary,
                                      String externalEEDataVersion);

    public MSSummary buildMSSummary(Person person);

    public EESummary buildEDStatus (Person person);
}
