package gov.va.med.fw.scheduling;

import java.io.Serializable;
import java.util.Date;

/**
 * The state of a scheduled trigger and its next fire time; both stay null for a trigger that
 * does not exist.
 */
public class TriggerStatus implements Serializable {

	private static final long serialVersionUID = -1282419925203625183L;

	public static final String NORMAL_STATUS = "NORMAL";
	public static final String PAUSED_STATUS = "PAUSED";

	private String status;
	private Date nextFireTime;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getNextFireTime() {
		return nextFireTime;
	}

	public void setNextFireTime(Date nextFireTime) {
		this.nextFireTime = nextFireTime;
	}
}
