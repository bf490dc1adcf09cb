package gov.va.med.fw.service.trigger;

import java.io.Serializable;

/**
 * An event that triggers a process; its payload tells the process what to do.
 */
public class TriggerEvent implements Serializable {

	private static final long serialVersionUID = -6403195813427710536L;

	private Object payload;

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}
}
