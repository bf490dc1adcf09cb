package gov.va.schema.militaryhistory;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB binds the annotated fields directly, not the getters. propOrder fixes
 * the element order on marshalling, so a renamed field must also be renamed in that list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BIRLS", propOrder = {
    "purpleHeartInd",
    "disabilityInd",
    "medalOfHonorInd",
    "vadsInd",
    "recurServiceNumber",
    "verifiedSvcDataInd",
    "periodOfService"
})
public class BIRLS {

    @XmlElement(name = "PurpleHeartInd")
    protected String purpleHeartInd;
    @XmlElement(name = "DisabilityInd")
    protected String disabilityInd;
    @XmlElement(name = "MedalOfHonorInd")
    protected String medalOfHonorInd;
    @XmlElement(name = "VADSInd")
    protected String vadsInd;
    // There is no setter for this list. Callers fill it through the list that
    // getRecurServiceNumber returns.
    @XmlElement(name = "RecurServiceNumber")
    protected List<String> recurServiceNumber;
    @XmlElement(name = "VerifiedSvcDataInd")
    protected String verifiedSvcDataInd;
    // The schema requires at least one PeriodOfService, but nothing here enforces that. The field
    // stays null until the getter first runs.
    @XmlElement(name = "PeriodOfService", required = true)
    protected List<PeriodOfService> periodOfService;

    /**
     * Gets the value of the purpleHeartInd property.
     * 
     */
    public String getPurpleHeartInd() {
        return purpleHeartInd;
    }

    /**
     * Sets the value of the purpleHeartInd property.
     * 
     */
    public void setPurpleHeartInd(String value) {
        this.purpleHeartInd = value;
    }

    /**
     * Gets the value of the disabilityInd property.
     * 
     */
    public String getDisabilityInd() {
        return disabilityInd;
    }

    /**
     * Sets the value of the disabilityInd property.
     * 
     */
    public void setDisabilityInd(String value) {
        this.disabilityInd = value;
    }

    /**
     * Gets the value of the medalOfHonorInd property.
     * 
     */
    public String getMedalOfHonorInd() {
        return medalOfHonorInd;
    }

    /**
     * Sets the value of the medalOfHonorInd property.
     * 
     */
    public void setMedalOfHonorInd(String value) {
        this.medalOfHonorInd = value;
    }

    /**
     * Gets the value of the vadsInd property.
     * 
     */
    public String getVADSInd() {
        return vadsInd;
    }

    /**
     * Sets the value of the vadsInd property.
     * 
     */
    public void setVADSInd(String value) {
        this.vadsInd = value;
    }

    /**
     * Gets the value of the recurServiceNumber property.
     * 
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getRecurServiceNumber() {
        // The list is created on first access, so this never returns null. The live list is
        // returned, and changes to it become part of this object.
        if (recurServiceNumber == null) {
            recurServiceNumber = new ArrayList<String>();
        }
        return this.recurServiceNumber;
    }

    /**
     * Gets the value of the verifiedSvcDataInd property.
     * 
     */
    public String getVerifiedSvcDataInd() {
        return verifiedSvcDataInd;
    }

    /**
     * Sets the value of the verifiedSvcDataInd property.
     * 
     */
    public void setVerifiedSvcDataInd(String value) {
        this.verifiedSvcDataInd = value;
    }

    /**
     * Gets the value of the periodOfService property.
     * 
     * Objects of the following type(s) are allowed in the list {@link PeriodOfService }
     * 
     * 
     */
    public List<PeriodOfService> getPeriodOfService() {
        // This is also created on first access and returned live. Adding to it is the only way to
        // set periods.
        if (periodOfService == null) {
            periodOfService = new ArrayList<PeriodOfService>();
        }
        return this.periodOfService;
    }

}
