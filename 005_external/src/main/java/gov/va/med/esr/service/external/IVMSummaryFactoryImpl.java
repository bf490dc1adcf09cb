/*
 * Builds IVM exchange data on top of an IVMDMService and a PersonService, both injected through
 * setters. buildIVMCandidatesInfo turns the stored migration records for a date into candidate
 * entries and marks each record that has a person key as awaiting acknowledgement. updateIVMStatus
 * later records the outcome for one transaction id as error or complete. applyPersonInfo is
 * independent of those two: it copies a Person's identity fields and one VAMC entry per site into
 * a new PersonInfo.
 */
package gov.va.med.esr.service.external;

import gov.va.med.esr.common.model.financials.PatientVisitSummary;
import gov.va.med.esr.common.model.ivmdm.IVMMigration;
import gov.va.med.esr.common.model.lookup.MessageStatus;
import gov.va.med.esr.common.model.lookup.SSAVerificationStatus;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.messaging.SiteIdentity;
import gov.va.med.esr.common.model.person.BirthRecord;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.service.IVMDMService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.external.person.IVMCandidateInfo;
import gov.va.med.esr.service.external.person.PersonInfo;
import gov.va.med.esr.service.external.person.VamcInfo;
import gov.va.med.esr.service.external.person.collections.VamcDataCollection;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

public class IVMSummaryFactoryImpl implements IVMSummaryFactory {
	/**
	 * Must be injected before buildIVMCandidatesInfo or updateIVMStatus runs, since both call it
	 * directly.
	 */
	private IVMDMService ivmService;
	private PersonService personService = null;
	
	public IVMCandidateInfo[] buildIVMCandidatesInfo( Date migrationDate )  throws ServiceException  {
		Set candidateSet = null;
		candidateSet = this.ivmService.findIVMMigrationData(migrationDate);
		// The array is sized to the whole set, so a record with no person key still takes a slot,
		// holding an IVMCandidateInfo whose fields are all null; a null set gives an empty array
		// rather than null.
		IVMCandidateInfo[] eeIVMCandidateInfo = new IVMCandidateInfo[candidateSet == null ? 0 : candidateSet.size()];
		Iterator itr = candidateSet != null ? candidateSet.iterator() : null;
		int i = 0;					
		while ( itr != null && itr.hasNext() ) {		
			IVMCandidateInfo ivmCandidateInfo = new IVMCandidateInfo();
			IVMMigration ivmData =  (IVMMigration)itr.next();
			// Only records linked to a person are resolved and saved: for a set of 3 where one
			// lacks the key, 3 entries are returned, one of them empty, and 2 records are saved.
			if ( ivmData.getPersonEntityKey() != null) {
				ivmCandidateInfo.setVpid( this.getPersonService().getVPIDByPersonId( ivmData.getPersonEntityKey()).getVPID() );
				ivmCandidateInfo.setIncomeYear( ivmData.getIncomeYear() );
				// The transaction id sent out is the record's own key as a string; updateIVMStatus
				// later finds the record by that value as a BigDecimal.
				ivmCandidateInfo.setTransactionId( ivmData.getEntityKey().getKeyValueAsString() );
				//reset flag to await acknowledgement
				this.ivmService.saveIVMMigration(ivmData, MessageStatus.AWAITING_ACKNOWLEDGEMENT);
			}

			eeIVMCandidateInfo[i] = ivmCandidateInfo;
			i++;
		}	
		return eeIVMCandidateInfo;
	}
	
	/**
	 * Returns true only when a record exists for the id. A non-empty status is treated as a
	 * failure reason: it is stored and the record is saved as ERROR. A null or empty status means
	 * success: the migration date becomes now and the record is saved as COMPLETE. For example,
	 * status "X" gives ERROR with reason "X", and status "" gives COMPLETE.
	 */
	public boolean updateIVMStatus( BigDecimal transactionId, String status )  throws ServiceException   {
		IVMMigration ivmRecord = this.ivmService.findIVMMigration(transactionId);
		boolean updated = false;
		if (ivmRecord != null) {
			updated = true;
			//check status to set migration date and status appropriately
			if (status != null && !status.equals("")) {
				//status indicates load failure
				ivmRecord.setLoadFailureReason(status);
				this.ivmService.saveIVMMigration(ivmRecord, MessageStatus.ERROR);				
			}
			else {
				//status indicates successful load
				ivmRecord.setMigrationDate(new Date());
				// Stores the null or empty status, which clears any reason left by an earlier
				// failed load of the same record.
				ivmRecord.setLoadFailureReason(status);	
				this.ivmService.saveIVMMigration(ivmRecord, MessageStatus.COMPLETE);
			}
		}			

		return updated;		
	}
	
	
	/**
	 * Veteran fields are filled before VAMC data; sites must not be null, because getVamcData
	 * reads its size.
	 */
	public PersonInfo applyPersonInfo( Person person, Set sites ) {		
		PersonInfo personInfo = new PersonInfo();
		this.getVeteranData(person,personInfo);
		this.getVamcData(person,personInfo, sites);
		return personInfo;
	}
		
