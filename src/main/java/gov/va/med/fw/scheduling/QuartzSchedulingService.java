package gov.va.med.fw.scheduling;

import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.util.InvalidConfigurationException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;
import org.quartz.JobDetail;
import org.quartz.JobPersistenceException;
import org.quartz.ObjectAlreadyExistsException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.springframework.beans.factory.InitializingBean;

/**
 * Utility service for dealing with scheduled task execution.
 */

public class QuartzSchedulingService extends AbstractComponent
	implements Serializable, SchedulingService
{
	private static final long serialVersionUID = 3171280925841379597L;

	/**
	 * Longer trigger names are cut to this many trailing characters before scheduling.
	 */
	private static int TRIGGER_NAME_MAX_LENGTH = 80;
	
	/**
	 * Quartz Scheduler Service
	 */
	private Scheduler scheduler = null;

	/**
	 * Key of the template Trigger bean for use when triggering a task immediately.
	 */
	private String immediateTriggerKey;

	/**
	 * Key of the template Trigger bean for use when triggering a task in the future.
	 */
	private String futureTriggerKey;

	private boolean isClustered = false;

	@Override
	public void afterPropertiesSet()
		throws Exception
	{
		super.afterPropertiesSet();
		// Fails startup when the scheduler or either template trigger key is not configured,
		// rather than failing on first use.
		Validate.notNull(scheduler, "A scheduler must be configured");
		Validate.notNull(immediateTriggerKey, "A immediateTriggerKey must be configured");
		Validate.notNull(futureTriggerKey, "A futureTriggerKey must be configured");
	}

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#isClustered()
   */
  public boolean isClustered() {
    return isClustered;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#setIsClustered(boolean)
   */
  public void setIsClustered(boolean flag) {
    isClustered = flag;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getScheduler()
   */
  public Scheduler getScheduler() {
    return scheduler;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#setScheduler(org.quartz.Scheduler)
   */
  public void setScheduler(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getFutureTriggerKey()
   */
  public String getFutureTriggerKey() {
    return futureTriggerKey;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#setFutureTriggerKey(java.lang.String)
   */
  public void setFutureTriggerKey(String futureTriggerKey) {
    this.futureTriggerKey = futureTriggerKey;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getImmediateTriggerKey()
   */
  public String getImmediateTriggerKey() {
    return immediateTriggerKey;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#setImmediateTriggerKey(java.lang.String)
   */
  public void setImmediateTriggerKey(String immediateTriggerKey) {
    this.immediateTriggerKey = immediateTriggerKey;
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#schedule(org.quartz.JobDetail, org.quartz.Trigger)
   */
  public Date schedule(JobDetail jobDetail, Trigger trigger)
		throws SchedulerException
	{
    return scheduleJob(jobDetail, trigger);
	}

  private Date scheduleJob(Trigger trigger) throws SchedulerException
	{
    return scheduleJob(null, trigger);
	}
	
  /**
   * Private method that holds onto all the different schedule methods. 
   * Assumes that at least a trigger is always passed, but the job detail is optional.
   * 
   * @param job
   * @param trigger
   * @return the first firing time of the trigger, or null if it already existed
   * @throws SchedulerException
   */
  private Date scheduleJob(JobDetail job, Trigger trigger) throws SchedulerException
  {
    Date firstTriggerFiringTime = null;

    try {
      
      // Check size before using.
      if (trigger.getName().length() > TRIGGER_NAME_MAX_LENGTH) {
        // Keeps the last 80 characters rather than the first, so the trailing "-<millis>" suffix
        // from getSimpleTrigger survives. A 100-character name becomes substring(20, 100). This
        // renames the caller's trigger object in place.
        trigger.setName(StringUtils.substring(trigger.getName(), trigger.getName().length() - TRIGGER_NAME_MAX_LENGTH, trigger.getName().length()));   
      }
      
      if (job != null)
      	firstTriggerFiringTime = getScheduler().scheduleJob(job, trigger);
      else
      	firstTriggerFiringTime = getScheduler().scheduleJob(trigger);
    }
    catch (JobPersistenceException e) {
      // Logged before the type check, so failures that are rethrown are logged here too.
      if (logger.isErrorEnabled()) {
        logger.error("Error while Scheduling Trigger[ TriggerName[" + trigger.getName() + "]" + " in group [" + trigger.getGroup() + "]}", e);
      }
      
      // ObjectAlreadyExistsException is a JobPersistenceException. It is swallowed and the method
      // returns null, so callers must treat null as "job or trigger already present, nothing
      // scheduled". Every other persistence failure is rethrown.
      if (!(e instanceof  ObjectAlreadyExistsException)) {
        throw e;
      }
      
      if (logger.isErrorEnabled()) {
        logger.error("Error while Scheduling Trigger[ TriggerName[" + trigger.getName() + "]" + " in group [" + trigger.getGroup() + "]  But failed with Object Already Exists Exception, NO Need to create the trigger!");
      }
    }
    
    return firstTriggerFiringTime;
  }
  
    
	/**
	 * Create a trigger for the specified JobDetail and schedule it to be executed numberOfHoursDelayed hours from now.
	 * Set the trigger's JobDataMap to have a list of methodArguments (aka, contextDataForThisTrigger). Add triggerName and triggerGroup to trigger.
	 * @param jobDetail specific job detail for this task.
	 * @param contextDataForThisTrigger list of arguments for a processMethod, which will be put as an array into the 'methodArguments'
	 * key in the trigger's jobDataMap.
	 * @param numberOfHoursDelayed approximate number of hours to delay trigger's execution from now
	 * @param triggerName Used to identify the trigger with which this job has fired (assumed unique)
	 * @param triggerGroup One of a possible set of groups into which jobs can be classified. 
	 * Can be used to give behavior to an entire group for operations, such as pausing, or scheduling.
	 * @throws SchedulerException
	 */
	public Date schedule(JobDetail jobDetail, List contextDataForThisTrigger, double numberOfHoursDelayed, String triggerName, String triggerGroup)
		throws SchedulerException
	{
		String jobName = jobDetail.getName();
		String jobGroup = jobDetail.getGroup();
  
		// get the simple trigger without adding the job
		SimpleTrigger trigger = getSimpleTrigger(futureTriggerKey, jobDetail, triggerName, triggerGroup, false);
  
		// add job details
		trigger.setJobName(jobName);
		trigger.setJobGroup(jobGroup);
		// Replaces the timestamped name chosen by getSimpleTrigger with the caller's plain name. A
		// repeated triggerName in the same group therefore collides and comes back as null from
		// scheduleJob.
		trigger.setName(triggerName);
		trigger.setGroup(triggerGroup);
		
		// set start time and schedule the new trigger
		long millis = Math.round(numberOfHoursDelayed * 60) * 60 * 1000;
		trigger.setStartTime(new Date(System.currentTimeMillis() + millis));
		
		// Removing the key makes a null or empty list mean "no arguments" rather than an empty
		// array.
		if ((contextDataForThisTrigger == null) || (contextDataForThisTrigger.isEmpty())) {
			trigger.getJobDataMap().remove("methodArguments");
		} else {
			// Stored as an array because the job reads "methodArguments" as the argument array of
			// its process method.
			trigger.getJobDataMap().put("methodArguments", contextDataForThisTrigger.toArray());
		}
		
		// A job that the scheduler already stores gets the new trigger alone, since adding the
		// job again would fail as already existing.
		if (getScheduler().getJobDetail(jobName, jobGroup) != null)
			return this.schedule(trigger);
		return this.schedule(jobDetail, trigger);
	}
	
	public Date schedule(Trigger trigger)
		throws SchedulerException
	{
    return scheduleJob(trigger);
	}
	
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#fireJobWithImmediateTrigger(
   *  gov.va.med.fw.scheduling.ScheduledProcessInvocationContext)
   */
  public void fireJobWithImmediateTrigger(ScheduledProcessInvocationContext invocationContext)
		throws SchedulerException
  {
    if (logger.isInfoEnabled())
    {
      logger.info("Scheduling job[" + invocationContext.getJobName() + "]" + " in group [" + invocationContext.getJobGroup() + "]" 
          + " for immediate execution");
    }

    // Uses the immediate template, so the job is stored first and only the trigger is scheduled
    // here.
    schedule(getSimpleTrigger(immediateTriggerKey, invocationContext));
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#fireJobWithImmediateTrigger(
   *  org.quartz.JobDetail)
   */
  public void fireJobWithImmediateTrigger(JobDetail job)
		throws SchedulerException
  {
    Validate.notNull(job, "A job must not be null");
    
    if (logger.isInfoEnabled())
    {
      logger.info("Scheduling job[" + job.getName() + "]" + " in group [" + job.getGroup() + "]" 
          + " for immediate execution");
    }
    
    // Passing null name and group gives "<template name>-<job name>-<millis>" in the template's
    // group.
    schedule(getSimpleTrigger(immediateTriggerKey, job, null, null, true));
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#fireJobWithImmediateTrigger(
   *  gov.va.med.fw.service.trigger.TriggerEvent)
   */
  public void fireJobWithImmediateTrigger(TriggerEvent event)
  		throws SchedulerException
  {
    // Throws ClassCastException if the payload is not a ScheduledProcessInvocationContext.
    this.fireJobWithImmediateTrigger((ScheduledProcessInvocationContext)event.getPayload());
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#unschedule(java.lang.String, java.lang.String)
   */
  public boolean unschedule(String triggerName, String groupName)
		throws SchedulerException
	{

    Trigger trigger = getTrigger(triggerName, groupName);

    // Returns false without calling the scheduler when no such trigger exists.
    return ((trigger != null) ? getScheduler().unscheduleJob(triggerName, groupName) : false);
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#reschedule(java.lang.String, java.lang.String, org.quartz.Trigger)
   */
  public Date reschedule(String triggerName, String groupName, Trigger newTrigger)
		throws SchedulerException {
    return getScheduler().rescheduleJob(triggerName, groupName, newTrigger);
  }

	/* (non-Javadoc)
	 * @see gov.va.med.fw.scheduling.SchedulingService#interrupt(java.lang.String, java.lang.String)
	 */
	public boolean interrupt(String jobName, String groupName)
		throws SchedulerException
	{
		// Only the job name is checked; groupName is passed to Quartz unchanged, including null.
		Validate.notNull(jobName, "JobName must not be null.");
	    
		if (logger.isInfoEnabled())
		{
			logger.info("Interrupting a job[" + jobName + "]" + " in group [" + groupName + "] .");
		}
		    
		return getScheduler().interrupt(jobName, groupName);
	}
  
	/* (non-Javadoc)
	 * @see gov.va.med.fw.scheduling.SchedulingService#interrupt(org.quartz.JobDetail)
	 */
	public boolean interrupt(JobDetail job)
		throws SchedulerException
	{
		Validate.notNull(job, "JobDetail must not be null.");
		return this.interrupt(job.getName(), job.getGroup());
	}
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getJobGroupNames()
   */
  public String[] getJobGroupNames()
		throws SchedulerException
  {
    return scheduler.getJobGroupNames();
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getJobNames(java.lang.String)
   */
  public String[] getJobNames(String groupName)
		throws SchedulerException
	{
    return scheduler.getJobNames(groupName);
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getTriggerGroupNames()
   */
  public String[] getTriggerGroupNames()
		throws SchedulerException
	{
    return scheduler.getTriggerGroupNames();
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getTriggerNames(java.lang.String)
   */
  public String[] getTriggerNames(String groupName)
		throws SchedulerException
	{
    return scheduler.getTriggerNames(groupName);
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getJobDetail(java.lang.String, java.lang.String)
   */
  public JobDetail getJobDetail(String jobName, String jobGroup)
		throws SchedulerException {
    return scheduler.getJobDetail(jobName, jobGroup);
  }
  
  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getTrigger(java.lang.String, java.lang.String)
   */
  public Trigger getTrigger(String triggerName, String triggerGroup)
		throws SchedulerException
	{
    return scheduler.getTrigger(triggerName, triggerGroup);
  }

  /* (non-Javadoc)
   * @see gov.va.med.fw.scheduling.SchedulingService#getTriggerStatus(java.lang.String, java.lang.String)
   */
  public TriggerStatus getTriggerStatus(String triggerName, String triggerGroup)
		throws SchedulerException
	{
    Trigger trigger = getTrigger(triggerName, triggerGroup);
    
    TriggerStatus status = new TriggerStatus();
    
    // With no trigger, the returned status keeps its defaults and has no next fire time.
    if (trigger != null)
    {
      status.setNextFireTime(trigger.getNextFireTime());
      int quartzStatus = scheduler.getTriggerState(triggerName, triggerGroup);
      
      if (quartzStatus == Trigger.STATE_NORMAL)
        status.setStatus(TriggerStatus.NORMAL_STATUS);
      else if (quartzStatus == Trigger.STATE_ERROR)
        status.setStatus("ERROR");
      else if (quartzStatus == Trigger.STATE_COMPLETE)
        status.setStatus("COMPLETE");
      else if (quartzStatus == Trigger.STATE_PAUSED)
        status.setStatus(TriggerStatus.PAUSED_STATUS);
      else if (quartzStatus == Trigger.STATE_BLOCKED)
        status.setStatus("BLOCKED");
      else
        status.setStatus(quartzStatus + "");
    }
    
    return status;
  }

	/**
	 * Helper method for getting and customizing a Trigger that is based on a SimpleTrigger.
	 * @param triggerKey Spring key for an instance of a SimpleTrigger that will be used as a template for the created trigger instance.;
	 * @param invocationContext context within which a processing method is to be invoked
	 * @return new trigger for the specified invocation context
	 */
	private SimpleTrigger getSimpleTrigger(String triggerKey, ScheduledProcessInvocationContext invocationContext)
		throws SchedulerException
	{
		try {
			// get the JobDetail
			Object jobDetailObject = getComponent(invocationContext.getJobDetailBeanName(), JobDetail.class);
			// A bean of another type becomes null, which getSimpleTrigger then rejects with a
			// wrapped exception.
			JobDetail job = jobDetailObject instanceof JobDetail ? (JobDetail)jobDetailObject : null;
  
			// Set the job name and job group.
			if (job != null) {
				job.setName(invocationContext.getJobName());
				job.setGroup(invocationContext.getJobGroup());
			}
			
			// get a SimpleTrigger for the job and add the job to the scheduler
			SimpleTrigger trigger = getSimpleTrigger(triggerKey, job, null, null, true);
			
			if (invocationContext.getInvocationArguments() != null) {
				// Arguments are stored as given, without conversion, unlike the List overload.
				trigger.getJobDataMap().put("methodArguments", invocationContext.getInvocationArguments());
			} else {
				trigger.getJobDataMap().remove("methodArguments");				
			}
			// Always set, even when the context returns null, replacing any earlier value under
			// this key.
			trigger.getJobDataMap().put("executionContext", invocationContext.getExecutionContext());
			
			return trigger;
		} catch (Throwable t) {
			InvalidConfigurationException e = new InvalidConfigurationException("Unable to get a SimpleTrigger for job", t);
			throw new SchedulerException("Unable to trigger task immediately", e);
		}
	}

	/**
	 * @param triggerKey
	 * @param job
	 * @param addJob
	 * @return A base trigger (based on a SimpleTrigger) for which overwrites all necessary values.
	 * @throws SchedulerException
	 */
	private SimpleTrigger getSimpleTrigger(String triggerKey, JobDetail job, String triggerName, String triggerGroup, boolean addJob)
		throws SchedulerException
	{
		try {
			// get a SimpleTrigger
			SimpleTrigger newTrigger = (SimpleTrigger)getComponent(triggerKey, SimpleTrigger.class);

			String baseNewTriggerName = null;
			// Overwrite the trigger name and group
			if (triggerName != null) {
				baseNewTriggerName = triggerName;
			} else {
				// With no triggerName, job must be non-null here. Setting the trigger's job below
				// needs it in every case.
				// A null job ends as a NullPointerException wrapped in the SchedulerException
				// below.
				baseNewTriggerName = newTrigger.getName() + "-" + job.getName();
			}
			newTrigger.setName(baseNewTriggerName + "-" + System.currentTimeMillis());
			if (triggerGroup != null) {
				newTrigger.setGroup(triggerGroup);
			}
			Trigger existingTrigger = scheduler.getTrigger(newTrigger.getName(), newTrigger.getGroup());

			// Make sure the trigger name is not already in use.
			while (existingTrigger != null) {
				newTrigger.setName(baseNewTriggerName + "-" + System.currentTimeMillis());
				existingTrigger = scheduler.getTrigger(newTrigger.getName(), newTrigger.getGroup());
			}
			
			// Set the job name and job group.
			newTrigger.setJobName(job.getName());
			newTrigger.setJobGroup(job.getGroup());
			
			// If we created a brand new SimpleTrigger, it needs to initialized.
			if (newTrigger instanceof InitializingBean)
			{
				((InitializingBean)newTrigger).afterPropertiesSet();
			}
			
			// Replace is true, so an existing job with the same name and group is overwritten. The
			// trigger alone is then scheduled by the caller.
			if (addJob) {
				// add or replace the job in the scheduler
				scheduler.addJob(job,  true);
			}

			return newTrigger;
		} catch (Exception e) {
			InvalidConfigurationException e2 = new InvalidConfigurationException("Unable to get a SimpleTrigger for job", e);
			throw new SchedulerException("Unable to trigger task immediately", e2);
		}
	}

	public void pauseJob(String jobName, String jobGroup) throws SchedulerException {
		scheduler.pauseJob(jobName, jobGroup);
	}
	
	public void pauseAllJobs() throws SchedulerException {
		scheduler.pauseAll();
	}
	
	public void resumeJob(String jobName, String jobGroup) throws SchedulerException {
		scheduler.resumeJob(jobName, jobGroup);
	}

	public void resumeAllJobs() throws SchedulerException {
		scheduler.resumeAll();
	}

	public void pauseTriggerGroup(String triggerGroup) throws SchedulerException {
	  scheduler.pauseTriggerGroup(triggerGroup);
	}

	public void resumeTriggerGroup(String triggerGroup) throws SchedulerException {
	  scheduler.resumeTriggerGroup(triggerGroup);
	}
}
