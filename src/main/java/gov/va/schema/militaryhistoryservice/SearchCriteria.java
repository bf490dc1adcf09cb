/*
 * JAXB root element for a search request, identifying a person by ICN, SSN, name, date of birth
 * and gender; every element is optional, so a request may carry any subset.
 */
package gov.va.schema.militaryhistoryservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The criteria of a military history search; the request element of the VADIR service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCriteria", propOrder = {
    "icn",
    "ssn",
    "lastName",
    "firstName",
    "dateOfBirth",
    "gender"
})
@XmlRootElement(name = "SearchCriteria")
public class SearchCriteria {

    @XmlElement(name = "ICN")
    protected String icn;
    @XmlElement(name = "SSN")
    protected String ssn;
    @XmlElement(name = "LastName")
    protected String lastName;
    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "DateOfBirth")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfBirth;
    @XmlElement(name = "Gender")
    protected String gender;

    // The accessor names use upper-case ICN and SSN while the fields are lower-case; field access
    // binds the fields, so these names are independent of the XML names.
    public String getICN() {
        return icn;
    }

    public void setICN(String value) {
        this.icn = value;
    }

    public String getSSN() {
        return ssn;
    }

    public void setSSN(String value) {
        this.ssn = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    // First name, date of birth and gender are marshalled from their fields directly, so setting
    // them is enough for them to appear in the request.
    public void setFirstName(String value) {
        this.firstName = value;
    }

    public void setDateOfBirth(XMLGregorianCalendar value) {
        this.dateOfBirth = value;
    }

    public void setGender(String value) {
        this.gender = value;
    }

}
