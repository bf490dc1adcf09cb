/*
 * Holds the lookup criteria that a person query or notification carries, for subclasses to read.
 * Three constructors fill different subsets: the account and request name for plain lookups; the
 * same plus a category collection for filtered lookups; and the account plus notification type,
 * VPIDs, DFN and station for link or move notices. Every field can be reset through its setter, so
 * any value the chosen constructor leaves out stays null until it is set.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;

public abstract class AbstractEntityFinder extends ExternalComponent
{
  /**
   * These fields are package-private rather than private, so same-package subclasses can read and
   * write them directly without going through the setters.
   */
  String accountName;
  String requestName;
  String survivingVpid;
  String deprecatedVpid;
  String toVpid;
  String fromVpid;
  String stationName;
  String dfn;
  String notificationType;
  /**
   * Set only by the three-argument constructor or by setCategories, and null otherwise.
   */
  private CategoryCollection categories = null;

  public AbstractEntityFinder( String accountName,
                                     String requestName )
    {
      this.accountName = accountName;
      this.requestName = requestName;
      
    }

  /**
   * The collection is stored by reference, so later changes to the passed collection show through
   * getCategories.
   */
  public AbstractEntityFinder( String accountName,
                               String requestName,
                               CategoryCollection categories)
  {
	  this.accountName = accountName;
	  this.requestName = requestName;
	  this.categories = categories;
  }
  
  /**
   * The parameters put fromVpid before toVpid, and both are plain strings. Swapping the last two
   * arguments silently exchanges the two values.
   */
  public AbstractEntityFinder(  String accountName,
                                String notificationType,
                                String survivingVpid,
                                String deprecatedVpid,
                                String dfn,
                                String stationName,
                                String fromVpid,
                                String toVpid)
    {
      this.accountName      = accountName;
      // Set to null explicitly, because notification-style finders carry notificationType and no
      // request name.
      this.requestName      = null;
      this.notificationType = notificationType;
      this.survivingVpid    = survivingVpid;
      this.deprecatedVpid   = deprecatedVpid;
      this.dfn              = dfn;
      this.stationName      = stationName;
      this.toVpid           = toVpid;
      this.fromVpid         = fromVpid;
    }

  public String getAccountName()
    {
      return accountName;
    }

  public void setAccountName( String accountName )
    {
      this.accountName = accountName;
    }

  public String getRequestName()
    {
      return requestName;
    }

  public void setRequestName( String requestName )
    {
      this.requestName = requestName;
    }
  
  public CategoryCollection getCategories() {
	  return categories;
  }
  
  public void setCategories(CategoryCollection categories) {
	  this.categories = categories;
  }
  
  public String getDeprecatedVpid()
    {
      return deprecatedVpid;
    }

  public void setDeprecatedVpid( String deprecatedVpid )
    {
      this.deprecatedVpid = deprecatedVpid;
    }

  public String getDfn()
    {
      return dfn;
    }

  public void setDfn( String dfn )
    {
      this.dfn = dfn;
    }

  public String getFromVpid()
    {
      return fromVpid;
    }

  public void setFromVpid( String fromVpid )
    {
      this.fromVpid = fromVpid;
    }

  public String getStationName()
    {
      return stationName;
    }

  public void setStationName( String stationName )
    {
      this.stationName = stationName;
    }

  public String getSurvivingVpid()
    {
      return survivingVpid;
    }

  public void setSurvivingVpid( String survivingVpid )
    {
      this.survivingVpid = survivingVpid;
    }

  public String getToVpid()
    {
      return toVpid;
    }

  public void setToVpid( String toVpid )
    {
      this.toVpid = toVpid;
    }

  public String getNotificationType()
    {
      return notificationType;
    }

  public void setNotificationType( String notificationType )
    {
      this.notificationType = notificationType;
    }
}
