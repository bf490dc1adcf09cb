package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.IRS1095B;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.common.persistent.person.MECPeriodDAO;
import gov.va.med.esr.service.IRSTransmissionService;
import gov.va.med.esr.service.PersonMergeService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.SystemParameterService;
import gov.va.med.fw.batchprocess.AbstractDataQueryIncrementalProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataQueryDetail;
import gov.va.med.fw.batchprocess.DataQueryProcessExecutionContext;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The GenerateIRSTransmission process is a data query process for generating 1095-B forms for 
 * all persons that have MEC period(s) for specific calendar year, and are not currently deprecated.
 * 
 * The GenerateIRSTransmission process has 2 parameters, the thread pool size and the calendarYear
 * parameter for which the reporting should be generated.
 * 
 * This process determines if each person had MEC coverage across all 12 months and builds an IRS1095B
 * record accordingly.  The records of each fetched batch are collected into a list and submitted
 * together through the IRSTransmissionService.
 */
public class GenerateIRSTransmissionProcess extends AbstractDataQueryIncrementalProcess {
    
    private static final int DEFAULT_THREAD_POOL_SIZE = 1;
    
    private static final int DEFAULT_FETCH_SIZE = 110;

    private static final int DEFAULT_JOB_RESULT_UPDATE_INTERVAL = 100;

    public static final String CONTEXT_THREAD_CREATOR = "threadCreator";

    public static final String CONTEXT_TASK_COUNT = "taskCount";

    public static final String CONTEXT_THREAD_POOL = "threadPool";
    
    public static final String TRANSMISSION_SIZE = "IRS Transmission Size";

    private SystemParameterService systemParameterService = null;
    
    int maxBatchSize;
    
    private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
    
    private int fetchSize = DEFAULT_FETCH_SIZE;

    private String spawnedTaskId;
    
    private String calendarYear = null;
    
    private String startDay = "-01-01";
    
    private ArrayList<BigDecimal> batch = null;
    
    private int numRecs = 0;
    
    private IRSTransmissionService irsTransmissionService = null;
 
    private PersonService personService;

    private MECPeriodDAO mecPeriodDAO = null;
    
    private PersonMergeService personMergeService;
    
    private String BATCH_TYPE = "V";
    
    private String CORRECTION_IND = "O";
    
    /**
     * The execution arguments will contain threads,year for which data is to be generated.
     *     1st: "number of threads" e.g. 4
     *     2nd: "year" e.g. 2015     
     * They will be separated by comma like 4,2015
     */
    @Override
    protected void executeProcess(DataProcessExecutionContext context) throws Exception {
        // Reset first so a run without a thread-count or year argument does not keep a value from
        // an earlier run on this instance, and each run reads from the first row.
        this.setThreadPoolSize(DEFAULT_THREAD_POOL_SIZE);
        calendarYear = null;
        numRecs = 0;
        String args = (String) context.getExecutionArguments();
        if (!StringUtils.isEmpty(args)) {
            String[] params = args.split(",");
            // use the numbner of threads passed in thru the first parameter, if they have been passed in
            if (params != null && params.length == 2) {
                // With exactly two comma-separated values, the first is the thread count and the
                // second the calendar year, e.g. "4,2015". Any other count makes the whole string
                // parse as one integer, so "4,2015,x" throws NumberFormatException.
                this.setThreadPoolSize(Integer.valueOf(params[0].trim()));
                calendarYear  = params[1].trim();
            } else {
                this.setThreadPoolSize(Integer.valueOf(args));
            }
        }
        
        // With no year given, the year before the current date is reported, e.g. a run during 2016
        // reports 2015.
        if (calendarYear == null){
            Calendar prevYear = Calendar.getInstance();
            prevYear.add(Calendar.YEAR, -1); //go to previous year
            calendarYear = Integer.toString(prevYear.get(Calendar.YEAR));
        }
        // Gives the query's first parameter, e.g. "2015" + "-01-01" = "2015-01-01".
        String startDate =calendarYear + startDay;
        String size = getSystemParameterService().getByName(TRANSMISSION_SIZE).getValue();
        // The system parameter "IRS Transmission Size" must hold an integer, or the run stops here
        // with NumberFormatException. It sets both the fetch size and the number of ids read per
        // query call.
        maxBatchSize = Integer.valueOf(size);
        this.setFetchSize(maxBatchSize);
        batch = new ArrayList<BigDecimal>();
        logger.debug("threads: " + getThreadPoolSize());
        logger.debug("year: " + calendarYear);
        // Names and values must stay in the same order so that startDate and taxYear bind to the
        // matching query parameters.
        this.setParamNames(new String[] {"startDate", "taxYear"});
        this.setParamValues(new String[] {startDate, calendarYear});
        this.setFetchSize(maxBatchSize);

        super.executeProcess(context);
    }
    
