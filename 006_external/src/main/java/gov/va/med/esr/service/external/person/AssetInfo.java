/*
 * Carries one asset as a type string paired with a BigDecimal amount, so the amount keeps exact
 * decimal precision; both fields stay null until their setters run.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;

import java.math.BigDecimal;

public class AssetInfo extends ExternalComponent
{

	private static final long serialVersionUID = 6520228027914229107L;
	
	private String                assetType;
    private BigDecimal  amount;

	public String getAssetType() 
	{
		return assetType;
	}
	public void setAssetType( String assestType)
	{
		this.assetType = assestType;
	}

	public BigDecimal getAmount() 
	{
		return amount;
	}
	public void setAmount(BigDecimal amount) 
	{
		this.amount = amount;
	}
}
