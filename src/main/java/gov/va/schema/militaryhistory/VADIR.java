package gov.va.schema.militaryhistory;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, every non-static field is bound, including vaId, which carries no annotation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VADIR", propOrder = {
    "vaId",
    "oefOifIndicator",
    "retirementStatusIndicator",
    "servicePeriods"
})
public class VADIR {

    // With no @XmlElement, this binds to an element named after the field, "vaId". As a primitive
    // it is always written, and it reads 0 when the element is absent.
    protected long vaId;
    @XmlElement(name = "OefOifIndicator")
    protected String oefOifIndicator;
    @XmlElement(name = "RetirementStatusIndicator")
    protected String retirementStatusIndicator;
    // This is required by the schema. Each period becomes its own "ServicePeriods" element.
    @XmlElement(name = "ServicePeriods", required = true)
    protected List<ServicePeriod> servicePeriods;

    /**
     * Gets the value of the vaId property.
     * 
     */
    public long getVaId() {
        return vaId;
    }

    /**
     * Sets the value of the vaId property.
     * 
     */
    public void setVaId(long value) {
        this.vaId = value;
    }

    /**
     * Gets the value of the oefOifIndicator property.
     * 
     */
    public String getOefOifIndicator() {
        return oefOifIndicator;
    }

    /**
     * Sets the value of the oefOifIndicator property.
     * 
     */
    public void setOefOifIndicator(String value) {
        this.oefOifIndicator = value;
    }

    /**
     * Gets the value of the retirementStatusIndicator property.
     * 
     */
    public String getRetirementStatusIndicator() {
        return retirementStatusIndicator;
    }

    /**
     * Sets the value of the retirementStatusIndicator property.
     * 
     */
    public void setRetirementStatusIndicator(String value) {
        this.retirementStatusIndicator = value;
    }

    /**
     * Gets the value of the servicePeriods property.
     * 
     * Objects of the following type(s) are allowed in the list {@link ServicePeriod }
     * 
     * 
     */
    public List<ServicePeriod> getServicePeriods() {
        // The list is created on first access, so this never returns null. The list is returned
        // live, and there is no setter.
        if (servicePeriods == null) {
            servicePeriods = new ArrayList<ServicePeriod>();
        }
        return this.servicePeriods;
    }

}