    @Override
    protected List doAcquireData(DataQueryProcessExecutionContext context) throws Exception {
        List acquiredData = null;  
        acquiredData = executeQuery(context);
        return acquiredData;
    }
    
    protected List executeQuery(DataQueryProcessExecutionContext context) throws Exception {
        DataQueryDetail currentQuery = context.getCurrentDataQuery();
        // numRecs is passed as the offset for this call.
        List results = this.getDao().find(currentQuery.getQuery().getQuery(), 
                                          currentQuery.getQuery().getParamNames(), currentQuery.getQuery().getParamValues(), numRecs, 
                                          maxBatchSize, maxBatchSize);
        // The offset moves forward by one batch size per call, e.g. with a size of 500 the calls
        // start at 0, 500 and 1000.
        numRecs+=maxBatchSize;
        return results;                            
       }

    
    /**
     * Collects the person ids of the acquired data into one batch, builds the IRS records
     * for them and submits them as a bulk send.
     * 
     * @param context
     * @param acquiredData  List from database query containing ids of people that need to be submitted
     */
    protected void processData(DataQueryProcessExecutionContext context, List acquiredData) {
        //in case query returns empty data set
        if(acquiredData == null){return;}
        ArrayList<BigDecimal> submission = null;
        BigDecimal val = null;
        // An interrupt stops the loop early; ids collected before it are still submitted below.
        for (int i = 0; i < acquiredData.size() && !isInterrupted(context); i++) {
          //handles case where jpql query would return List<Object[]> instead of List<ID>  
            
            if(acquiredData.get(i) instanceof Object[]){
                Object[] row = (Object[]) acquiredData.get(i);
                val = (BigDecimal) row[0];
                batch.add(val);
            }else{
                batch.add((BigDecimal) acquiredData.get(i));                
            }
        }       

        // The copy lets the shared batch field be cleared before the records are built and sent.
        submission = new ArrayList<BigDecimal>(batch);
        batch.clear();//clear it so old ids don't get hung onto
        processEntityData(context, submission, calendarYear);
     
    }   
    
    public void processEntityData(DataQueryProcessExecutionContext context, ArrayList<BigDecimal> submitBatch, String calendarYear) {
        processBatch(context, submitBatch, calendarYear);
    }
     
    

