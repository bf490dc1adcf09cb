/*
 * Converts a military-history record from the web-service schema types into the outbound response
 * model that is sent back over JMS. The public translate copies the top-level fields and hands the
 * BIRLS and VADIR sections to private overloads. Those overloads pass each list to convertList
 * along with a per-element translator. The service-period translator nests further lists for
 * activations, deployments and pay, and every date goes through convertCal. The class holds no
 * fields, so separate calls share no state.
 */
package gov.va.med.esr.jms.vadir;

import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.BIRLS;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.VADIR;
import gov.va.schema.militaryhistory.Activation;
import gov.va.schema.militaryhistory.Deployment;
import gov.va.schema.militaryhistory.MilitaryPay;
import gov.va.schema.militaryhistory.PeriodOfService;
import gov.va.schema.militaryhistory.ServicePeriod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.stereotype.Service;

@Service
public class StubTranslationService {

	/**
	 * Builds a new response object field by field from the source. mh must be non-null, and its
	 * BIRLS and VADIR sections are dereferenced with no null check in the overloads below, so a
	 * record missing either section throws NullPointerException.
	 */
	public MilitaryHistory translate(gov.va.schema.militaryhistory.MilitaryHistory mh) {
		MilitaryHistory result = new MilitaryHistory();
		result.setBirls(translate(mh.getBIRLS()));
		result.setIcn(mh.getICN());
		result.setQueryId(mh.getQueryId());
		result.setReturnStatus(mh.getReturnStatus());
		result.setVadir(translate(mh.getVADIR()));
		return result;
	}

	/**
	 * Java picks this overload over the other two by the schema VADIR parameter type. Only the
	 * servicePeriods list needs element-wise conversion; the other fields are copied as is.
	 */
	private VADIR translate(gov.va.schema.militaryhistory.VADIR vadir) {
		VADIR result = new VADIR();
		result.setOefOifIndicator(vadir.getOefOifIndicator());
		result.setRetirementStatusIndicator(vadir.getRetirementStatusIndicator());
		result.setServicePeriods(convertList(vadir.getServicePeriods(),new ServicePeriodTranslator()));
		result.setVaId(vadir.getVaId());
		return result;
	}
	
	/**
	 * The period-of-service list is converted element by element, and the six indicator and number
	 * fields are copied directly.
	 */
	private BIRLS translate(gov.va.schema.militaryhistory.BIRLS birls) {
		BIRLS result = new BIRLS();
		result.setDisabilityInd(birls.getDisabilityInd());
		result.setMedalOfHonorInd(birls.getMedalOfHonorInd());
		result.setPeriodOfService(convertList(birls.getPeriodOfService(), new PeriodOfServiceTranslator()));
		result.setPurpleHeartInd(birls.getPurpleHeartInd());
		result.setRecurServiceNumber(birls.getRecurServiceNumber());
		result.setVadsInd(birls.getVADSInd());
		result.setVerifiedSvcDataInd(birls.getVerifiedSvcDataInd());
		return result;
	}

	/**
	 * Non-static inner class, so translate can call the enclosing service's convertCal without a
	 * reference being passed in.
	 */
	private class PeriodOfServiceTranslator implements ItemTranslator<PeriodOfService, gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService> {
		@Override
		public gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService translate(PeriodOfService source) {
			gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService result = new gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.PeriodOfService();
			result.setBranchOfService(source.getBranchOfService());
			result.setCharacterOfService(source.getCharacterOfService());
			result.setEnteredOnDutyDate(convertCal(source.getEnteredOnDutyDate()));
			result.setReleasedActiveDutyDate(convertCal(source.getReleasedActiveDutyDate()));
			result.setSeparationReason(source.getSeparationReason());
			return result;
		}
	}

	private class ServicePeriodTranslator implements ItemTranslator<ServicePeriod, gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod> {
		@Override
		public gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod translate(ServicePeriod source) {
			gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod result = new gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod();

			// Each nested list goes through convertList with its own translator, so one service
			// period with two deployments yields a result holding two translated Deployment
			// objects in the same order.
			result.setActivations(convertList(source.getActivations(), new ActivationTranslator()));
			result.setBranchOfService(source.getBranchOfService());
			result.setCharacterOfService(source.getCharacterOfService());
			result.setDeployments(convertList(source.getDeployments(), new DeploymentTranslator()));
			result.setEndDate(convertCal(source.getEndDate()));
			result.setMilitaryPayments(convertList(source.getMilitaryPayments(), new MilitaryPayTranslator()));
			result.setPersonnelCategory(source.getPersonnelCategory());
			result.setStartDate(convertCal(source.getStartDate()));
			
			return result;
		}
	}

	private class ActivationTranslator implements ItemTranslator<Activation, gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Activation> {
		@Override
		public gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Activation translate(Activation source) {
			gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Activation result = new gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Activation();
			
			result.setCharacterOfService(source.getCharacterOfService());
			result.setEndDate(convertCal(source.getEndDate()));
			result.setStartDate(convertCal(source.getStartDate()));
			result.setTerminationRsn(source.getTerminationRsn());
			
			return result;
		}
	}

	private class DeploymentTranslator implements ItemTranslator<Deployment, gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Deployment> {
		@Override
		public gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Deployment translate(Deployment source) {
			gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Deployment result = new gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.Deployment();
			
			result.setEndDate(convertCal(source.getEndDate()));
			result.setLocation(source.getLocation());
			result.setSpecialOperation(source.getSpecialOperation());
			result.setStartDate(convertCal(source.getStartDate()));
			result.setTerminationRsn(source.getTerminationRsn());
			
			return result;
		}
	}

	private class MilitaryPayTranslator implements ItemTranslator<MilitaryPay, gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryPay> {
		@Override
		public gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryPay translate(MilitaryPay source) {
			gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryPay result = new gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryPay();
			
			// String.valueOf turns whatever type the schema getter returns into text; if that
			// value is a null object reference, the result is the text "null" rather than null.
			result.setCombatServiceLocation(String.valueOf(source.getCombatServiceLocation()));
			result.setEndDate(convertCal(source.getEndDate()));
			result.setPay(source.getPay());
			result.setPayType(source.getPayType());
			result.setStartDate(convertCal(source.getStartDate()));
			
			return result;
		}
	}

	/**
	 * A null calendar maps to a null Date, so optional dates stay absent. Otherwise
	 * toGregorianCalendar uses the calendar's own timezone if one is set and the JVM default if
	 * not, so a date-only value with no zone becomes midnight local time. The parameter name
	 * endDate is used for start dates too.
	 */
	private Date convertCal(XMLGregorianCalendar endDate) {
		return (endDate == null ? null : endDate.toGregorianCalendar().getTime());
	}

	/**
	 * Always returns a new ArrayList with one translated element per source element, in source
	 * order; an empty source gives an empty list. A null source makes the for-each loop throw
	 * NullPointerException.
	 */
	private <T,U> List<U> convertList(List<T> source, ItemTranslator<T,U> translator) {
		List<U> result = new ArrayList<>();
		
		for (T item : source) {
			result.add(translator.translate(item));
		}
		
		return result;
	}
	
	/**
	 * Maps one source element to one target element; the five inner translator classes implement
	 * it, and convertList applies it to each list entry.
	 */
	interface ItemTranslator<T,U> {
		U translate(T item);
	}
}
