/*
 * Pairs a monetary benefit type string with a Boolean indicator. Both start as null, so an unset
 * indicator stays distinct from an explicit false.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;

public class MonetaryBenefitInfo extends ExternalComponent
{
   private static final long        serialVersionUID          = -9108651424639547758L;

   private String                   type                      = null;
   /**
    * Unboxing this to a boolean while it is null throws a NullPointerException.
    */
   private Boolean                  monetaryBenefitIndicator  = null;


   public Boolean getMonetaryBenefitIndicator()
   {
      return monetaryBenefitIndicator;
   }


   public void setMonetaryBenefitIndicator(Boolean monetaryBenefitIndicator)
   {
      this.monetaryBenefitIndicator = monetaryBenefitIndicator;
   }


   /**
    * @return Returns the type.
    */
   public String getType()
   {
      return type;
   }


   /**
    * @param type The type to set.
    */
   public void setType(String type)
   {
      this.type = type;
   }
   
}