    /**
     * This method processes the list of person ids contained in the submitBatch and build IRS 1095 forms for them.
     * Persons with a deprecated record are skipped. For every other person all MEC periods are combined
     * into the months of coverage within the calendar year, and an IRS1095B record is built from them.
     * All records built are then submitted together.
     *     
     * @param context
     * @param submitBatch
     * @param calendarYear
     */
    public void processBatch(DataQueryProcessExecutionContext context, ArrayList<BigDecimal> submitBatch, String calendarYear){
        BigDecimal personId = null;
        ArrayList<IRS1095B> list = new ArrayList<IRS1095B>();
        IRS1095B vetRecord = null;
        MECPeriod period = null;        
        try {
            for(int i=0; i < submitBatch.size(); i++){
                // Checked before each record, so the job result reflects the errors up to the previous
                // record and the records sent in earlier batches.
                if (shouldUpdateJobResult(context)) {
                    this.updateJobResult(context);
                }                
                try{
                  personId=submitBatch.get(i);
                  //if person has deprecated record the skip, do nothing the same batch is sent correctly to the person on a master record.
                  if(getPersonMergeService().hasDeprecatedRecord(CommonEntityKeyFactory.createPersonIdEntityKey(personId))){
                      logger.error("Skipping Deprecated record found for person: " + personId);                      
                      continue;
                  }else{
                    period = new MECPeriod();             
                    period = combineAllPeriods(personId);   
                    vetRecord = new IRS1095B();
                    vetRecord=build1095(period);
                    // A null record is counted as an error and left out of the submission.
                    if(vetRecord==null){logger.error("Failed to build 1095 from person: " + personId);context.getProcessStatistics().incrementNumberOfErrorRecords();continue;}
                    list.add(vetRecord);
                  }                    
                }catch(Exception ex){
                    logger.error("Batch sumission failed to process record: " + personId + " " + ex.getMessage());
                    context.getProcessStatistics().incrementNumberOfErrorRecords();
                }
            }    
            // All records built from this batch go out in a single sendSubmit call, and nothing is
            // sent when none were built. Records count as successful once they are sent; if the
            // send fails, the outer catch counts each of them as an error.
            if(list != null && list.size() >0){
                getIrsTransmissionService().sendSubmit(list, BATCH_TYPE, CORRECTION_IND, calendarYear);
                for(int i=0; i < list.size(); i++){
                    context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
                }
           }       
            
        }catch(Exception ex){
            logger.error("Unknown Exception in GenerateIRSSubmission: " + ex.getMessage());
            for(int i=0; i < list.size(); i++){
                context.getProcessStatistics().incrementNumberOfErrorRecords();
            }
        }    
    }
    /**
     * Combines all MEC periods of the person into the months of coverage within the calendar year.
     * 
     * @param personId
     * @return  MECPeriod, or null if the periods could not be combined
     */
    private MECPeriod combineAllPeriods(BigDecimal personId){
        // Builds the union of all of the person's periods as a set of covered months. On any
        // exception it is logged and null is returned, which processBatch counts as an error.
        MECPeriod period = new MECPeriod();
        period.setPersonId(personId);
        HashMap coverageMap = new HashMap();
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Calendar cal = Calendar.getInstance(); 
        try{            
            //get all periods for this person
            List<MECPeriod> allPeriods = getMecPeriodDAO().getByPersonId(personId);            
            // Start is midnight on January 1 of calendarYear in the default time zone; periods are
            // compared against this instant.
            Calendar start = Calendar.getInstance();
            start.clear(); //clear out the time
            start.set(Calendar.YEAR, Integer.valueOf(calendarYear));
            start.set(Calendar.MONTH, 0);  //January is 0
            start.set(Calendar.DAY_OF_MONTH,1); 
            // January 1 of the following year: a period starting on or after it is not in this
            // year, and one ending on or after it runs through December.
            Calendar next = (Calendar) start.clone();
            next.add(Calendar.YEAR, 1);
            if(allPeriods != null){
                for(int i=0; i < allPeriods.size(); i++){
                    MECPeriod partial = allPeriods.get(i); 
                    if((partial.getMecEndDate() != null && partial.getMecEndDate().before(start.getTime()))
                            || !partial.getMecStartDate().before(next.getTime())){
                        continue; //coverage ended before this year or starts after it, so ignore it.
                    }                    
                    else if(partial.getMecStartDate().before(start.getTime()) && partial.getMecEndDate() == null){
                        //this covers the whole term
                            period.setCoveredAll12Months(true);
                            period.setCoverageMonths(completeMap());
                            break;
                    }else if(partial.getMecStartDate().before(start.getTime())){
                        //coverage started prior to this year so record coverage starting with January of this year
                        int monthStart = 1;
                        int monthEnd =0;
                        if(partial.getMecEndDate() == null || !partial.getMecEndDate().before(next.getTime())){
                            monthEnd = 12;
                        }else{
                            //end date has a value so just use the month number
                            cal.setTime(partial.getMecEndDate());
                            // Calendar months are 0-based, hence +1. A period running from
                            // 2014-06-10 to 2015-03-15, for year 2015, marks months 1 to 3; one
                            // running to 2016-03-15 marks months 1 to 12.
                            monthEnd = cal.get(Calendar.MONTH) +1;
                        }
                        buildMap(monthStart, monthEnd, coverageMap);
                    }else{
                        //period starts within calendar year
                        cal.setTime(partial.getMecStartDate());
                        // Period from 2015-04-20 with no end date marks months 4 to 12.
                        int monthStart = cal.get(Calendar.MONTH) + 1;  //January month is 0
                        int monthEnd = 0;
                        if(partial.getMecEndDate() == null || !partial.getMecEndDate().before(next.getTime())){
                            monthEnd = 12;
                        }else{
                            //end date has a value so just use the month number
                            cal.setTime(partial.getMecEndDate());
                            monthEnd = cal.get(Calendar.MONTH) +1;
                        }
                        buildMap(monthStart, monthEnd, coverageMap);                                                                       
                    }            
                }    
            }
            //go thru map to create calculated results for the MEC Period object
            boolean all = true;
            // Months from separate periods combine: January to June plus July to December sets
            // coveredAll12Months.
            for(int i=1; i <=12; i++){
                if(!coverageMap.containsKey(Integer.toString(i))){
                    all = false;
                }
            }
            if(all){
                period.setCoveredAll12Months(true);
            }
            period.setCoverageMonths(coverageMap);
        }catch(Exception ex){
            logger.error("GenerateIRSSubmitProcess Failed to combine MECPeriods for person: " + personId + " reason:" + ex.getMessage());
            return null;
        }
        return period;
    }
    /**
     * The coverage map uses integers to represent the months of the year, and coverage values are 
     * only put into map when true (if they are not in the map it is false by default).
     * 
     * The coverage map key is a String of the month number.
     * 
     * @param start
     * @param end
     * @param coverageMap
     */
    private void buildMap(int start, int end, HashMap coverageMap){
        // Keys are the strings "1" to "12" with value true; start greater than end adds nothing,
        // and repeated months just overwrite.
        for(int i = start; i<=end; i++){
            coverageMap.put(Integer.toString(i), true);            
        }        
    }
    /**
     * 
     * This method will create a HashMap with all values= true for all months of the year represented by 1(Jan) -12(Dec)
     * @return java HashMap
     * 
     */
    private HashMap completeMap(){
        HashMap fullYear = new HashMap();
        for(int i=1; i <=12; i++){            
            fullYear.put(Integer.toString(i), true);
        }   
        return fullYear;
    }
    