	/**
	 * Builds one VamcInfo per site in iteration order. Each element is cast to SiteIdentity, so
	 * any other type throws ClassCastException. An empty set leaves the VAMC data unset instead of
	 * storing an empty collection.
	 */
	private void getVamcData( Person person, PersonInfo personInfo, Set sites ) {
		VamcInfo[] vamc = new VamcInfo[sites.size()];
		int i = 0;
		Iterator iter = sites.iterator();
		while ( iter.hasNext()) {
			vamc[i] = getVAMCIdData(person, (SiteIdentity)iter.next());
			i++;
		}
		
		if(vamc.length > 0){
			personInfo.setVamcData( new VamcDataCollection(vamc));
		}
	}
	
	/**
	 * Takes the station number and DFN from the site. The last visit date and the report date
	 * (that summary's modified-on date) come from the summary that
	 * PatientVisitSummary.getLastestVisitedSummary picks for this facility. With no summary, both
	 * dates are null.
	 */
	private VamcInfo getVAMCIdData( Person person, SiteIdentity siteIdentity) {
		VamcInfo vamcData = new VamcInfo();	
		VAFacility facility = siteIdentity.getVaFacility();
		vamcData.setFacilityNumber( facility.getStationNumber() == null ? null : facility.getStationNumber() );
		vamcData.setDfnNumber( siteIdentity.getDfn() == null ? null : siteIdentity.getDfn());
		
		PatientVisitSummary summary = PatientVisitSummary.getLastestVisitedSummary( person.getPatientVisitSummaries( facility ));		
		vamcData.setLastVisitDate( summary == null ? null : summary.getLastVisitDate() );	
		vamcData.setVamcReportDate( summary == null ? null : summary.getModifiedOn() );
		
		return vamcData;
	}
		
	
	/**
	 * @return Returns the ivmService.
	 */
	public IVMDMService getIvmService() {
		return ivmService;
	}
	/**
	 * @param ivmService The ivmService to set.
	 */
	public void setIvmService(IVMDMService ivmService) {
		this.ivmService = ivmService;
	}
	
	/**
	 * Copies the name, SSN text, gender name, birth date in standard format and SSA verification.
	 * A missing name, SSN, gender, birth record or birth date gives null fields instead of an
	 * exception.
	 */
	private void getVeteranData( Person person, PersonInfo personInfo ) {
		addNameData( personInfo, person.getLegalName());
		SSN ssn = person.getOfficialSsn();
		addSsnTextData( personInfo, ssn );
		BirthRecord dob = person.getBirthRecord();
		personInfo.setGender( person.getGender() == null ? null : person.getGender().getName() );
		personInfo.setDob( dob == null ? null : dob.getBirthDate() == null ?  null : dob.getBirthDate().getStandardFormat());
		addSsnStatusData(personInfo, ssn);
	}
	
	private void addSsnStatusData( PersonInfo personInfo, SSN ssn ) {
		// Status description and date are read separately, so an SSN with no verification status
		// still passes its verification date through.
		SSAVerificationStatus ssaVerStatus = ssn == null ? null : ssn.getSsaVerificationStatus();
		personInfo.setSsaVerificationStatus(ssaVerStatus == null ? null : ssaVerStatus.getDescription());
		personInfo.setSsaVerificationDate(ssn == null ? null : ssn.getSsaVerificationDate());		
	}
	
	private void addSsnTextData( PersonInfo personInfo, SSN ssn ) {
		String ssnText = ssn == null ? null : ssn.getSsnText();
		// Removes every hyphen, so "12-34" becomes "1234".
		ssnText = ssnText == null ? null : ssnText.replaceAll("-","");
		personInfo.setSsnText(ssnText);			
		
	}
	
	private void addNameData( PersonInfo personInfo, Name name ) {
		personInfo.setLastName(name == null ? null : name.getFamilyName());
		personInfo.setFirstName( name == null ? null :name.getGivenName() );
		personInfo.setMiddleName( name == null ? null : name.getMiddleName() );
		personInfo.setPrefix(name == null ? null : name.getPrefix()  );
		personInfo.setSuffix(name == null ? null :  name.getSuffix()  );
	}
	/**
	 * Used only by buildIVMCandidatesInfo, to resolve a person key to its VPID.
	 */
	public PersonService getPersonService() {
		return personService;
	}
	public void setPersonService( PersonService personService ) {
		this.personService = personService;
	}
}
