/*
 * JAXB binding of a deployment period with location, special operation and termination reason; the
 * propOrder list fixes the element order of the Deployment type on output.
 */
package gov.va.schema.militaryhistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deployment", propOrder = {
    "startDate",
    "endDate",
    "location",
    "specialOperation",
    "terminationRsn"
})
public class Deployment {

    // Required in the schema type only; JAXB without a schema does not enforce it, so the field
    // can still be null after unmarshalling.
    @XmlElement(name = "StartDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDate;
    // Optional, in xs:date form; a null field is simply left out of the marshalled XML.
    @XmlElement(name = "EndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endDate;
    @XmlElement(name = "Location")
    protected String location;
    // Plain strings with no schema type, so any text is accepted as is.
    @XmlElement(name = "SpecialOperation")
    protected String specialOperation;
    @XmlElement(name = "TerminationRsn")
    protected String terminationRsn;

    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public String getSpecialOperation() {
        return specialOperation;
    }

    public void setSpecialOperation(String value) {
        this.specialOperation = value;
    }

    public String getTerminationRsn() {
        return terminationRsn;
    }

    public void setTerminationRsn(String value) {
        this.terminationRsn = value;
    }

}