    /**
     * Builds the IRS1095B record for one person from the combined MEC period.
     * @param period
     * @return IRS1095B record, or null if it could not be built
     */
    private IRS1095B build1095(MECPeriod period){
        // Returns null when the period is null or the person cannot be loaded or wrapped;
        // processBatch counts that as an error.
        IRS1095B rec = null;        
        if(period != null){
                try {
                    //try and get person name and ssn from service call
                    Person person = personService.getPerson(new PersonIdEntityKeyImpl(period.getPersonId()));
                    rec = new IRS1095B(person);
                    rec.setMecPeriod(period);
                } catch (ServiceException e) {
                    logger.error("Generate IRS Process Failed to Retrieve person by id:" + period.getPersonId() + " , message:" + e.getMessage());
                }catch(Exception ex){
                    logger.error("GenerateIRSSubmitProcess Failed to build1095 for person: " + period.getPersonId() + " reason:" + ex.getMessage());
                }            
        }
        return rec;
    }
    

    
    /**
     * Updates the job result every DEFAULT_JOB_RESULT_UPDATE_INTERVAL records.
     */
    @Override
    protected boolean shouldUpdateJobResult(DataQueryProcessExecutionContext context) {
        // Delegates to the statistics' modulus check with an interval of 100 records.
        return context.getProcessStatistics().isTotalNumberMod(DEFAULT_JOB_RESULT_UPDATE_INTERVAL);
    }

    /**
     * @return the systemParameterService
     */
    public SystemParameterService getSystemParameterService() {
        return systemParameterService;
    }

    /**
     * @param systemParameterService the systemParameterService to set
     */
    public void setSystemParameterService(SystemParameterService systemParameterService) {
        this.systemParameterService = systemParameterService;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    @Override
    public int getFetchSize() {
        return fetchSize;
    }

    @Override
    public void setFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }   

  
   
    public String getSpawnedTaskId() {
        return spawnedTaskId;
    }
    
    public void setSpawnedTaskId(String spawnedTaskId) {
        this.spawnedTaskId = spawnedTaskId;
    }
    
    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
  
    public IRSTransmissionService getIrsTransmissionService() {
        return irsTransmissionService;
    }
    public void setIrsTransmissionService(
            IRSTransmissionService irsTransmissionService) {
        this.irsTransmissionService = irsTransmissionService;
    }
    public PersonService getPersonService() {
        return personService;
    }
    public void setPersonService(PersonService personService) {
        this.personService = personService;
    }
    public MECPeriodDAO getMecPeriodDAO() {
        return mecPeriodDAO;
    }
    public void setMecPeriodDAO(MECPeriodDAO mecPeriodDAO) {
        this.mecPeriodDAO = mecPeriodDAO;
    }
    public PersonMergeService getPersonMergeService() {
        return personMergeService;
    }
    public void setPersonMergeService(PersonMergeService personMergeService) {
        this.personMergeService = personMergeService;
    }

}
