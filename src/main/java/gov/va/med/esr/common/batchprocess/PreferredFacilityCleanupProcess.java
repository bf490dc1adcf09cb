/*
 * Assigns a preferred facility to each queried person id that has none, then saves the person.
 * processData loads each person and collects the medical treating facilities among the person's
 * sites. It then picks one of three facilities: the single such facility, the facility of the most
 * recent dated visit, or the facility whose zip code shares the longest prefix with the person's
 * permanent address. savePreferredFacility records the choice, saves the person and requests a
 * 400H handbook letter. After each person, the job result is updated when the statistics total
 * passes the isTotalNumberMod check with INCREMENT_SIZE.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.financials.PatientVisitSummary;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.SourceDesignation;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.messaging.SiteIdentity;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PreferredFacility;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PSDelegateService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.trigger.LetterTrigger;
import gov.va.med.esr.service.trigger.LetterTriggerIdentity;
import gov.va.med.fw.batchprocess.AbstractDataQueryProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This will retrieve PIDs in which preferred facility is null. This process will ensure
 * that the preferred facility is saved if it can be inferred from the single medical facility 
 * associated with the pid; or from the last visit date; or finally from the medical facility
 * with the nearest zip code. 
 */
public class PreferredFacilityCleanupProcess  extends AbstractDataQueryProcess {

    
    /**
     * Supplies the sites a person is known at, looked up by the person's VPID key; only sites
     * whose facility type is medical treating become candidates.
     */
    private PSDelegateService psDelegateService = null;
    
    private PersonService personService = null;
    
    /**
     * Resolves the 400H letter template type and the ESR source designation that are put on each
     * new preferred facility.
     */
    private LookupService lookupService = null;
    
    /**
     * Receives the handbook request made after each successful save.
     */
    private HandBookService handBookService = null;
    
    /**
     * Interval passed to isTotalNumberMod after each person to decide when the job result is
     * updated.
     */
    private static final int INCREMENT_SIZE = 25;
  
    /**
     * Each element of acquiredData is cast to BigDecimal before the try block, so the query must
     * select bare person ids; any other row type throws out of processData.
     */
    protected void processData(DataProcessExecutionContext context, List acquiredData) {

        if (logger.isInfoEnabled()){
            logger.info("PF Cleanup Process : Query result Size=" + (acquiredData == null ? 0 : acquiredData.size()));
        }
        
        if (acquiredData == null) {
            return;
        }
        
        for (int i=0; i < acquiredData.size(); i++) {
            BigDecimal personId = (BigDecimal) acquiredData.get(i);
            PersonEntityKey key = new PersonIdEntityKeyImpl(personId);
            
            try {
                Person person = getPersonService().getPerson(key);

                // A person who already has any preferred facility is counted as successful and
                // left unchanged.
                if ( person.getPreferredFacilities()!=null 
                     && !person.getPreferredFacilities().isEmpty()){

                    logger.info("PF already assigned. Skipping acquired data for person: " + personId);
                    context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
                    
                } else {
                    
                    Set<?> sites = getPsDelegateService().getSites(person.getVPIDEntityKey());
                    List<SiteIdentity> medFacilities = new ArrayList<SiteIdentity>();
                    
                    // Get medical treating facilities
                    if (sites != null && !sites.isEmpty()) {
                        
                        Iterator<?> iter = sites.iterator();
                        
                        while (iter.hasNext()) {
                            SiteIdentity siteIdentity = (SiteIdentity) iter.next();
                            
                            // Only sites whose facility type flags medical treating are kept; the
                            // choice below depends on how many remain.
                            if (siteIdentity.getVaFacility().getType().getIsMedicalTreating()){
                                medFacilities.add(siteIdentity);
                            }
                        }
                    }
                    
                    // The order of inference is a single medical treating facility, then the most
                    // recent dated visit, then the nearest zip code. A dated visit wins even when
                    // there are zero or several medical treating facilities.
                    if (medFacilities.size() == 1) {

                        // save the single medical treating facility as PF.
                        savePreferredFacility(person, medFacilities.get(0).getVaFacility(), context);
                        
                    } else {

                        Map pvs = person.getPatientVisitSummaries();

                        //sort the visit summaries and get the one with latest visit, null if none is dated
                        List<PatientVisitSummary> sortedPatientVisitSummaries 
                            = sortLastVisitDateRecentToOld(pvs != null ? pvs.values() : null);

                        // Null when no visit is dated or when the most recent summary has no
                        // facility visited; either way the zip code search or the error branch
                        // follows.
                        VAFacility recent = getPreferredFacilityRecentVisit(sortedPatientVisitSummaries);
                        
                        if (recent != null) {

                            savePreferredFacility(person, recent, context);
                            
                        } else if (medFacilities.size() > 1) {
                            
                            VAFacility closest = findNearestLogicalZip(person, medFacilities);

                            if (closest == null) {
                                // Thrown so that the catch below counts the error and adds the
                                // reason to the exception data; this happens when the person has
                                // no permanent address or no zip code.
                                throw new Exception("Nearest facility cannot be determined");
                            }
                            
                            savePreferredFacility(person, closest, context);
                            
                        } else {
                            // Reached when there are zero medical treating facilities and no dated
                            // visit; counted as an error, with no exception data entry.
                            context.getProcessStatistics().incrementNumberOfErrorRecords();
                            logger.error("Error in PF cleanup Process, cannot assign PF to Person " + personId);

                        }
                    }
                }
                
            } catch (Exception ex) {
                
                // An exception for one person, for example from getPerson or getSites, is counted
                // and recorded here so that the loop goes on to the next person;
                // savePreferredFacility handles its own failures and does not reach this catch.
                context.getProcessStatistics().incrementNumberOfErrorRecords();

                String errMsg = "UNK Error while executing PF cleanup process for person "
                                    + personId;
                context.getExceptionData().add(errMsg + " Reason: " + ex.getMessage());
                logger.error(errMsg + " Reason: ", ex);
                
            } finally {
               
                // Runs in finally so that the check happens after every person, whether the person
                // was assigned, skipped or failed.
                if (context.getProcessStatistics().isTotalNumberMod(
                        INCREMENT_SIZE)) {
                    updateJobResult(context);
                }
            }
         }
    }

