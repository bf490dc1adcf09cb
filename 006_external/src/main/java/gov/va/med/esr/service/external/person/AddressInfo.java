package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.person.collections.ConfidentialAddressCategoryCollection;

import java.util.Date;

/**
 * Every field here may be null, and no setter checks format or range.
 */
public class AddressInfo extends BaseAddressInfo
{
   private static final long serialVersionUID = 7773926423457898837L;

   /**
    * Essential ID/address type code:
    *   1 = Current
    *   2 = Permanent
    *   3 = B
    *   4 = C
    *   5 = D
    * 
    */
   private String addressTypeCode;
   /**
    * Essential date/time stamp
    *   date/time address was submitted for checking
    *   (YYYYMMDDHHMMSS)
    */
   private Date addressChangeDateTime;
   /**
    * Essential date/time address was checked for beneficiary if status code is:
    *   1 = yes, positive returned
    *   2 = no bad address indicator found
    *   3 = address lookup error
    *   (YYYYMMDDHHMMSS)
    */
   private String addressChangeEffectiveDate;
   /**
    * Essential information system/ server of last address change
    */
   private String addressChangeSource;
   /**
    * Essential local VAMC's address change site
    * 
    * (this is used by an IFR or an employee in a VAMC to update/view an address) 
    */
   private String addressChangeSite;
   /**
    * Optional
    */
   private String phoneNumber;
   
   
   /**
    * Essential effective date from ESR
    */
   private String endDate;
   
   /**
    * The reason this address was tagged as bad
    */
   private String badAddressReason;

   /**
    * Optional confidential address categories
    */
   private ConfidentialAddressCategoryCollection ConfidentialAddressCategories;
   
   
   /**
    * Any string is accepted. Codes outside those listed on the field are not rejected.
    */
   public void setAddressTypeCode(String addressTypeCode)
   {
      this.addressTypeCode = addressTypeCode;
   }


   public String getAddressTypeCode()
   {
      return addressTypeCode;
   }


   /**
    * The change time is kept as a Date, while the effective date and end date are kept as Strings.
    * This class converts between none of them.
    */
   public void setAddressChangeDateTime(Date addressChangeDateTime)
   {
      this.addressChangeDateTime = addressChangeDateTime;
   }


   public Date getAddressChangeDateTime()
   {
      return addressChangeDateTime;
   }


   /**
    * Stored as given. The YYYYMMDDHHMMSS form is not parsed or checked here.
    */
   public void setAddressChangeEffectiveDate(String addressChangeEffectiveDate)
   {
      this.addressChangeEffectiveDate = addressChangeEffectiveDate;
   }


   public String getAddressChangeEffectiveDate()
   {
      return addressChangeEffectiveDate;
   }


   public void setAddressChangeSource(String addressChangeSource)
   {
      this.addressChangeSource = addressChangeSource;
   }


   public String getAddressChangeSource()
   {
      return addressChangeSource;
   }


   public void setAddressChangeSite(String addressChangeSite)
   {
      this.addressChangeSite = addressChangeSite;
   }


   public String getAddressChangeSite()
   {
      return addressChangeSite;
   }


   public void setPhoneNumber(String phoneNumber)
   {
      this.phoneNumber = phoneNumber;
   }


   public String getPhoneNumber()
   {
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


   public ConfidentialAddressCategoryCollection getConfidentialAddressCategories()
   {
      return ConfidentialAddressCategories;
   }


   /**
    * Keeps the caller's collection reference, so later changes to it show through the getter.
    */
   public void setConfidentialAddressCategories(ConfidentialAddressCategoryCollection confidentialAddressCategories)
   {
      ConfidentialAddressCategories = confidentialAddressCategories;
   }


   public String getBadAddressReason()
   {
      return badAddressReason;
   }


   /**
    * Free text. Nothing in this class ties it to the status codes on addressChangeEffectiveDate.
    */
   public void setBadAddressReason(String badAddressReason)
   {
      this.badAddressReason = badAddressReason;
   }
}
