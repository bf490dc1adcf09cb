package gov.va.med.fw.scheduling;

import java.io.Serializable;

/**
 * What a scheduled process is run with: the bean name of its JobDetail template, the name and
 * group the job gets, the arguments for its process method and the context it executes in.
 */
public class ScheduledProcessInvocationContext implements Serializable {

	private static final long serialVersionUID = 8160436727826417723L;

	private String jobDetailBeanName;
	private String jobName;
	private String jobGroup;
	private Object invocationArguments;
	private Object executionContext;

	public String getJobDetailBeanName() {
		return jobDetailBeanName;
	}

	public void setJobDetailBeanName(String jobDetailBeanName) {
		this.jobDetailBeanName = jobDetailBeanName;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobGroup() {
		return jobGroup;
	}

	public void setJobGroup(String jobGroup) {
		this.jobGroup = jobGroup;
	}

	public Object getInvocationArguments() {
		return invocationArguments;
	}

	public void setInvocationArguments(Object invocationArguments) {
		this.invocationArguments = invocationArguments;
	}

	public Object getExecutionContext() {
		return executionContext;
	}

	public void setExecutionContext(Object executionContext) {
		this.executionContext = executionContext;
	}
}
