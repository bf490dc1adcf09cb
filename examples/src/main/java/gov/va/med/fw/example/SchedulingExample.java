/*
 * Builds a Spring context whose bean methods supply a started RAM-store Quartz scheduler,
 * prototype trigger and job-detail templates, and a QuartzSchedulingService tied to that scheduler
 * and to the two template keys. main fires one job through the service at once, schedules a second
 * with a delay, prints that trigger's status, then waits on a shared latch until both runs of
 * PrintingJob have counted it down or two minutes pass. Closing the context shuts the scheduler
 * down.
 */
package gov.va.med.fw.example;

import gov.va.med.fw.scheduling.QuartzSchedulingService;
import gov.va.med.fw.scheduling.ScheduledProcessInvocationContext;
import gov.va.med.fw.scheduling.TriggerStatus;

import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Example of the scheduling service: a Spring context with a RAM Quartz scheduler and the two
 * template triggers; one job fired at once through QuartzSchedulingService and one scheduled about
 * a minute later with arguments, and the trigger status printed.
 */
@Component // holds the @Bean methods without a proxy of its own
public class SchedulingExample {

	/**
	 * Static because Quartz makes a fresh PrintingJob instance for every run; two counts for the
	 * two jobs main starts.
	 */
	static final CountDownLatch runs = new CountDownLatch(2);

	/** The job: prints what it was run with. */
	public static class PrintingJob implements Job {
		public void execute(JobExecutionContext context) {
			// The merged map is the job's data overlaid with the trigger's, so a key set on both
			// gives the trigger's value; a key present in neither prints as null.
			JobDataMap data = context.getMergedJobDataMap();
			Object arguments = data.get("methodArguments");
			// An Object[] is expanded with Arrays.toString, e.g. [monthly report, 12]; anything
			// else, such as the List passed to schedule, prints through its own toString.
			System.out.println("Job " + context.getJobDetail().getFullName() + " ran by trigger "
					+ context.getTrigger().getFullName() + " with arguments "
					+ (arguments instanceof Object[] ? Arrays.toString((Object[]) arguments) : arguments)
					+ " and execution context " + data.get("executionContext"));
			runs.countDown();
		}
	}

	/**
	 * destroyMethod makes context.close() call shutdown on the scheduler.
	 */
	@Bean(destroyMethod = "shutdown")
	public Scheduler scheduler() throws SchedulerException {
		Properties settings = new Properties();
		settings.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, "example");
		settings.setProperty(StdSchedulerFactory.PROP_JOB_STORE_CLASS, "org.quartz.simpl.RAMJobStore");
		settings.setProperty(StdSchedulerFactory.PROP_THREAD_POOL_CLASS, "org.quartz.simpl.SimpleThreadPool");
		// Two worker threads, so both jobs can run at the same time.
		settings.setProperty("org.quartz.threadPool.threadCount", "2");
		settings.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		Scheduler scheduler = new StdSchedulerFactory(settings).getScheduler();
		scheduler.start();
		return scheduler;
	}

	/**
	 * Prototype scope hands out a new trigger on each lookup; the bean name equals the key given
	 * to the service below.
	 */
	@Bean
	@Scope("prototype")
	public SimpleTrigger immediateTrigger() {
		return new SimpleTrigger("immediateTrigger", "example");
	}

	@Bean
	@Scope("prototype")
	public SimpleTrigger futureTrigger() {
		return new SimpleTrigger("futureTrigger", "example");
	}

	@Bean
	@Scope("prototype")
	public JobDetail printingJobDetail() {
		JobDetail job = new JobDetail();
		job.setJobClass(PrintingJob.class);
		// Durable, so Quartz keeps the job stored even when no trigger points at it.
		job.setDurability(true);
		return job;
	}

	@Bean
	public QuartzSchedulingService schedulingService(Scheduler scheduler) {
		QuartzSchedulingService service = new QuartzSchedulingService();
		service.setScheduler(scheduler);
		service.setImmediateTriggerKey("immediateTrigger");
		service.setFutureTriggerKey("futureTrigger");
		return service;
	}

	public static void main(String[] args) throws Exception {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SchedulingExample.class);
		try {
			QuartzSchedulingService service = context.getBean(QuartzSchedulingService.class);

			ScheduledProcessInvocationContext now = new ScheduledProcessInvocationContext();
			now.setJobDetailBeanName("printingJobDetail");
			now.setJobName("reportNow");
			now.setJobGroup("example");
			now.setInvocationArguments(new Object[] {"monthly report", Integer.valueOf(12)});
			now.setExecutionContext("user=example");
			service.fireJobWithImmediateTrigger(now);

			JobDetail later = new JobDetail("reportLater", "example", PrintingJob.class);
			// 1.0 / 60 is a double, about 0.0167; written 1 / 60 it would be integer division and
			// give 0.
			service.schedule(later, Arrays.asList("yearly report", Integer.valueOf(2026)), 1.0 / 60, "laterTrigger", "example");
			// Looked up by the same trigger name and group passed to schedule just above.
			TriggerStatus status = service.getTriggerStatus("laterTrigger", "example");
			System.out.println("Trigger example.laterTrigger is " + status.getStatus() + ", next fire time "
					+ status.getNextFireTime() + "; waiting for it");

			// Waits for both counts; the timeout leaves room for the delayed job.
			if (!runs.await(2, TimeUnit.MINUTES))
				System.out.println("The jobs did not run");
		} finally {
			context.close();
		}
	}
}
