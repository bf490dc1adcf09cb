/*
 * A serializable value object for one health insurance card record: status, card number, status
 * date, expiry date and a reason text. It has plain getters and setters with no checks.
 */
package gov.va.med.esr.service.external;

import java.util.Date;

/**
 * The VA Health Insurance Card detail information
 * 
 */
public class VHICCardDetailInfo extends ExternalComponent
{
	private static final long serialVersionUID = 4739785124264130130L;

	// card print status
	private String cardStatus = null;

	private String cardNumber = null;

	private Date statusDate = null;

	private Date cardExpiredDate = null;

	/**
	 * The reason defaults to "No Data", while every other field starts as null.
	 */
	private String reason = "No Data";
	
	public String getCardStatus()
	{
		return cardStatus;
	}

	/**
	 * The parameter is named cardPrintStatus, but its value is stored in cardStatus.
	 */
	public void setCardStatus(String cardPrintStatus)
	{
		this.cardStatus = cardPrintStatus;
	}

	public String getCardNumber()
	{
		return cardNumber;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}	

	public Date getCardExpiredDate()
	{
		return cardExpiredDate;
	}

	public void setCardExpiredDate(Date cardExpiredDate)
	{
		this.cardExpiredDate = cardExpiredDate;
	}

	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	public Date getStatusDate()
	{
		return statusDate;
	}

	public void setStatusDate(Date statusDate)
	{
		this.statusDate = statusDate;
	}

}
