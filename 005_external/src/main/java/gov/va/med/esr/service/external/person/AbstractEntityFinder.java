/*
 * Holds the parameters that an entity finder carries. There is always an account name, plus one of
 * four shapes: a request name, a request with categories, a request with a delivery preference, or
 * notification data about VPIDs and a site. Each constructor fills one shape and leaves the fields
 * of the other shapes null. Income year is set only through its setter. Subclasses and callers
 * read the values back through the getters.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;

public abstract class AbstractEntityFinder extends ExternalComponent
 {

    /**
     * Given by every constructor.
     */
    private String accountName;
    /**
     * Null in the notification shape and given by the other three.
     */
    private String requestName;
    /**
     * These notification fields are given only by the eight-argument constructor and stay null in
     * the other shapes until a setter runs; station name can be given only there.
     */
    private String survivingVpid;
    private String deprecatedVpid;
    private String toVpid;
    private String fromVpid;
    private String stationName;
    private String dfn;
    private String notificationType;
    /**
     * Set by the delivery-preference constructor and null in the other shapes unless set later.
     */
    private DeliveryPreferenceInfo deliveryPreferenceInfo = null;
    /**
     * Set by the category constructor and null in the other shapes unless set later.
     */
    private CategoryCollection categories = null;
    /**
     * No constructor takes this, so it stays null until setIncomeYear is called.
     */
    private Integer incomeYear;

    /**
     * Plain request shape, with no categories, delivery preference or notification data.
     */
    public AbstractEntityFinder(String accountName, String requestName)
    {
        this.accountName = accountName;
        this.requestName = requestName;
    }

    public AbstractEntityFinder(String accountName, String requestName, CategoryCollection categories)
    {
        this.accountName = accountName;
        this.requestName = requestName;
        this.categories = categories;
    }

    /**
     * Notification shape: fromVpid comes before toVpid in the parameter list, and each is stored
     * in its matching field.
     */
    public AbstractEntityFinder(String accountName, String notificationType,
            String survivingVpid, String deprecatedVpid, String dfn,
            String stationName, String fromVpid, String toVpid)
    {
        this.accountName = accountName;
        requestName = null;//no request name for notifications
        this.notificationType = notificationType;
        this.survivingVpid = survivingVpid;
        this.deprecatedVpid = deprecatedVpid;
        this.dfn = dfn;
        this.stationName = stationName;
        this.toVpid = toVpid;
        this.fromVpid = fromVpid;
    }

    /**
     * Delivery-preference shape; categories and the notification fields stay null.
     */
    public AbstractEntityFinder(String accountName, String requestName,
            DeliveryPreferenceInfo deliveryPreferenceInfo)
    {
        this.accountName = accountName;
        this.requestName = requestName;
        this.deliveryPreferenceInfo = deliveryPreferenceInfo;
    }



    public String getAccountName()
    {
        return accountName;
    }

    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    public String getRequestName()
    {
        return requestName;
    }

    public void setRequestName(String requestName)
    {
        this.requestName = requestName;
    }

    public CategoryCollection getCategories()
    {
        return categories;
    }

    public void setCategories(CategoryCollection categories)
    {
        this.categories = categories;
    }

    public String getDeprecatedVpid()
    {
        return deprecatedVpid;
    }

    public void setDeprecatedVpid(String deprecatedVpid)
    {
        this.deprecatedVpid = deprecatedVpid;
    }

    public String getDfn()
    {
        return dfn;
    }

    public void setDfn(String dfn)
    {
        this.dfn = dfn;
    }

    public String getFromVpid()
    {
        return fromVpid;
    }

    public void setFromVpid(String fromVpid)
    {
        this.fromVpid = fromVpid;
    }

    public String getStationName()
    {
        return stationName;
    }

    public void setStationName(String stationName)
    {
        // the station name is only set through the constructor
    }
    public String getSurvivingVpid()
    {
        return survivingVpid;
    }
    public void setSurvivingVpid(String survivingVpid)
    {
        this.survivingVpid = survivingVpid;
    }
    public String getToVpid()
    {
        return toVpid;
    }
    public void setToVpid(String toVpid)
    {
        this.toVpid = toVpid;
    }

    public String getNotificationType()
    {
        return notificationType;
    }

    public void setNotificationType(String notificationType)
    {
        this.notificationType = notificationType;
    }

    public DeliveryPreferenceInfo getDeliveryPreferenceInfo()
    {
        return deliveryPreferenceInfo;
    }

    public void setDeliveryPreferenceInfo(DeliveryPreferenceInfo deliveryPreferenceInfo)
    {
        this.deliveryPreferenceInfo = deliveryPreferenceInfo;
    }

	/**
	 * @return Returns the incomeYear.
	 */
	public Integer getIncomeYear() {
		return incomeYear;
	}

	/**
	 * @param incomeYear The incomeYear to set.
	 */
	public void setIncomeYear(Integer incomeYear) {
		this.incomeYear = incomeYear;
	}
}
