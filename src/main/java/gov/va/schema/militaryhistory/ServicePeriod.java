package gov.va.schema.militaryhistory;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The propOrder list must name every bound field, and in the order they appear in XML. Adding a
 * field without listing it here makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServicePeriod", propOrder = {
    "startDate",
    "endDate",
    "branchOfService",
    "personnelCategory",
    "characterOfService",
    "activations",
    "militaryPayments",
    "deployments"
})
public class ServicePeriod {

    // StartDate is required by the schema. It uses the date type, so only the calendar date is
    // written.
    @XmlElement(name = "StartDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDate;
    // EndDate is optional and may be null.
    @XmlElement(name = "EndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endDate;
    // BranchOfService and PersonnelCategory are required by the schema. Their setters do not
    // enforce that.
    @XmlElement(name = "BranchOfService", required = true)
    protected String branchOfService;
    @XmlElement(name = "PersonnelCategory", required = true)
    protected String personnelCategory;
    @XmlElement(name = "CharacterOfService")
    protected String characterOfService;
    // For a List field, each item is written as its own repeated "Activations" element, with no
    // wrapping element. The same holds for the other two lists.
    @XmlElement(name = "Activations")
    protected List<Activation> activations;
    @XmlElement(name = "MilitaryPayments")
    protected List<MilitaryPay> militaryPayments;
    @XmlElement(name = "Deployments")
    protected List<Deployment> deployments;

    /**
     * Gets the value of the startDate property.
     * 
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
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
     * Gets the value of the personnelCategory property.
     * 
     */
    public String getPersonnelCategory() {
        return personnelCategory;
    }

    /**
     * Sets the value of the personnelCategory property.
     * 
     */
    public void setPersonnelCategory(String value) {
        this.personnelCategory = value;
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

    /**
     * Gets the value of the activations property.
     * 
     * Objects of the following type(s) are allowed in the list {@link Activation }
     * 
     * 
     */
    public List<Activation> getActivations() {
        // The list is created on first access, so this never returns null. The returned list is
        // live, and because there is no setter, adding to it is the only way to fill it.
        if (activations == null) {
            activations = new ArrayList<Activation>();
        }
        return this.activations;
    }

    /**
     * Gets the value of the militaryPayments property.
     * 
     * Objects of the following type(s) are allowed in the list {@link MilitaryPay }
     * 
     * 
     */
    public List<MilitaryPay> getMilitaryPayments() {
        // This follows the same rule: created on first access and returned live.
        if (militaryPayments == null) {
            militaryPayments = new ArrayList<MilitaryPay>();
        }
        return this.militaryPayments;
    }

    /**
     * Gets the value of the deployments property.
     * 
     * Objects of the following type(s) are allowed in the list {@link Deployment }
     * 
     * 
     */
    public List<Deployment> getDeployments() {
        // This follows the same rule: created on first access and returned live.
        if (deployments == null) {
            deployments = new ArrayList<Deployment>();
        }
        return this.deployments;
    }

}
