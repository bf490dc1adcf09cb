/*
 * Groups a person's demographic data into one value object: contact details, races, marital
 * status, ethnicity, religion, claim folder, preferred facilities and the appointment request. Its
 * getters and setters store and return each field exactly as given, with no validation or copying.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.PreferredFacilityCollection;
import gov.va.med.esr.service.external.person.collections.RaceCollection;

import java.util.Date;

public class DemographicInfo extends ExternalComponent
{
   /**
    * A fixed ID that Java serialization uses in place of a hash computed from the class.
    */
   private static final long serialVersionUID = 458542862352323528L;
   
   private ContactInfo contactInfo;
   /**
    * Null until setRaces is called; there is no empty default collection.
    */
   private RaceCollection races;
   /**
    * These three fields start as explicit nulls, which matches the Java default for the other
    * fields, so an unset value reads as null.
    */
   private String maritalStatus = null;
   private String ethnicity = null;
   private String religion = null;
   private String claimFolderNumber;
   private String claimFolderLocation;
   /**
    * Kept apart from preferredFacilities. Nothing here keeps the single value and the collection
    * in step, so callers must set each one they need.
    */
   private String preferredFacility;
   /**
    * A Boolean rather than a boolean, giving three states: null when never set, plus true or
    * false.
    */
   private Boolean appointmentRequestResponse;
   /**
    * The setter stores the caller's Date reference, so changing that Date afterwards also changes
    * the value held here.
    */
   private Date appointmentRequestDate;
   private PreferredFacilityCollection preferredFacilities;

   public ContactInfo getContactInfo()
   {
      return contactInfo;
   }


   public void setContactInfo(ContactInfo contactInfo)
   {
      this.contactInfo = contactInfo;
   }


   public Date getAppointmentRequestDate()
   {
      return appointmentRequestDate;
   }


   public void setAppointmentRequestDate(Date appointmentRequestDate)
   {
      this.appointmentRequestDate = appointmentRequestDate;
   }


   public Boolean getAppointmentRequestResponse()
   {
      return appointmentRequestResponse;
   }


   public void setAppointmentRequestResponse(Boolean appointmentRequestResponse)
   {
      this.appointmentRequestResponse = appointmentRequestResponse;
   }


   public String getClaimFolderLocation()
   {
      return claimFolderLocation;
   }


   public void setClaimFolderLocation(String claimFolderLocation)
   {
      this.claimFolderLocation = claimFolderLocation;
   }


   public String getClaimFolderNumber()
   {
      return claimFolderNumber;
   }


   public void setClaimFolderNumber(String claimFolderNumber)
   {
      this.claimFolderNumber = claimFolderNumber;
   }


   public String getEthnicity()
   {
      return ethnicity;
   }


   public void setEthnicity(String ethnicity)
   {
      this.ethnicity = ethnicity;
   }


   public String getMaritalStatus()
   {
      return maritalStatus;
   }


   public void setMaritalStatus(String maritalStatus)
   {
      this.maritalStatus = maritalStatus;
   }


   public String getPreferredFacility()
   {
      return preferredFacility;
   }


   public void setPreferredFacility(String preferredFacility)
   {
      this.preferredFacility = preferredFacility;
   }


   public RaceCollection getRaces()
   {
      return races;
   }


   public void setRaces(RaceCollection races)
   {
      this.races = races;
   }


   public String getReligion()
   {
      return religion;
   }


   public void setReligion(String religion)
   {
      this.religion = religion;
   }


   /**
    * @return Returns the preferredFacilities.
    */
   public PreferredFacilityCollection getPreferredFacilities()
   {
      return preferredFacilities;
   }


   /**
    * @param preferredFacilities The preferredFacilities to set.
    */
   public void setPreferredFacilities(PreferredFacilityCollection preferredFacilities)
   {
      this.preferredFacilities = preferredFacilities;
   }
}
