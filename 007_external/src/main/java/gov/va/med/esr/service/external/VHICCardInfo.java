/*
 * A serializable aggregate for a person's health insurance cards. It holds the current card number
 * and status, two counters, a list of per-card detail records and one current detail record, each
 * set and read on its own. The setters store what they are given directly, with no validation and
 * no link between the fields.
 */
package gov.va.med.esr.service.external;

import java.util.List;

/**
 * 
 * The VA Health Insurance Card Information.
 */
public class VHICCardInfo extends ExternalComponent
{
	private static final long serialVersionUID = -4436042073365921262L;

	/**
	 * The number and status default to "No Data", so a caller that never sets them reads that text
	 * instead of null.
	 */
	private String currentVHICCardNumber = "No Data";
	
	private String currentVHICCardStatus = "No Data";

	// total number of cards mailed
	private int totalCardsMailed = 0;

	// total number of cards requested
	private int totalCardsRequested = 0;

	// the card activity detail information
	private List<VHICCardDetailInfo> vhicCardDetailInfoList;
	
	/**
	 * This field is independent of the list: nothing in the class requires it to be an entry of
	 * vhicCardDetailInfoList or to match currentVHICCardNumber.
	 */
	private VHICCardDetailInfo currentVhicCardDetailInfo;

	public int getTotalCardsRequested()
	{
		return totalCardsRequested;
	}

	/**
	 * The counters accept any int, including negative values, and are never checked against the
	 * size of the detail list.
	 */
	public void setTotalCardsRequested(int totalCardsRequested)
	{
		this.totalCardsRequested = totalCardsRequested;
	}

	public int getTotalCardsMailed()
	{
		return totalCardsMailed;
	}

	public void setTotalCardsMailed(int totalCardsMailed)
	{
		this.totalCardsMailed = totalCardsMailed;
	}

	/**
	 * Returns null until a list is set, because the field has no initializer.
	 */
	public List<VHICCardDetailInfo> getVhicCardDetailInfoList()
	{
		return vhicCardDetailInfoList;
	}

	public void setVhicCardDetailInfoList(List<VHICCardDetailInfo> vhicCardDetailInfos)
	{
		// The caller's list itself is stored, so later changes to that list show through this
		// getter.
		this.vhicCardDetailInfoList = vhicCardDetailInfos;
	}

	public VHICCardDetailInfo getCurrentVhicCardDetailInfo()
	{
		return currentVhicCardDetailInfo;
	}

	public void setCurrentVhicCardDetailInfo(VHICCardDetailInfo currentVhicCardDetailInfo)
	{
		this.currentVhicCardDetailInfo = currentVhicCardDetailInfo;
	}

	public String getCurrentVHICCardNumber()
	{
		return currentVHICCardNumber;
	}

	public void setCurrentVHICCardNumber(String currentVHICCardNumber)
	{
		this.currentVHICCardNumber = currentVHICCardNumber;
	}

	public String getCurrentVHICCardStatus()
	{
		return currentVHICCardStatus;
	}

	public void setCurrentVHICCardStatus(String currentVHICCardStatus)
	{
		this.currentVHICCardStatus = currentVHICCardStatus;
	}
	
}
