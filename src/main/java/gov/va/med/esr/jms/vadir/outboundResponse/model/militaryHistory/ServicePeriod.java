/*
 * Carries one service period, with its dates, branch, personnel category and character of service
 * plus lists of activations, pay records and deployments, as a serializable bean. Each list
 * element type implements Serializable, so the whole period serializes as one object graph.
 */
package gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a serializable copy of a VADIR service period.
 */
public class ServicePeriod implements Serializable {
	
	private static final long serialVersionUID = 5220019451612021477L;
	
	private Date startDate;
	private Date endDate;
	private String branchOfService;
	private String personnelCategory;
	private String characterOfService;
	/**
	 * Null unless set; the setter keeps the caller's list, so later adds by the caller show here
	 * and serialize too.
	 */
	private List<Activation> activations;
	private List<MilitaryPay> militaryPayments;
	private List<Deployment> deployments;
	
	/* ===================================
	 * Getters/Setters
	 * =================================== */
	
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getBranchOfService() {
		return branchOfService;
	}

	public void setBranchOfService(String branchOfService) {
		this.branchOfService = branchOfService;
	}

	public String getPersonnelCategory() {
		return personnelCategory;
	}

	public void setPersonnelCategory(String personnelCategory) {
		this.personnelCategory = personnelCategory;
	}

	public String getCharacterOfService() {
		return characterOfService;
	}

	public void setCharacterOfService(String characterOfService) {
		this.characterOfService = characterOfService;
	}

	public List<Activation> getActivations() {
		return activations;
	}

	public void setActivations(List<Activation> activations) {
		this.activations = activations;
	}

	/**
	 * The returned list is the stored one, not a copy; changing it changes this period.
	 */
	public List<MilitaryPay> getMilitaryPayments() {
		return militaryPayments;
	}

	public void setMilitaryPayments(List<MilitaryPay> militaryPayments) {
		this.militaryPayments = militaryPayments;
	}

	public List<Deployment> getDeployments() {
		return deployments;
	}

	public void setDeployments(List<Deployment> deployments) {
		this.deployments = deployments;
	}

	/**
	 * Each list prints through its elements' toString, giving one line such as
	 * ServicePeriod[startDate=...,activations=[Activation[...]],...].
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
