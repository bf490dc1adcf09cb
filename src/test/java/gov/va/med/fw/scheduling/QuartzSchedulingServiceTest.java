/*
 * Starts a Spring context built from SchedulingExample plus one extra job definition, then drives
 * QuartzSchedulingService against the live Quartz scheduler it creates. Each run of RecordingJob
 * pushes its JobExecutionContext onto the shared static queue, and the tests poll that queue with
 * a 10-second timeout to learn what ran and with which data. All tests share one scheduler and the
 * group "tests", so each uses its own job and trigger names to avoid clashing. The context must be
 * refreshed before the service bean is looked up, and it is closed once after all tests.
 */
package gov.va.med.fw.scheduling;

import static org.junit.Assert.*;

import gov.va.med.fw.example.SchedulingExample;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.util.InvalidConfigurationException;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** QuartzSchedulingService on a real Quartz scheduler, wired as the library's example wires it. */
public class QuartzSchedulingServiceTest
{
    /**
     * Static because Quartz creates RecordingJob instances from the class itself, so a run can
     * reach shared state only through a static field.
     */
    static final BlockingQueue<JobExecutionContext> runs = new LinkedBlockingQueue<JobExecutionContext>();
    static AnnotationConfigApplicationContext context;
    static QuartzSchedulingService service;

    public static class RecordingJob implements Job
    {
        public void execute(JobExecutionContext jobContext)
        {
            runs.add(jobContext);
        }
    }

    @BeforeClass
    public static void startScheduler()
    {
        context = new AnnotationConfigApplicationContext();
        context.register(SchedulingExample.class);
        // Prototype scope makes each lookup yield a new JobDetail. Durability lets Quartz keep the
        // job stored while no trigger points at it.
        context.registerBeanDefinition("recordingJobDetail", BeanDefinitionBuilder.genericBeanDefinition(JobDetail.class)
                .setScope("prototype").addPropertyValue("jobClass", RecordingJob.class)
                .addPropertyValue("durability", Boolean.TRUE).getBeanDefinition());
        context.refresh();
        service = context.getBean(QuartzSchedulingService.class);
    }

    @AfterClass
    public static void stopScheduler()
    {
        context.close();
    }

    /**
     * Builds an invocation whose arguments and execution context the tests later expect to find in
     * the job's merged data map.
     */
    static ScheduledProcessInvocationContext invocation(String jobBean, String jobName)
    {
        ScheduledProcessInvocationContext invocation = new ScheduledProcessInvocationContext();
        invocation.setJobDetailBeanName(jobBean);
        invocation.setJobName(jobName);
        invocation.setJobGroup("tests");
        invocation.setInvocationArguments(new Object[] {"a", Integer.valueOf(1)});
        invocation.setExecutionContext("ctx");
        return invocation;
    }

    @Test
    public void fireAtOnceRunsTheJobWithItsArguments() throws Exception
    {
        service.fireJobWithImmediateTrigger(invocation("recordingJobDetail", "now"));
        JobExecutionContext run = runs.poll(10, TimeUnit.SECONDS);
        assertNotNull(run);
        assertEquals("tests.now", run.getJobDetail().getFullName());
        // The invocation's arguments are expected under the "methodArguments" key and its context
        // under "executionContext".
        assertArrayEquals(new Object[] {"a", Integer.valueOf(1)}, (Object[]) run.getMergedJobDataMap().get("methodArguments"));
        assertEquals("ctx", run.getMergedJobDataMap().get("executionContext"));
        assertTrue(run.getTrigger().getName().startsWith("immediateTrigger-now-"));
        assertNotNull(service.getJobDetail("now", "tests"));
        assertTrue(Arrays.asList(service.getJobNames("tests")).contains("now"));

        // The same call also accepts a TriggerEvent and takes the invocation from its payload.
        TriggerEvent event = new TriggerEvent();
        event.setPayload(invocation("recordingJobDetail", "byEvent"));
        service.fireJobWithImmediateTrigger(event);
        assertEquals("tests.byEvent", runs.poll(10, TimeUnit.SECONDS).getJobDetail().getFullName());

        // The Quartz constructor arguments are name, group, class, volatility, durability and
        // recovery. A bare JobDetail with no invocation carries no arguments, as checked below.
        service.fireJobWithImmediateTrigger(new JobDetail("plain", "tests", RecordingJob.class, false, true, false));
        run = runs.poll(10, TimeUnit.SECONDS);
        assertEquals("tests.plain", run.getJobDetail().getFullName());
        assertNull(run.getMergedJobDataMap().get("methodArguments"));

        try
        {
            // With no bean of that name, the failure is expected as a SchedulerException wrapping
            // InvalidConfigurationException.
            service.fireJobWithImmediateTrigger(invocation("noSuchJobDetail", "missing"));
            fail();
        }
        catch (SchedulerException e)
        {
            assertTrue(e.getCause() instanceof InvalidConfigurationException);
        }
    }

