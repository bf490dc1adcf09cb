/*
 * Inherits all its state from RelationInfo and adds only its own serialization ID.
 */
package gov.va.med.esr.service.external.person;

public class DependentInfo extends RelationInfo
{
   private static final long serialVersionUID = 3835375053579786140L;

   
}
