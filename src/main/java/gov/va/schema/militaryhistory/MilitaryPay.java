/*
 * JAXB binding of a military pay period: dates, pay type, amount and a combat-location flag,
 * written in propOrder sequence under field access.
 */
package gov.va.schema.militaryhistory;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MilitaryPay", propOrder = {
    "startDate",
    "endDate",
    "payType",
    "pay",
    "combatServiceLocation"
})
public class MilitaryPay {

    // The only element marked required; EndDate and the other object fields are optional and stay
    // null when missing.
    @XmlElement(name = "StartDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDate;
    @XmlElement(name = "EndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endDate;
    @XmlElement(name = "PayType")
    protected String payType;
    // BigDecimal keeps the amount as an exact decimal, so a value such as 1234.56 round-trips
    // without the rounding a double could add.
    @XmlElement(name = "Pay")
    protected BigDecimal pay;
    // A primitive, so it is always written and reads false when the element is absent.
    @XmlElement(name = "CombatServiceLocation")
    protected boolean combatServiceLocation;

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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String value) {
        this.payType = value;
    }

    public BigDecimal getPay() {
        return pay;
    }

    public void setPay(BigDecimal value) {
        this.pay = value;
    }

    // Named get rather than is; with field access JAXB binds the field, so the accessor name does
    // not affect the XML.
    public boolean getCombatServiceLocation() {
        return combatServiceLocation;
    }

    public void setCombatServiceLocation(boolean value) {
        this.combatServiceLocation = value;
    }

}