    public PersonService getPersonService() {
        return personService;
    }

    public void setPersonService(PersonService personService) {
        this.personService = personService;
    }
    
    public LookupService getLookupService() {
        return lookupService;
    }

    public void setLookupService(LookupService lookupService) {
        this.lookupService = lookupService;
    }
    
    public PSDelegateService getPsDelegateService() {
        return psDelegateService;
    }

    public void setPsDelegateService(PSDelegateService psDelegateService) {
        this.psDelegateService = psDelegateService;
    }
    
    public HandBookService getHandBookService() {
        return handBookService;
    }

    public void setHandBookService(HandBookService handBookService) {
        this.handBookService = handBookService;
    }
       

    /**
     * Returns null when the person, the permanent address or its zip code is missing; otherwise
     * returns a facility taken from medFacilities, which processData passes only when there are
     * two or more.
     */
    private VAFacility findNearestLogicalZip(Person person, List medFacilities){

        if (person==null || person.getPermanentAddress() == null){
            return null;
        }
        
        String zip = person.getPermanentAddress().getZipCode(); 
        
        if ( zip==null) {
            return null;
        }
        
        List facilities = new ArrayList();
        
        Iterator<?> iter = medFacilities.iterator();
        
        while (iter.hasNext()) {
            SiteIdentity siteIdentity = (SiteIdentity) iter.next();
            facilities.add(siteIdentity.getVaFacility());
        }
            
        boolean match = false;
        // Prefix length being compared; starts at the full five characters and drops by one each
        // pass, down to one.
        int level = 5;
        VAFacility nearest = null;            
        // compare ever shorter zip code prefixes until an active facility matches
        for (int i=0; i < 5; i++) {
            if (match) {
                break;
            }
            // Truncating the already shortened zip works because after the previous pass its
            // length is level + 1. For a person zip 12345 and a facility zip 12399, the passes
            // compare 12345, then 1234, then 123, and match on the third.
            zip = zip.substring(0, level);

            Iterator itr = facilities.iterator();
            while (itr !=null && itr.hasNext()) {
                VAFacility vamc = (VAFacility)itr.next();
                // Only facilities without an end date and with a street address zip take part; the
                // first match in site order wins and stops the search.
                if (vamc != null && vamc.getEndDate() == null 
                    && vamc.getStreetAddress() != null
                    && vamc.getStreetAddress().getZipCode() != null) {
                    String vaZip = vamc.getStreetAddress().getZipCode().substring(0, level);
                    if (zip.equals(vaZip)) {
                        match = true;
                        nearest = vamc;
                        break;
                    }
                }
            }
                
            level--;
        }

        if (nearest == null) {
            // no geographic/numeric match; pick the first facility.
            nearest = (VAFacility)facilities.get(0);
        }
        return nearest;

           
    }

