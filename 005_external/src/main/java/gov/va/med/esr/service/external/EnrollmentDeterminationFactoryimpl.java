/*
 * Copies a person's enrollment-determination data into the plain info objects held by an
 * EESummary. applyEnrollmentDeterminationInfo builds a new EnrollmentDeterminationInfo from every
 * part of the record. applyDisabilityInfo, applyEligibilityInfo and applyEnrollmentInfo each
 * refresh one part of the info object the summary already holds. The private build and apply
 * helpers each turn one domain object (eligibility, ineligibility, cancel/decline, clinical
 * determinations, special factors, monetary award, catastrophic disability) into its info
 * counterpart, or return null when the person has none. The service connection award comes from
 * the injected ServiceConnectionAwardFactory, which must be set before the two methods that use it
 * are called.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.ee.AgentOrangeExposure;
import gov.va.med.esr.common.model.ee.CDCondition;
import gov.va.med.esr.common.model.ee.CDDiagnosis;
import gov.va.med.esr.common.model.ee.CDProcedure;
import gov.va.med.esr.common.model.ee.CancelDecline;
import gov.va.med.esr.common.model.ee.CatastrophicDisability;
import gov.va.med.esr.common.model.ee.ClinicalDetermination;
import gov.va.med.esr.common.model.ee.Eligibility;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.EnvironmentalContaminationExposure;
import gov.va.med.esr.common.model.ee.IneligibilityFactor;
import gov.va.med.esr.common.model.ee.MilitarySexualTrauma;
import gov.va.med.esr.common.model.ee.MonetaryBenefit;
import gov.va.med.esr.common.model.ee.MonetaryBenefitAward;
import gov.va.med.esr.common.model.ee.NoseThroatRadium;
import gov.va.med.esr.common.model.ee.RadiationExposure;
import gov.va.med.esr.common.model.ee.SpecialFactor;
import gov.va.med.esr.common.model.lookup.Diagnosis;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.external.person.CDConditionInfo;
import gov.va.med.esr.service.external.person.CDProcedureInfo;
import gov.va.med.esr.service.external.person.CancelDeclineInfo;
import gov.va.med.esr.service.external.person.CatastrophicDisabilityInfo;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilityInfo;
import gov.va.med.esr.service.external.person.EligibilityStatusInfo;
import gov.va.med.esr.service.external.person.EnrollmentDeterminationInfo;
import gov.va.med.esr.service.external.person.IneligibilityFactorInfo;
import gov.va.med.esr.service.external.person.MilitarySexualTraumaInfo;
import gov.va.med.esr.service.external.person.MonetaryBenefitAwardInfo;
import gov.va.med.esr.service.external.person.MonetaryBenefitInfo;
import gov.va.med.esr.service.external.person.NoseThroatRadiumInfo;
import gov.va.med.esr.service.external.person.ServiceConnectionAwardInfo;
import gov.va.med.esr.service.external.person.SpecialFactorsInfo;
import gov.va.med.esr.service.external.person.collections.CDConditionCollection;
import gov.va.med.esr.service.external.person.collections.CDDiagnosisCollection;
import gov.va.med.esr.service.external.person.collections.CDProcedureCollection;
import gov.va.med.esr.service.external.person.collections.EligibilityCollection;
import gov.va.med.esr.service.external.person.collections.MonetaryBenefitCollection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EnrollmentDeterminationFactoryimpl implements EnrollmentDeterminationFactory
{
	/**
	 * Injected through the setter and used without a null check by
	 * applyEnrollmentDeterminationInfo and applyDisabilityInfo, so it must be set before either
	 * runs.
	 */
	private ServiceConnectionAwardFactory serviceConnectionAwardFactory;
	/**
	 * SimpleDateFormat pattern for the eligibility indicator when a timestamp is reported:
	 * four-digit year, then two-digit month, day, 24-hour hour, minute and second, giving 14
	 * digits with no separators.
	 */
	private String preciseDateTimeFormat = "yyyyMMddHHmmss";
	
	public ServiceConnectionAwardFactory getServiceConnectionAwardFactory() {
		return serviceConnectionAwardFactory;
	}

	public void setServiceConnectionAwardFactory(
			ServiceConnectionAwardFactory serviceConnectionAwardFactory) {
		this.serviceConnectionAwardFactory = serviceConnectionAwardFactory;
	}
	
	/**
	 * Builds a fresh EnrollmentDeterminationInfo and replaces the summary's one, so nothing from
	 * an earlier call survives. If the person has no enrollment determination, it returns before
	 * touching the summary.
	 */
	public void applyEnrollmentDeterminationInfo (Person person, EESummary summary, Integer incomeYear) {

		EnrollmentDetermination ed = person.getEnrollmentDetermination();
		boolean providedIncomeYear = false;
		// A null or zero income year counts as not provided. Only a non-zero year turns on
		// timestamp indicators in getEligibilities and is passed on to the service connection
		// award builder.
		if(incomeYear  != null && incomeYear.intValue() != 0) {
			providedIncomeYear = true;
		}
		if (ed == null) {
			return;
		}
		EnrollmentDeterminationInfo edInfo = new EnrollmentDeterminationInfo();
		// Runs after the null check on ed because setBaseFields reads the determination without
		// checking it.
		setBaseFields(person, edInfo);

		//Primary Eligibility
		Set pEligibilitySet = new HashSet();
		if (ed.getPrimaryEligibility() != null) {
			// The single primary eligibility is wrapped in a one-element set so it can go through
			// the same conversion as the secondary and other sets.
			pEligibilitySet.add(ed.getPrimaryEligibility());
		}
		EligibilityInfo[] primaryEligibilities = getEligibilities(pEligibilitySet,providedIncomeYear);

		// getEligibilities returns null for an empty set. With no primary eligibility, the primary
		// field is left unset rather than set to null explicitly.
		if (primaryEligibilities != null && primaryEligibilities.length == 1) {
			edInfo.setPrimaryEligibility(primaryEligibilities[0]);
		}

		//Secondary Eligibilities
		EligibilityInfo[] secEligibilities = getEligibilities(ed.getSecondaryEligibilities(),providedIncomeYear);
		// Collections are attached only when at least one eligibility exists, so an empty or null
		// set leaves the field unset.
		if (secEligibilities != null && secEligibilities.length > 0) {
			edInfo.setSecondaryEligibilities(new EligibilityCollection(secEligibilities));
		}

		//Other Eligibilities
		EligibilityInfo[] otherEligibilities = getEligibilities(ed.getOtherEligibilities(),providedIncomeYear);
		if(otherEligibilities != null && otherEligibilities.length > 0){
			edInfo.setOtherEligibilities(new EligibilityCollection(otherEligibilities));
		}

		// Service Connection Award
		ServiceConnectionAwardInfo serviceConnectionAwardInfo = serviceConnectionAwardFactory
				.buildServiceConnectionAward(person,providedIncomeYear);
		// Set even when the factory returns null, unlike the optional parts below, which are set
		// only when built.
		edInfo.setServiceConnectionAward(serviceConnectionAwardInfo);

		// Ineligibility Factor
		IneligibilityFactorInfo ineligibilityFactorInfo = buildIneligibilityFactor(person);
		if (ineligibilityFactorInfo != null) {
			edInfo.setIneligibilityFactor(ineligibilityFactorInfo);
		}
		
		// Cancel Decline
		CancelDeclineInfo cancelDeclineInfo = buildCancelDecline(person);
		if (cancelDeclineInfo != null) {
			edInfo.setCancelDeclineInfo(cancelDeclineInfo);
		}

		// MilitarySexualTrauma
		MilitarySexualTraumaInfo militarySexualTraumaInfo = applyMilitarySexualTrauma(person);
		if(militarySexualTraumaInfo != null){
		edInfo.setMilitarySexualTraumaInfo(militarySexualTraumaInfo);}
		 
		//NoseThroat
		NoseThroatRadiumInfo noseThroatRadiumInfo = buildNSTData(person);
		if(noseThroatRadiumInfo != null){
		edInfo.setNoseThroatRadiumInfo(noseThroatRadiumInfo);}
	
		// Special Factors
		SpecialFactorsInfo specialFactorsInfo = applySpecialFactors(person);
		// Set unconditionally. applySpecialFactors returns null only when the person's
		// special-factor set is null, and an empty info object when the set is empty.
		edInfo.setSpecialFactors(specialFactorsInfo);
		
		// Monetary Benefit Award
		edInfo.setMonetaryBenefitAwardInfo(applyMonetaryBenefitAward(person));


		// Catastrophic Disability
		edInfo.setCatastrophicDisabilityInfo(applyCatastrophicDisabilityInf(person));

		// Return
		summary.setEnrollmentDeterminationInfo(edInfo);
	}
	

	/**
	 * Maps the enrollment status to a two-value label. No determination gives Not Eligible. A
	 * determination without a status gives Eligible. Otherwise the trimmed status name is
	 * compared, ignoring case, against ten names.
	 */
	public void applyEligibilityStatusInfo (Person person, EESummary summary) {

		EnrollmentDetermination ed = person.getEnrollmentDetermination();
		EligibilityStatusInfo info = new EligibilityStatusInfo();
		
		if(ed == null) {
			info.setEligibilityStatus("Not Eligible");
			summary.setEligibilityStatusInfo(info);
			return;
		}
		
		if (ed != null && ed.getEnrollmentStatus()==null){
			info.setEligibilityStatus("Eligible");
			summary.setEligibilityStatusInfo(info);
			return;
		}
			
		if (ed != null && ed.getEnrollmentStatus() != null){
			// Only the ten names listed here give Eligible, including the two that begin with Not
			// Eligible; Ineligible Date. Any other name, such as one with extra inner spaces,
			// gives Not Eligible. Because of the trim, a stored name of " Verified " still
			// matches.
			if 	 (ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Verified")||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Pending")||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Pending;No Eligibility Code") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Pending; Means Test Required") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Pending; Eligibility Status is Unverified") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Pending; Other") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Not Eligible; Ineligible Date") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Not Eligible; Ineligible Date; Null") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Not Applicable") ||
				ed.getEnrollmentStatus().getName().trim().equalsIgnoreCase("Pending; Purple Heart Unconfirmed"))
			{	
				info.setEligibilityStatus("Eligible");
			}else{
				info.setEligibilityStatus("Not Eligible");
			}
			summary.setEligibilityStatusInfo(info);
		}
	}

	/**
	 * Refreshes only the service connection award, always without the income-year flag. The
	 * summary's existing EnrollmentDeterminationInfo is changed in place and used without a null
	 * check, so it must already exist, for example from applyEnrollmentDeterminationInfo.
	 */
	public void applyDisabilityInfo (Person person, EESummary summary) {

		EnrollmentDetermination ed = person.getEnrollmentDetermination();

		if (ed == null) {
			return;
		}
			
		EnrollmentDeterminationInfo edInfo = summary
				.getEnrollmentDeterminationInfo();

		ServiceConnectionAwardInfo serviceConnectionAwardInfo = serviceConnectionAwardFactory
				.buildServiceConnectionAward(person,false);
		edInfo.setServiceConnectionAward(serviceConnectionAwardInfo);

		// Return
		summary.setEnrollmentDeterminationInfo(edInfo);
	}

	/**
	 * Refreshes the primary, secondary and other eligibilities and the ineligibility factor on the
	 * summary's existing info object, which must already be present. The flag is always false, so
	 * indicators carry the stored indicator value, never a timestamp. Fields are only overwritten
	 * when data exists, so a previously set collection stays in place when the person now has
	 * none.
	 */
	public void applyEligibilityInfo (Person person, EESummary summary) {
		EnrollmentDetermination ed = person.getEnrollmentDetermination();

		if (ed == null) {
			return;
		}
			
		EnrollmentDeterminationInfo edInfo = summary
				.getEnrollmentDeterminationInfo();

		//Primary Eligibility
		Set pEligibilitySet = new HashSet();
		if (ed.getPrimaryEligibility() != null) {
			pEligibilitySet.add(ed.getPrimaryEligibility());
		}
		EligibilityInfo[] primaryEligibilities = getEligibilities(pEligibilitySet,false);

		if (primaryEligibilities != null && primaryEligibilities.length == 1) {
			edInfo.setPrimaryEligibility(primaryEligibilities[0]);
		}

		//Secondary Eligibilities
		EligibilityInfo[] secEligibilities = getEligibilities(ed.getSecondaryEligibilities(),false);
		if (secEligibilities != null && secEligibilities.length > 0) {
			edInfo.setSecondaryEligibilities(new EligibilityCollection(secEligibilities));
		}

		//Other Eligibilities
		EligibilityInfo[] otherEligibilities = getEligibilities(ed.getOtherEligibilities(),false);
		if(otherEligibilities != null && otherEligibilities.length > 0){
			edInfo.setOtherEligibilities(new EligibilityCollection(otherEligibilities));
		}

		// Ineligibility Factor
		IneligibilityFactorInfo ineligibilityFactorInfo = buildIneligibilityFactor(person);
		if (ineligibilityFactorInfo != null) {
			edInfo.setIneligibilityFactor(ineligibilityFactorInfo);
		}
		
		// Return
		summary.setEnrollmentDeterminationInfo(edInfo);
		
	}

	/**
	 * Refreshes only the base enrollment fields on the summary's existing info object, which must
	 * already be present.
	 */
	public void applyEnrollmentInfo (Person person, EESummary summary) {
		EnrollmentDetermination ed = person.getEnrollmentDetermination();

		if (ed == null) {
			return;
		}
			
		EnrollmentDeterminationInfo edInfo = summary
				.getEnrollmentDeterminationInfo();

		setBaseFields(person, edInfo);

		// Return
		summary.setEnrollmentDeterminationInfo(edInfo);
		
		
	}
	
	
	/**
	 * Copies application, user enrollee, Medicaid and enrollment-determination fields. The caller
	 * must have checked that the person's enrollment determination is non-null, since it is
	 * dereferenced directly.
	 */
	private void setBaseFields(Person person, EnrollmentDeterminationInfo enrollmentDeterminationInfo) {
	

		// Each optional related object is null-checked inline so a missing application, site or
		// Medicaid factor yields a null field instead of an exception.
		enrollmentDeterminationInfo.setApplicationDate(person.getApplication() != null?person.getApplication().getApplicationDate():null);

		enrollmentDeterminationInfo.setUserEnrolleeValidThrough(person.getUserEnrolleeValidThrough());

		enrollmentDeterminationInfo.setUserEnrolleeSite(person.getUserEnrolleeSite() != null?person.getUserEnrolleeSite().getSiteNumberAndName():null);


		enrollmentDeterminationInfo.setEligibleForMedicaid(person.getMedicaidFactor() != null?person.getMedicaidFactor().getEligibleForMedicaid():null);


		enrollmentDeterminationInfo.setMedicaidLastModifiedDate(person.getMedicaidFactor() != null?person.getMedicaidFactor().getModifiedOn():null);



		EnrollmentDetermination ed = person.getEnrollmentDetermination();
		if (ed.getEnrollmentStatus() != null) {
			// Only the status is null-checked here; the category reached through it is
			// dereferenced directly.
			enrollmentDeterminationInfo.setEnrollmentCategoryName(ed.getEnrollmentStatus().getEnrollmentCategory().getName());
		}
		if (ed.getPriorityGroup() != null) {
			enrollmentDeterminationInfo.setPriorityGroup(ed.getPriorityGroup().getDescription());
		}
		if (ed.getPrioritySubGroup() != null) {
			enrollmentDeterminationInfo.setPrioritySubGroup(ed.getPrioritySubGroup().getDescription());
		}
		if (ed.getCalculationSource() != null) {
			enrollmentDeterminationInfo.setCalculationSource(ed.getCalculationSource().getDescription());
		}

		if(ed.getEnrollmentStatus() != null) {
			enrollmentDeterminationInfo.setEnrollmentStatus(ed.getEnrollmentStatus().getName());
		}
		// Dates are copied as-is, including nulls, so they always overwrite what the info object
		// held before.
		enrollmentDeterminationInfo.setEnrollmentDate(ed.getEnrollmentDate());
		enrollmentDeterminationInfo.setEffectiveDate(ed.getEffectiveDate());
		enrollmentDeterminationInfo.setEndDate(ed.getEndDate());
		enrollmentDeterminationInfo.setRecordCreatedDate(ed.getCreatedOn());
		enrollmentDeterminationInfo.setRecordModifiedDate(ed.getModifiedOn());
		
		if (ed.getFacilityReceived() != null) {
			enrollmentDeterminationInfo.setFacilityReceived(ed.getFacilityReceived().getSiteNumberAndName());
		}

		enrollmentDeterminationInfo.setVeteran(person.getVeteran());
		
	}
	
	
	/**
	 * Converts the collection of Eligibility records into an array of EligibilityInfo objects.
	 * @param eligibilities the set of eligibilities
	 * @param isIvm whether the indicator is reported as the modification timestamp
	 * @return the converted array, or null if there are no eligibilities.
	 */
	private EligibilityInfo[] getEligibilities(Set eligibilities, boolean isIvm) {

		// A null or empty set returns null rather than an empty array, which is why callers check
		// for null before using the result.
		if (eligibilities == null || eligibilities.size() <= 0) {
			return null;
		}
		
		Iterator eligIterator = eligibilities.iterator();
		// The array is sized from the set and filled in iterator order. For a HashSet that order
		// is unspecified, so the position of an eligibility in the output is not stable.
		EligibilityInfo[] eInfos = new EligibilityInfo[eligibilities.size()];
		int i = 0;
		while(eligIterator.hasNext()) {
			Eligibility e = (Eligibility)eligIterator.next();
			EligibilityInfo eInfo = new EligibilityInfo();
			if (e.getType() != null) {
				eInfo.setType((e.getType().getDescription()));
			}
			if (e.getFactor() != null) {
				// The factor description overwrites the type description when both are present.
				// For example, an eligibility with both a type and a factor reports only the
				// factor's description as its type.
				eInfo.setType(e.getFactor().getDescription());
			}
			if(isIvm)
			{
				// With the flag on, the indicator becomes the modification time as a 14-digit
				// string in preciseDateTimeFormat, or null when the record has no modification
				// time. The null check here means toPreciseDateTimeFormat never receives null from
				// this call.
				eInfo.setIndicator(e.getModifiedOn() != null?toPreciseDateTimeFormat(e.getModifiedOn()):null);
			}
			else
			{
				eInfo.setIndicator(e.getIndicator());
			}
			eInfo.setCreateDate(e.getCreatedOn());
			eInfo.setModifiedDate(e.getModifiedOn());

			eInfos[i] = eInfo;
			i++;
		}

		return eInfos;
	}

	/**
	 * Returns null when the person has no ineligibility factor, and the callers then leave the
	 * info field unset.
	 */
	private IneligibilityFactorInfo buildIneligibilityFactor(Person person) {

		IneligibilityFactor ieFactor = person.getIneligibilityFactor();

		if (ieFactor == null) {
			return null;
		}

		IneligibilityFactorInfo iefInfo = new IneligibilityFactorInfo();

		iefInfo.setFacilityReceived(ieFactor.getFacilityReceived() != null?ieFactor.getFacilityReceived().getSiteNumberAndName():null);
		iefInfo.setIneligibleDate(ieFactor.getIneligibleDate());
		iefInfo.setReason(ieFactor.getReason());
		iefInfo.setVaroDecision(ieFactor.getVaroDecision());
		iefInfo.setRecordCreatedDate(ieFactor.getCreatedOn());

		return iefInfo;
	}
	
	/**
	 * Returns null when there is no cancel/decline record. Otherwise it copies the indicator, the
	 * reason's description (null when no reason) and the remarks.
	 */
	private CancelDeclineInfo buildCancelDecline(Person p) {
		CancelDecline cd = p.getCancelDecline();
		if(cd == null) return null;
		
		CancelDeclineInfo cdInfo = new CancelDeclineInfo();
		cdInfo.setCancelDeclineIndicator(cd.getCancelDeclineIndicator());
		cdInfo.setReason(cd.getReason() != null?cd.getReason().getDescription():null);
		cdInfo.setRemarks(cd.getRemarks());
		
		return cdInfo;
	}
	
	private  MilitarySexualTraumaInfo applyMilitarySexualTrauma(Person person){
		// Looks up the person's clinical determination of exactly this type. If there are several,
		// the first one the set's iterator reaches is used.
		MilitarySexualTrauma mst = (MilitarySexualTrauma)getClinicalDetermination(MilitarySexualTrauma.class,person);
		if(mst == null) return null;
		MilitarySexualTraumaInfo mstInfo = new MilitarySexualTraumaInfo();
		mstInfo.setDeterminationFacility(mst.getDeterminationFacility() != null?mst.getDeterminationFacility().getSiteNumberAndName():null);
		mstInfo.setStatus(mst.getStatus() != null?mst.getStatus().getDescription():null);
		mstInfo.setStatusChangeDate(mst.getStatusChangeDate());
		return mstInfo;
	}

	/**
	 * Returns null when the person has no nose/throat radium determination. Related lookups are
	 * converted to descriptions or site names only when present.
	 */
	private NoseThroatRadiumInfo buildNSTData(Person person){
		NoseThroatRadium ntr = (NoseThroatRadium)getClinicalDetermination(NoseThroatRadium.class,person);		
		if(ntr == null) return null;
		
		NoseThroatRadiumInfo ntrinfo = new NoseThroatRadiumInfo();
		ntrinfo.setVerificationDate(ntr.getVerificationDate());
		if(ntr.getVerificationMethod() != null) {
			ntrinfo.setVerificationMethod(ntr.getVerificationMethod().getDescription());
		}
		if(ntr.getVerificationFacility() != null) {
			ntrinfo.setVerificationFacility(ntr.getVerificationFacility().getSiteNumberAndName());
		}
		
		if(ntr.getDeterminationFacility() != null) {
			ntrinfo.setDeterminationFacility(ntr.getDeterminationFacility().getSiteNumberAndName());
		}
		
		if(ntr.getReceivingTreatment() != null) {
			// The receiving-treatment value is stored as its toString text rather than as the
			// object.
			ntrinfo.setReceivingTreatment(ntr.getReceivingTreatment().toString());
		}
		ntrinfo.setFromAviatorServiceBefore1955(ntr.getFromAviatorServiceBefore1955());
		ntrinfo.setFromSubmarinerServiceBefore1965(ntr.getFromSubmarinerServiceBefore1965());
		ntrinfo.setDiagnosedWithCancer(ntr.getDiagnosedWithCancer());
		ntrinfo.setDiagnosisVerifiedDate(ntr.getDiagnosisVerifiedDate());
				
		return ntrinfo;
	}


	
	/**
	 * Folds all special factors into one info object, checking the concrete type of each element.
	 * Elements of any other SpecialFactor subtype are ignored.
	 */
	private SpecialFactorsInfo applySpecialFactors (Person person) {
		Set specialFactors = person.getSpecialFactors();
		if (specialFactors == null) {
			return null;
		}
		
		SpecialFactorsInfo specialFactorInfo = new SpecialFactorsInfo();
		Iterator sfIterator = specialFactors.iterator();
		while(sfIterator.hasNext()) {
			SpecialFactor sf = (SpecialFactor)sfIterator.next();
			
			// If the set holds two factors of the same kind, the one iterated later overwrites the
			// earlier one's values. A null indicator or location leaves the previous value
			// untouched.
			if(sf instanceof AgentOrangeExposure){
				AgentOrangeExposure ao = (AgentOrangeExposure)sf;
				if(ao.getAgentOrangeExposureIndicator() != null) {
					specialFactorInfo.setAgentOrangeInd(ao.getAgentOrangeExposureIndicator().toBoolean());
				}
				if(ao.getLocation() != null) {
					specialFactorInfo.setAgentOrangeLocation(ao.getLocation().getDescription());
				}
			} else if(sf instanceof RadiationExposure){
				RadiationExposure re = (RadiationExposure)sf;
				if(re.getRadiationExposureIndicator() != null) {
					specialFactorInfo.setRadiationExposureInd(re.getRadiationExposureIndicator().toBoolean());
				}
				if(re.getExposureMethod() != null){
					specialFactorInfo.setRadiationExposureMethod(re.getExposureMethod().getDescription());
				}
			} else if(sf instanceof EnvironmentalContaminationExposure) {
				EnvironmentalContaminationExposure ec = (EnvironmentalContaminationExposure)sf;
				if(ec.getEnvironmentalContaminationExposureIndicator() != null) {
					specialFactorInfo.setEnvContaminantsInd(ec.getEnvironmentalContaminationExposureIndicator().toBoolean());
				}
			}
		}
		
		return specialFactorInfo;
	}

	/**
	 * Returns null when there is no award. Otherwise it copies the check amount and converts each
	 * monetary benefit.
	 */
	private MonetaryBenefitAwardInfo applyMonetaryBenefitAward (Person person) {
		MonetaryBenefitAward mAward = person.getMonetaryBenefitAward();
		if (mAward == null) {
			return null;
		}

		MonetaryBenefitAwardInfo mAwardInfo = new MonetaryBenefitAwardInfo();
		mAwardInfo.setCheckAmount(mAward.getCheckAmount());

		Set mBenefits = mAward.getMonetaryBenefits();
		Iterator mBenefitsItr = null;
		int setSize = 0;
		// A null benefit set leaves the iterator null and the array empty, so the loop is skipped
		// and no benefit collection is attached.
		if (mBenefits != null) {
			mBenefitsItr = mBenefits.iterator();
			setSize = mBenefits.size();
		}
		MonetaryBenefitInfo[] mBenefitInfos = new MonetaryBenefitInfo[setSize];
		int i = 0;
		while (mBenefitsItr != null && mBenefitsItr.hasNext()) {
			MonetaryBenefit mBenefit = (MonetaryBenefit) mBenefitsItr.next();
			MonetaryBenefitInfo mBenefitInfo = new MonetaryBenefitInfo();

			if(mBenefit.getMonetaryBenefitIndicator() != null) {
				mBenefitInfo.setMonetaryBenefitIndicator(mBenefit.getMonetaryBenefitIndicator().toBoolean());
			}
			mBenefitInfo.setType(mBenefit.getType() != null?mBenefit.getType().getDescription():null);
			// The report date is the benefit's modification time, and stays null when there is
			// none.
			mBenefitInfo.setMonetaryBenefitReportDate(mBenefit.getModifiedOn() != null?mBenefit.getModifiedOn():null);
			mBenefitInfos[i] = mBenefitInfo;
			i++;
		}
		if (mBenefitInfos != null && mBenefitInfos.length > 0 ) {
			mAwardInfo.setMonetaryBenefits(new MonetaryBenefitCollection(mBenefitInfos));
		}
		return mAwardInfo;
	}

	/**
	 * Converts the catastrophic disability record, including its diagnosis, procedure and
	 * condition sets. Returns null when the person has none.
	 */
	private CatastrophicDisabilityInfo applyCatastrophicDisabilityInf(Person person) {
		CatastrophicDisability cd = person.getCatastrophicDisability();
		if (cd == null)
			return null;

		CatastrophicDisabilityInfo cdInfo = new CatastrophicDisabilityInfo();
		cdInfo.setReviewDate(cd.getReviewDate());
		cdInfo.setDeterminedBy(cd.getDeterminedBy());
		if(cd.getDeterminationFacility() != null) {
			cdInfo.setDeterminationFacility(cd.getDeterminationFacility().getSiteNumberAndName());
		}
		cdInfo.setDecisionDate(cd.getDecisionDate());
		if(cd.getDeterminationMethod() != null) {
			cdInfo.setDeterminationMethod(cd.getDeterminationMethod().getDescription());
		}
		cdInfo.setVeteranRequestedCDReviewDate(cd.getVeteranRequestedCDReviewDate());
		cdInfo.setVeteranWasNotifiedCDDate(cd.getVeteranWasNotifiedCDDate());
		cdInfo.setCatastrophicallyDisabled(cd.getCatastrophicallyDisabled());
		if(cd.getDiagnoses() != null) {
			Set diagnoses = cd.getDiagnoses();
			String[] diagArr = new  String[diagnoses.size()];
			Iterator diagIter = diagnoses.iterator();
			int i = 0;
			while(diagIter.hasNext())
			{
				CDDiagnosis cdDiagnosis = (CDDiagnosis)diagIter.next();
				Diagnosis diagnosis = cdDiagnosis.getDiagnosis();
				// Only each diagnosis description is kept, so the diagnosis collection is a plain
				// string array in iterator order.
				String d = diagnosis.getDescription();
				diagArr[i] = d; 
				i++;
			}
			// An empty diagnosis set leaves the collection unset rather than attaching an empty
			// one.
			if(diagArr != null && diagArr.length > 0) {
				cdInfo.setDiagnoses(new CDDiagnosisCollection(diagArr));
			}
		}

		if (cd.getProcedures() != null) {
			Set procedures = cd.getProcedures();
			Iterator procedureItr = procedures.iterator();
			CDProcedureInfo[] procedureArr = new CDProcedureInfo[procedures
					.size()];
			int i = 0;
			while (procedureItr.hasNext()) {
				CDProcedure p = (CDProcedure) procedureItr.next();
				CDProcedureInfo pInfo = new CDProcedureInfo();
				if (p.getProcedure() != null) {
					pInfo.setProcedure(p.getProcedure().getDescription());
				}
				if (p.getAffectedExtremity() != null) {
					pInfo.setAffectedExtremity(p.getAffectedExtremity()
							.getDescription());
				}
				procedureArr[i] = pInfo;
				i++;
			}
			// As with diagnoses, procedures are attached only when at least one exists.
			if (procedureArr != null && procedureArr.length > 0) {
				cdInfo.setCdProcedures(new CDProcedureCollection(procedureArr));
			}
		}

		if (cd.getConditions() != null) {
			Set conditions = cd.getConditions();
			Iterator conditionsItr = conditions.iterator();
			CDConditionInfo[] conditionArr = new CDConditionInfo[conditions
					.size()];
			int i = 0;
			while (conditionsItr.hasNext()) {
				CDCondition c = (CDCondition) conditionsItr.next();
				CDConditionInfo cInfo = new CDConditionInfo();

				if (c.getCondition() != null) {
					cInfo.setCondition(c.getCondition().getName());
				}
				if (c.getPermanentIndicator() != null) {
					cInfo.setPermanentIndicator(c.getPermanentIndicator()
							.toBoolean());
				}
				// The score is copied directly; the condition name and permanent indicator are set
				// only when present.
				cInfo.setScore(c.getScore());

				conditionArr[i] = cInfo;
				i++;
			}
			// The array is never null at this point, so a non-null but empty condition set still
			// attaches an empty collection. Diagnoses and procedures behave differently.
			if(conditionArr != null) {
				cdInfo.setCdConditions(new CDConditionCollection(conditionArr));
			}
		}

		return cdInfo;
	}

	/**
	 * Returns the first non-null clinical determination whose runtime class is the requested class
	 * or a superclass of it, since isAssignableFrom is called on the element's class. A null
	 * person, a null or empty set, or no match returns null.
	 */
	public ClinicalDetermination getClinicalDetermination(Class classObject, Person person) {
		
		if(person == null){
			return null;
		}
		
		Set clinicalDeterminations = person.getClinicalDeterminations();
		ClinicalDetermination clinicalDetermination = null;
		if ((clinicalDeterminations != null) && (clinicalDeterminations.size() > 0))
		{
			Iterator iterClinicalDeterminations = clinicalDeterminations.iterator();

			// Return the first determination whose class matches the requested type
			while (iterClinicalDeterminations.hasNext())
			{
				ClinicalDetermination temp = (ClinicalDetermination) iterClinicalDeterminations.next();
				
				// For example, asking for MilitarySexualTrauma.class matches an element whose
				// class is MilitarySexualTrauma. An element of a subclass of the requested type
				// would not match, because the test runs from the element's class toward the
				// requested one.
				if ((temp != null) && (temp.getClass().isAssignableFrom(classObject)))
				{
					clinicalDetermination = (ClinicalDetermination)temp;
					break;
				}
			}
		}
		return clinicalDetermination;
			
	}

	/**
	 * Formats a date with preciseDateTimeFormat and returns an empty string, not null, for a null
	 * date.
	 */
	private String toPreciseDateTimeFormat(Date date){
		if(date !=null){
			// A new formatter is made on every call. SimpleDateFormat holds mutable state, so an
			// instance shared across threads could produce mixed-up output.
			SimpleDateFormat format = new SimpleDateFormat(preciseDateTimeFormat);
			return format.format(date);
		}else{
			return "";
		}
	}

}
