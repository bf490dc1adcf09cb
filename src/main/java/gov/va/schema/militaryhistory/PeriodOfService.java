package gov.va.schema.militaryhistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access and propOrder apply here as well. The element order follows the list, not the order
 * of the field declarations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriodOfService", propOrder = {
    "enteredOnDutyDate",
    "releasedActiveDutyDate",
    "branchOfService",
    "separationReason",
    "characterOfService"
})
public class PeriodOfService {

    // The date schema type writes only the calendar date and an optional timezone, so any
    // time-of-day fields set on the calendar are not wanted in the output.
    @XmlElement(name = "EnteredOnDutyDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar enteredOnDutyDate;
    // The schema leaves this optional, so it may be null.
    @XmlElement(name = "ReleasedActiveDutyDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar releasedActiveDutyDate;
    // The schema requires this, but the setter does not reject null.
    @XmlElement(name = "BranchOfService", required = true)
    protected String branchOfService;
    // SeparationReason and CharacterOfService are optional and may be null.
    @XmlElement(name = "SeparationReason")
    protected String separationReason;
    @XmlElement(name = "CharacterOfService")
    protected String characterOfService;

    /**
     * Gets the value of the enteredOnDutyDate property.
     * 
     */
    public XMLGregorianCalendar getEnteredOnDutyDate() {
        return enteredOnDutyDate;
    }

    /**
     * Sets the value of the enteredOnDutyDate property.
     * 
     */
    public void setEnteredOnDutyDate(XMLGregorianCalendar value) {
        this.enteredOnDutyDate = value;
    }

    /**
     * Gets the value of the releasedActiveDutyDate property.
     * 
     */
    public XMLGregorianCalendar getReleasedActiveDutyDate() {
        return releasedActiveDutyDate;
    }

    /**
     * Sets the value of the releasedActiveDutyDate property.
     * 
     */
    public void setReleasedActiveDutyDate(XMLGregorianCalendar value) {
        this.releasedActiveDutyDate = value;
    }

    /**
     * Gets the value of the branchOfService property.
     * 
     */
    public String getBranchOfService() {
        return branchOfService;
    }

    /**
     * Sets the value of the branchOfService property.
     * 
     */
    public void setBranchOfService(String value) {
        this.branchOfService = value;
    }

    /**
     * Gets the value of the separationReason property.
     * 
     */
    public String getSeparationReason() {
        return separationReason;
    }

    /**
     * Sets the value of the separationReason property.
     * 
     */
    public void setSeparationReason(String value) {
        this.separationReason = value;
    }

    /**
     * Gets the value of the characterOfService property.
     * 
     */
    public String getCharacterOfService() {
        return characterOfService;
    }

    /**
     * Sets the value of the characterOfService property.
     * 
     */
    public void setCharacterOfService(String value) {
        this.characterOfService = value;
    }

}
