/*
 * Adds to the shared relation financial data the spouse it belongs to and an amount contributed to
 * that spouse.
 */
package gov.va.med.esr.service.external.person;

import java.math.BigDecimal;

public class SpouseFinancialsInfo extends RelationFinancialsInfo {

	private static final long serialVersionUID = -372148145064516537L;
	
	private SpouseInfo spouse = null;
	/**
	 * BigDecimal keeps the amount exact; null until set, which is distinct from a zero
	 * contribution.
	 */
	private BigDecimal contributionToSpouseAmt = null;

	public SpouseInfo getSpouse() {
		return spouse;
	}

	public void setSpouse(SpouseInfo spouse) {
		this.spouse = spouse;
	}

	public BigDecimal getContributionToSpouseAmt() {
		return contributionToSpouseAmt;
	}

	public void setContributionToSpouseAmt(BigDecimal contributionToSpouseAmt) {
		this.contributionToSpouseAmt = contributionToSpouseAmt;
	} 
	

}
