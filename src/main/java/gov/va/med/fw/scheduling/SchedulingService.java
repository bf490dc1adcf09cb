/*
 * Declares the operations of a scheduling service over a Quartz Scheduler: clustering and
 * trigger-key settings, scheduling a JobDetail with a Trigger, firing jobs at once, unscheduling,
 * rescheduling and interrupting them, and listing jobs, triggers and their status by name and
 * group.
 */
package gov.va.med.fw.scheduling;

import gov.va.med.fw.service.trigger.TriggerEvent;

import java.util.Date;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;

/**
 * Service for scheduling, firing and managing tasks on a scheduler.
 */
public interface SchedulingService {

	public boolean isClustered();

	public void setIsClustered(boolean flag);

	public Scheduler getScheduler();

	public void setScheduler(Scheduler scheduler);

	public String getFutureTriggerKey();

	public void setFutureTriggerKey(String futureTriggerKey);

	public String getImmediateTriggerKey();

	public void setImmediateTriggerKey(String immediateTriggerKey);

	public Date schedule(JobDetail jobDetail, Trigger trigger) throws SchedulerException;

	/**
	 * Three ways to fire a job at once: from a ScheduledProcessInvocationContext naming the
	 * JobDetail bean, job name and group; from a ready JobDetail; or from a TriggerEvent carrying
	 * a payload.
	 */
	public void fireJobWithImmediateTrigger(ScheduledProcessInvocationContext invocationContext) throws SchedulerException;

	public void fireJobWithImmediateTrigger(JobDetail job) throws SchedulerException;

	public void fireJobWithImmediateTrigger(TriggerEvent event) throws SchedulerException;

	public boolean unschedule(String triggerName, String groupName) throws SchedulerException;

	public Date reschedule(String triggerName, String groupName, Trigger newTrigger) throws SchedulerException;

	public boolean interrupt(String jobName, String groupName) throws SchedulerException;

	public boolean interrupt(JobDetail job) throws SchedulerException;

	public String[] getJobGroupNames() throws SchedulerException;

	public String[] getJobNames(String groupName) throws SchedulerException;

	public String[] getTriggerGroupNames() throws SchedulerException;

	public String[] getTriggerNames(String groupName) throws SchedulerException;

	public JobDetail getJobDetail(String jobName, String jobGroup) throws SchedulerException;

	public Trigger getTrigger(String triggerName, String triggerGroup) throws SchedulerException;

	/**
	 * Answers with a TriggerStatus holding a state string such as NORMAL or PAUSED and the next
	 * fire time.
	 */
	public TriggerStatus getTriggerStatus(String triggerName, String triggerGroup) throws SchedulerException;
}