    /**
     * The person is counted as successful right after the save and before the handbook request, so
     * an exception from that request adds an error count for a person already saved and counted.
     * Failures are logged here and not passed back to processData.
     */
    private void savePreferredFacility(Person person, VAFacility facility, DataProcessExecutionContext context){
        
        try {
            
            PreferredFacility pf = new PreferredFacility();
            List conditions = null;
            //to support 400H
            ComLetterTemplateType type = 
                getLookupService().getComLetterTemplateTypeByCode(ComLetterTemplateType.FORM_NUMBER_400H.getCode());
            
            pf.setAssignmentDate((new Date()));
            pf.setFacility(facility);
            // Every facility assigned by this process carries the ESR source designation.
            pf.setSourceDesignation(getLookupService().getSourceDesignationByCode(SourceDesignation.CODE_ESR.getCode()));
            // The preferred facility is attached to the person before the save so that it is
            // persisted with the person.
            person.addPreferredFacility(pf);
            getPersonService().save(person);
            context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
            conditions = 
                getHandBookService().requestHandBook(person.getEntityKey().getKeyValueAsString(), 
                                                     new LetterTriggerIdentity(type, LetterTrigger.CategoryType.VETERAN_LETTER));                
            
        } catch(Exception ex) {
            context.getProcessStatistics().incrementNumberOfErrorRecords();
            logger.error("Error saving preferred facility during PF cleanup job for person:" + 
                         person.getEntityKey().getKeyValueAsString() + " " + ex);
        }
    }

    /**
     * Keeps only summaries with a last visit date and sorts them newest first; returns an empty
     * list, not null, when the input is null or empty.
     */
    private List<PatientVisitSummary> sortLastVisitDateRecentToOld(Collection<PatientVisitSummary> patientVisitSummaries) {

        List<PatientVisitSummary> sortedPatientVisitSummaries = new ArrayList<PatientVisitSummary>();
        
        if (patientVisitSummaries != null && !patientVisitSummaries.isEmpty()) {
            Iterator iter = patientVisitSummaries.iterator();
            while (iter.hasNext()) {
                PatientVisitSummary summary = (PatientVisitSummary)iter.next();
                if (summary.getLastVisitDate() != null) {
                    sortedPatientVisitSummaries.add(summary);
                }
            }
            
            Comparator comparator = new Comparator() {
                @Override
                public int compare(Object pObject1, Object pObject2) {
                    Date date1 = pObject1 instanceof PatientVisitSummary ?
                            ((PatientVisitSummary)pObject1).getLastVisitDate() : null;
                    Date date2 = pObject2 instanceof PatientVisitSummary ?
                            ((PatientVisitSummary)pObject2).getLastVisitDate() : null;
                    // The negated compareTo puts later dates first, so a visit a year later than
                    // another sorts ahead of it. Null dates are filtered out above, and would
                    // compare as equal.
                    return (date1 == null || date2 == null) ? 0 : (-date1.compareTo(date2));
                }
            };
            Collections.sort(sortedPatientVisitSummaries, comparator);
        }
        return sortedPatientVisitSummaries; 
    }
    
    
    /**
     * Returns the facility visited in the first summary of the sorted list, or null when the list
     * is empty or that summary has no facility.
     */
    private VAFacility getPreferredFacilityRecentVisit(Collection<PatientVisitSummary> sortedPatientVisitSummaries) {
        PatientVisitSummary PVS = null; //last visited PatientVisitSummary
        if ((sortedPatientVisitSummaries != null) && (!sortedPatientVisitSummaries.isEmpty())) {
            //the first entry is the most recently visited facility
            PVS = (PatientVisitSummary)sortedPatientVisitSummaries.iterator().next();
        }        
        return (PVS != null) ? PVS.getFacilityVisited() : null;
    }


}
