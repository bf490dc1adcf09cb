/*
 * Holds the request parameters that a finder carries to the external person service: an account
 * name plus, depending on the constructor used, a request name, a category collection,
 * notification details with VPIDs, delivery preferences, or an income year with IVM data.
 * Subclasses add the key that identifies the person. Each constructor fills only its own group of
 * fields, and every other field stays null until a setter assigns it. Getters and setters cover
 * each field, except that station name can be read but only the notification constructor assigns
 * it.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;

public abstract class AbstractEntityFinder extends ExternalComponent {

	/**
	 * Every constructor assigns this, so it is the one value present on every finder built here.
	 */
	private String accountName;
	private String requestName;
	private String survivingVpid;
	private String deprecatedVpid;
	private String toVpid;
	private String fromVpid;
	private String stationName;
	private String dfn;
	private String notificationType;
	/**
	 * Integer rather than int, so it stays null for finders not built with the income-year
	 * constructor.
	 */
	private Integer incomeYear;
	/**
	 * Separate from the action code inside sendIVMInfo; setting one leaves the other unchanged, so
	 * callers must set whichever one the receiving service reads.
	 */
	private String ivmActionCode;
	
	private DeliveryPreferenceInfo deliveryPreferenceInfo = null;
	
	private CategoryCollection categories = null;
	private SendIVMInfo sendIVMInfo = null;
	
	
	public String getIvmActionCode() {
		return ivmActionCode;
	}

	public void setIvmActionCode(String ivmActionCode) {
		this.ivmActionCode = ivmActionCode;
	}

	public SendIVMInfo getSendIVMInfo() {
		return sendIVMInfo;
	}

	public void setSendIVMInfo(SendIVMInfo sendIVMInfo) {
		this.sendIVMInfo = sendIVMInfo;
	}

	/**
	 * Minimal form: categories, notification details, delivery preferences, income year and IVM
	 * data all remain null.
	 */
	public AbstractEntityFinder(String accountName, String requestName) {
		this.accountName = accountName;
		this.requestName = requestName;
	}

	public AbstractEntityFinder(String accountName, String requestName, CategoryCollection categories) {
		this.accountName = accountName;
		this.requestName = requestName;
		this.categories = categories;
	}
	
	/***
	 * Used for sending notifications; the request name is left null.
	 */
	public AbstractEntityFinder(String accountName, String notificationType, String survivingVpid, 
			String deprecatedVpid, String dfn, String stationName, String fromVpid, 
			String toVpid) {
		// Categories, delivery preferences, income year and IVM data stay null for notification
		// finders.
		this.accountName = accountName;
		this.requestName = null;
		this.notificationType = notificationType;
		this.survivingVpid = survivingVpid;
		this.deprecatedVpid = deprecatedVpid;
		this.dfn = dfn;
		this.stationName = stationName;
		// fromVpid and toVpid are assigned by name, so it is callers who must pass them in the
		// parameter order from-then-to, not to-then-from as these lines list them.
		this.toVpid = toVpid;
		this.fromVpid = fromVpid;
	}
	
	public AbstractEntityFinder(String accountName, String requestName, DeliveryPreferenceInfo deliveryPreferenceInfo) {
		this.accountName = accountName;
		this.requestName = requestName;
		this.deliveryPreferenceInfo = deliveryPreferenceInfo;
	}
	
	/**
	 * Both values are stored as given with no null check, so a null sendIVMInfo is accepted here.
	 */
	public AbstractEntityFinder(String accountName, String requestName, Integer incomeYear, SendIVMInfo sendIVMInfo) {
		this.accountName = accountName;
		this.requestName = requestName;
		this.sendIVMInfo = sendIVMInfo;
		this.incomeYear = incomeYear;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getRequestName() {
		return requestName;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public CategoryCollection getCategories() {
		return categories;
	}

	public void setCategories(CategoryCollection categories) {
		this.categories = categories;
	}

	public String getDeprecatedVpid() {
		return deprecatedVpid;
	}

	public void setDeprecatedVpid(String deprecatedVpid) {
		this.deprecatedVpid = deprecatedVpid;
	}

	public String getDfn() {
		return dfn;
	}

	public void setDfn(String dfn) {
		this.dfn = dfn;
	}

	public String getFromVpid() {
		return fromVpid;
	}

	public void setFromVpid(String fromVpid) {
		this.fromVpid = fromVpid;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		// intentionally ignores the argument; the station name is only set by the constructor
	}

	public String getSurvivingVpid() {
		return survivingVpid;
	}

	public void setSurvivingVpid(String survivingVpid) {
		this.survivingVpid = survivingVpid;
	}

	public String getToVpid() {
		return toVpid;
	}

	public void setToVpid(String toVpid) {
		this.toVpid = toVpid;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public DeliveryPreferenceInfo getDeliveryPreferenceInfo() {
		return deliveryPreferenceInfo;
	}

	public void setDeliveryPreferenceInfo(
			DeliveryPreferenceInfo deliveryPreferenceInfo) {
		this.deliveryPreferenceInfo = deliveryPreferenceInfo;
	}

	public Integer getIncomeYear() {
		return incomeYear;
	}

	public void setIncomeYear(Integer incomeYear) {
		this.incomeYear = incomeYear;
	}
	

}
