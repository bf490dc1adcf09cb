/*
 * Holds a person's military service data: the disability retirement and discharge flags, a combat
 * veteran eligibility end date, combat episodes, service site records and the shadIndicator flag.
 * Each field is stored and returned as given by its getter and setter.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.CombatEpisodeCollection;
import gov.va.med.esr.service.external.person.collections.MilitaryServiceSiteRecordCollection;

import java.util.Date;

public class MilitaryServiceInfo extends ExternalComponent
{
   private static final long serialVersionUID = -1113512369876709455L;
   
   /**
    * These Boolean wrappers have three states and are null when never set. Unboxing one of them to
    * a boolean while it is null throws a NullPointerException.
    */
   private Boolean disabilityRetirementIndicator = null;
   private Boolean dischargeDueToDisability = null;
   /**
    * The setter keeps the caller's Date reference, so later changes to that Date show through this
    * object.
    */
   private Date     combatVeteranEligibilityEndDate = null;
   /**
    * Both collections are null until set, not empty, so iterating them without a check throws a
    * NullPointerException.
    */
   private CombatEpisodeCollection combatEpisodes  = null;
   private MilitaryServiceSiteRecordCollection militaryServiceSiteRecords = null;
   /**
    * It has no explicit initializer, but like the other fields it defaults to null.
    */
   private Boolean shadIndicator;


   public Date getCombatVeteranEligibilityEndDate()
   {
      return combatVeteranEligibilityEndDate;
   }


   public void setCombatVeteranEligibilityEndDate(Date combatVeteranEligibilityEndDate)
   {
      this.combatVeteranEligibilityEndDate = combatVeteranEligibilityEndDate;
   }


   public Boolean getDisabilityRetirementIndicator()
   {
      return disabilityRetirementIndicator;
   }


   public void setDisabilityRetirementIndicator(Boolean disabilityRetirementIndicator)
   {
      this.disabilityRetirementIndicator = disabilityRetirementIndicator;
   }


   public Boolean getDischargeDueToDisability()
   {
      return dischargeDueToDisability;
   }


   public void setDischargeDueToDisability(Boolean dischargeDueToDisability)
   {
      this.dischargeDueToDisability = dischargeDueToDisability;
   }


   public CombatEpisodeCollection getCombatEpisodes()
   {
     return combatEpisodes;
   }


   public void setCombatEpisodes(CombatEpisodeCollection combatEpisodes)
   {
     this.combatEpisodes = combatEpisodes;
   }


   public MilitaryServiceSiteRecordCollection getMilitaryServiceSiteRecords()
   {
     return militaryServiceSiteRecords;
   }


   public void setMilitaryServiceSiteRecords(MilitaryServiceSiteRecordCollection militaryServiceSiteRecords)
   {
     this.militaryServiceSiteRecords = militaryServiceSiteRecords;
   }


   /**
    * @return shadIndicator
    */
   public Boolean getShadIndicator()
   {
      return shadIndicator;
   }


   /**
    * @param shadIndicator the shadIndicator to set
    */
   public void setShadIndicator(Boolean shadIndicator)
   {
      this.shadIndicator = shadIndicator;
   }
}