    @Test
    public void delayedScheduleWaitsAndCanBePausedAndRemoved() throws Exception
    {
        long before = System.currentTimeMillis();
        JobDetail job = new JobDetail("later", "tests", RecordingJob.class);
        // The delay is in hours: 1.0 / 60 hour is 60 000 ms, so the first fire must be at least 59
        // 000 ms after the start time. The 1 s slack covers clock steps.
        Date first = service.schedule(job, Arrays.asList("x", "y"), 1.0 / 60, "laterTrigger", "tests");
        assertTrue(first.getTime() >= before + 59000);
        Trigger trigger = service.getTrigger("laterTrigger", "tests");
        assertArrayEquals(new Object[] {"x", "y"}, (Object[]) trigger.getJobDataMap().get("methodArguments"));
        assertEquals(TriggerStatus.NORMAL_STATUS, service.getTriggerStatus("laterTrigger", "tests").getStatus());
        // A null argument list is accepted. It adds a second trigger for the same job.
        assertNotNull(service.schedule(job, null, 2.0 / 60, "secondTrigger", "tests"));
        assertNotNull(service.getTrigger("secondTrigger", "tests"));

        // Pausing the job pauses its triggers, which shows up in the trigger's status.
        service.pauseJob("later", "tests");
        assertEquals(TriggerStatus.PAUSED_STATUS, service.getTriggerStatus("laterTrigger", "tests").getStatus());
        service.resumeJob("later", "tests");
        assertEquals(TriggerStatus.NORMAL_STATUS, service.getTriggerStatus("laterTrigger", "tests").getStatus());

        // Scheduling with a trigger name that is already registered is expected to return null,
        // not replace the trigger.
        assertNull(service.schedule(job, trigger));

        SimpleTrigger moved = new SimpleTrigger("laterTrigger", "tests", new Date(System.currentTimeMillis() + 3600000L));
        moved.setJobName("later");
        moved.setJobGroup("tests");
        // Rescheduling returns the new trigger's first fire time, here its start time one hour
        // ahead.
        assertEquals(moved.getStartTime(), service.reschedule("laterTrigger", "tests", moved));

        assertTrue(service.unschedule("laterTrigger", "tests"));
        // The second call finds no trigger and returns false. After that, the status object exists
        // but has a null status and no next fire time.
        assertFalse(service.unschedule("laterTrigger", "tests"));
        TriggerStatus gone = service.getTriggerStatus("laterTrigger", "tests");
        assertNull(gone.getStatus());
        assertNull(gone.getNextFireTime());
        assertFalse(service.interrupt("later", "tests"));
    }

    @Test
    public void longTriggerNamesAreCutFromTheFront() throws Exception
    {
        // The job must be durable, since addJob stores it with no trigger. Replace=true lets
        // reruns overwrite it.
        service.getScheduler().addJob(new JobDetail("named", "tests", RecordingJob.class, false, true, false), true);
        // 30 "n"s plus 80 "k"s make 110 characters. The service keeps only the trailing 80, so the
        // trigger is found under the 80 "k"s.
        String name = StringUtils.repeat("n", 30) + StringUtils.repeat("k", 80);
        SimpleTrigger trigger = new SimpleTrigger(name, "tests", new Date(System.currentTimeMillis() + 3600000L));
        trigger.setJobName("named");
        trigger.setJobGroup("tests");
        assertNotNull(service.schedule(trigger));
        assertNotNull(service.getTrigger(StringUtils.repeat("k", 80), "tests"));
        assertTrue(Arrays.asList(service.getTriggerGroupNames()).contains("tests"));
    }

    @Test
    public void configurationIsChecked() throws Exception
    {
        QuartzSchedulingService unconfigured = new QuartzSchedulingService();
        // Both trigger keys are set so that only the missing scheduler can fail the check.
        unconfigured.setImmediateTriggerKey("immediateTrigger");
        unconfigured.setFutureTriggerKey("futureTrigger");
        try
        {
            unconfigured.afterPropertiesSet();
            fail();
        }
        catch (IllegalArgumentException e)
        {
            assertEquals("A scheduler must be configured", e.getMessage());
        }
        try
        {
            // A null job name is rejected before the scheduler is consulted.
            service.interrupt((String) null, "tests");
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
    }
}
