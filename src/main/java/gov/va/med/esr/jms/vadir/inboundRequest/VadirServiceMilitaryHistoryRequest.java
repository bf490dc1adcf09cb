/*
 * Holds the identifying details of one person plus the request and person ids as a plain
 * serializable bean with getters and setters.
 */
package gov.va.med.esr.jms.vadir.inboundRequest;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A request for the military history of one person, sent to the service as the object of a JMS
 * ObjectMessage. The request and person ids come back in the response.
 */
public class VadirServiceMilitaryHistoryRequest implements Serializable {

	/**
	 * Sender and receiver must share this value; changing it makes deserialization of older
	 * instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4518225396178220137L;

	/**
	 * Primitive ids read as 0 when never set; the string and date fields stay null.
	 */
	private long requestId;
	private long personId;
	private String icn;
	private String ssn;
	private String lastName;
	private String firstName;
	private Date dateOfBirth;
	private String gender;

	/* ===================================
	 * Getters/Setters
	 * =================================== */

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getPersonId() {
		return personId;
	}

	public void setPersonId(long personId) {
		this.personId = personId;
	}

	public String getIcn() {
		return icn;
	}

	public void setIcn(String icn) {
		this.icn = icn;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Prints every non-static field by reflection in short prefix style, e.g.
	 * VadirServiceMilitaryHistoryRequest[requestId=1,personId=2,icn=...], so serialVersionUID is
	 * left out.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
