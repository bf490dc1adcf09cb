/*
 * Wraps a single preferred facility string, which is null until setPreferredFacility is called.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;

public class PreferredFacilityInfo extends ExternalComponent
{
  private static final long serialVersionUID = 600840496694344030L;

  private String            preferredFacility = null;

  public String getPreferredFacility()
  {
    return preferredFacility;
  }

  public void setPreferredFacility(String preferredFacility)
  {
    this.preferredFacility = preferredFacility;
  }

}
