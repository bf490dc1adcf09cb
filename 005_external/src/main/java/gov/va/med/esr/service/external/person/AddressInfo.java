/*
 * Carries one address record for external exchange. On top of BaseAddressInfo, it adds the address
 * type code, the change date-time, effective date, source and site, a phone number, an end date, a
 * contact method with its report date, confidential address categories and a bad-address reason.
 * It holds values only: each setter stores what it is given without checks.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.person.collections.ConfidentialAddressCategoryCollection;

import java.util.Date;

/**
* AddressInfo is responsible for all address-related data.
*/
public class AddressInfo extends BaseAddressInfo{

	
	/**
	 * Fixed serialization id; changing it makes instances serialized under the current value
	 * unreadable.
	 */
	private static final long serialVersionUID = 7773926423457898837L;
	private String addressTypeCode;
    /**
     * The change time is held as a Date, while the effective date and end date are strings, so
     * their format is set by whoever fills them.
     */
    private Date addressChangeDateTime;
    private String addressChangeEffectiveDate;
    private String addressChangeSource;
    private String addressChangeSite;
    private String phoneNumber;
    private String endDate;
    private String contactMethodType;
    /**
     * Stored separately from contactMethodType; nothing here requires both to be set together.
     */
    private Date contactMethodReportDate;
    /**
     * Null until set; there is no empty default.
     */
    private ConfidentialAddressCategoryCollection confidentialAddressCategories;
    /**
     * Stored as free text without validation.
     */
    private String badAddressReason;


    public void setAddressTypeCode(String addressTypeCode){
        this.addressTypeCode = addressTypeCode;
    }

    public String getAddressTypeCode(){
        return addressTypeCode;
    }

    public void setAddressChangeDateTime(Date addressChangeDateTime){
        this.addressChangeDateTime = addressChangeDateTime;
    }

    public Date getAddressChangeDateTime(){
        return addressChangeDateTime;
    }

    public void setAddressChangeEffectiveDate(String addressChangeEffectiveDate){
        this.addressChangeEffectiveDate = addressChangeEffectiveDate;
    }

    public String getAddressChangeEffectiveDate(){
        return addressChangeEffectiveDate;
    }

    public void setAddressChangeSource(String addressChangeSource){
        this.addressChangeSource = addressChangeSource;
    }

    public String getAddressChangeSource(){
        return addressChangeSource;
    }

    public void setAddressChangeSite(String addressChangeSite){
        this.addressChangeSite = addressChangeSite;
    }

    public String getAddressChangeSite(){
        return addressChangeSite;
    }

    public void setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber(){
        return phoneNumber;
    }
    /**
     * @return Returns the endDate.
     */
    public String getEndDate()
    {
        return endDate;
    }
    /**
     * @param endDate The endDate to set.
     */
    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }
	public ConfidentialAddressCategoryCollection getConfidentialAddressCategories() {
		return confidentialAddressCategories;
	}
	
	public void setConfidentialAddressCategories(ConfidentialAddressCategoryCollection confidentialAddressCategories) {
		this.confidentialAddressCategories = confidentialAddressCategories;
	}
	
	public String getBadAddressReason() {
		return badAddressReason;
	}
	
	public void setBadAddressReason(String badAddressReason) {
		this.badAddressReason = badAddressReason;
	}

	public String getContactMethodType() {
		return contactMethodType;
	}

	public void setContactMethodType(String contactMethodType) {
		this.contactMethodType = contactMethodType;
	}

	public Date getContactMethodReportDate() {
		return contactMethodReportDate;
	}

	public void setContactMethodReportDate(Date contactMethodReportDate) {
		this.contactMethodReportDate = contactMethodReportDate;
	}


    

}
