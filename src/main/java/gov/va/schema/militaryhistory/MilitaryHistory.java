package gov.va.schema.militaryhistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The order in propOrder is the order the elements are written in. It must keep naming the fields
 * exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MilitaryHistory", propOrder = {
    "icn",
    "queryId",
    "returnStatus",
    "vadir",
    "birls"
})
public class MilitaryHistory {

    // ICN, QueryId and ReturnStatus are required by the schema. The setters still accept null, and
    // marshalling will not add the missing values.
    @XmlElement(name = "ICN", required = true)
    protected String icn;
    @XmlElement(name = "QueryId", required = true)
    protected String queryId;
    @XmlElement(name = "ReturnStatus", required = true)
    protected String returnStatus;
    // VADIR and BIRLS are optional, so either may be null after unmarshalling. Callers must check
    // before reading them.
    @XmlElement(name = "VADIR")
    protected VADIR vadir;
    @XmlElement(name = "BIRLS")
    protected BIRLS birls;

    /**
     * Gets the value of the icn property.
     * 
     */
    public String getICN() {
        return icn;
    }

    /**
     * Sets the value of the icn property.
     * 
     */
    public void setICN(String value) {
        this.icn = value;
    }

    /**
     * Gets the value of the queryId property.
     * 
     */
    public String getQueryId() {
        return queryId;
    }

    /**
     * Sets the value of the queryId property.
     * 
     */
    public void setQueryId(String value) {
        this.queryId = value;
    }

    /**
     * Gets the value of the returnStatus property.
     * 
     */
    public String getReturnStatus() {
        return returnStatus;
    }

    /**
     * Sets the value of the returnStatus property.
     * 
     */
    public void setReturnStatus(String value) {
        this.returnStatus = value;
    }

    /**
     * Gets the value of the vadir property.
     * 
     */
    public VADIR getVADIR() {
        return vadir;
    }

    /**
     * Sets the value of the vadir property.
     * 
     */
    public void setVADIR(VADIR value) {
        this.vadir = value;
    }

    /**
     * Gets the value of the birls property.
     * 
     */
    public BIRLS getBIRLS() {
        return birls;
    }

    /**
     * Sets the value of the birls property.
     * 
     */
    public void setBIRLS(BIRLS value) {
        this.birls = value;
    }

}
