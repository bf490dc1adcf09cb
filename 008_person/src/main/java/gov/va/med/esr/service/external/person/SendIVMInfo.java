/*
 * Bundles the data sent with an IVM request: spouse, dependents, income test and an action code.
 * An AbstractEntityFinder holds one of these, set through its income-year constructor or
 * setSendIVMInfo.
 */
package gov.va.med.esr.service.external.person;

import gov.va.med.esr.service.external.ExternalComponent;
import gov.va.med.esr.service.external.person.collections.DependentCollection;

public class SendIVMInfo extends ExternalComponent {

	private static final long serialVersionUID = 5103400799005637982L;

	private SpouseInfo spouse;
	/**
	 * Null until set; nothing here creates an empty collection, so readers must handle null.
	 */
	private DependentCollection dependents;
	private IncomeTestInfo incomeTest;
	/**
	 * Independent of the finder's own ivmActionCode field.
	 */
	private String ivmActionCode;

	public SpouseInfo getSpouse() {
		return spouse;
	}

	public void setSpouse(SpouseInfo spouse) {
		this.spouse = spouse;
	}

	public DependentCollection getDependents() {
		return dependents;
	}

	public void setDependents(DependentCollection dependents) {
		this.dependents = dependents;
	}

	public IncomeTestInfo getIncomeTest() {
		return incomeTest;
	}

	public void setIncomeTest(IncomeTestInfo incomeTest) {
		this.incomeTest = incomeTest;
	}

	public String getIvmActionCode() {
		return ivmActionCode;
	}

	public void setIvmActionCode(String ivmActionCode) {
		this.ivmActionCode = ivmActionCode;
	}
}
