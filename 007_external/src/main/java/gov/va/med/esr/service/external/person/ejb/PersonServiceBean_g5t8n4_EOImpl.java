/*
 * Gives remote clients of the person service a dispatch object: each interface method packs its
 * arguments into an Object array and passes it to SessionRemoteMethodInvoker.invoke, together with
 * a static MethodDescriptor and a fixed integer index. This object is itself passed as the
 * invocation target and implements Invokable. __WL_invoke switches on that same index, casts the
 * arguments back and calls the matching bean method, while __WL_handleException switches on it to
 * decide which throwables to rethrow. The index in each stub, its case in __WL_invoke and its case
 * in __WL_handleException must stay in step, so adding or reordering a method means changing all
 * three places and adding a descriptor field. The lifecycle methods (remove, getEJBHome,
 * getHandle, getPrimaryKey, isIdentical) skip the index scheme and hand their own descriptor
 * straight to StatelessEJBObject.
 */
package gov.va.med.esr.service.external.person.ejb;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.IVMSummary;
import gov.va.med.esr.service.external.person.MSSummary;
import gov.va.med.esr.service.external.person.SimpleEligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityKey;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.EJBObject;
import weblogic.ejb.container.interfaces.Invokable;
import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.SessionRemoteMethodInvoker;
import weblogic.ejb.container.internal.StatelessEJBObject;

/*
    ==============================================================================
    This generated file contains the Remote Implementation of the
    ejb PersonService.
    It mediates communication between the Remote Client and the
    Local EJBObject.
    ==============================================================================
*/

public final class PersonServiceBean_g5t8n4_EOImpl
    extends StatelessEJBObject    implements RemotePersonService, EJBObject, Invokable {



// IMPLEMENTATION METHODS

/**
* Implementation of  link(
* @see RemotePersonService#link
*/
public void link(gov.va.med.esr.service.external.person.VPIDEntityKey vpIDEntityKey, gov.va.med.esr.service.external.person.VPIDEntityKey vpidEntityKeyNew)
throws ESRException,java.rmi.RemoteException
{ SessionRemoteMethodInvoker.invoke(this,this.md_eo_link_gov_va_med_esr_service_external_person_VPIDEntityKeygov_va_med_esr_service_external_person_VPIDEntityKey, new Object[] { vpIDEntityKey, vpidEntityKeyNew }, 
 0, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.link", null); }
/**
* Implementation of  EligibilitySummary getEligibilitySummary(
* @see RemotePersonService#getEligibilitySummary
*/
public EligibilitySummary getEligibilitySummary(gov.va.med.esr.service.external.person.VPIDEntityKey vpIDEntityKey)
throws ESRException,java.rmi.RemoteException
{
		// The cast holds only because index 1 selects case 1 in __WL_invoke, which returns
		// getEligibilitySummary's result; pointing this stub at another index would fail here with
		// a ClassCastException at run time.
		return (EligibilitySummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getEligibilitySummary_gov_va_med_esr_service_external_person_VPIDEntityKey, new Object[] { vpIDEntityKey }, 
 1, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getEligibilitySummary", null); }
/**
* Implementation of  SimpleEligibilitySummary getSimpleEligibilitySummary(
* @see RemotePersonService#getSimpleEligibilitySummary
*/
public SimpleEligibilitySummary getSimpleEligibilitySummary(java.lang.String strVPID)
throws ESRException,java.rmi.RemoteException
{
		// The single String VPID travels as args[0], and case 2 casts it back to String before
		// calling the bean.
		return (SimpleEligibilitySummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getSimpleEligibilitySummary_S, new Object[] { strVPID }, 
 2, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getSimpleEligibilitySummary", null); }
/**
* Implementation of  EESummary getEESummary(
* @see RemotePersonService#getEESummary
*/
public EESummary getEESummary(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 3 leads to case 3, which passes the finder to getEESummary; indexes 3 to 8 all
		// take one EntityFinder and return EESummary, so a wrong index here would still compile
		// and cast but would run a different bean method.
		return (EESummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getEESummary_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 3, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getEESummary", null); }
/**
* Implementation of  EESummary getEESummaryHistory(
* @see RemotePersonService#getEESummaryHistory
*/
public EESummary getEESummaryHistory(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 4 must match case 4, getEESummaryHistory; its argument and return types equal its
		// neighbours', so only the index tells them apart.
		return (EESummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getEESummaryHistory_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 4, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getEESummaryHistory", null); }
/**
* Implementation of  EESummary getEDStatus(
* @see RemotePersonService#getEDStatus
*/
public EESummary getEDStatus(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 5 reaches getEDStatus through case 5.
		return (EESummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getEDStatus_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 5, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getEDStatus", null); }
/**
* Implementation of  EESummary getPersonNotificationStatus(
* @see RemotePersonService#getPersonNotificationStatus
*/
public EESummary getPersonNotificationStatus(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 5 reaches getEDStatus through case 5. Index 6 reaches getPersonNotificationStatus
		// through case 6.
		return (EESummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getPersonNotificationStatus_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 6, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getPersonNotificationStatus", null); }
/**
* Implementation of  EESummary getDeliveryPreference(
* @see RemotePersonService#getDeliveryPreference
*/
public EESummary getDeliveryPreference(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 7 reaches getDeliveryPreference through case 7.
		return (EESummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getDeliveryPreference_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 7, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getDeliveryPreference", null); }
/**
* Implementation of  EESummary updateDeliveryPreference(
* @see RemotePersonService#updateDeliveryPreference
*/
public EESummary updateDeliveryPreference(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 8 reaches updateDeliveryPreference through case 8, the one EESummary operation
		// here whose name marks it as an update rather than a read.
		return (EESummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_updateDeliveryPreference_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 8, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.updateDeliveryPreference", null); }
/**
* Implementation of  MSSummary getMSSummary(
* @see RemotePersonService#getMSSummary
*/
public MSSummary getMSSummary(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 9 reaches getMSSummary through case 9, the only call returning MSSummary.
		return (MSSummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_getMSSummary_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 9, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.getMSSummary", null); }
/**
* Implementation of  IVMSummary retrieveIVMCandidates(
* @see RemotePersonService#retrieveIVMCandidates
*/
public IVMSummary retrieveIVMCandidates(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Indexes 10, 12 and 13 all take an EntityFinder and return IVMSummary, so each must keep
		// its own case number for the right bean method to run.
		return (IVMSummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_retrieveIVMCandidates_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 10, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.retrieveIVMCandidates", null); }
/**
* Implementation of  IVMSummary retrieveIVMLetterCandidates(
* @see RemotePersonService#retrieveIVMLetterCandidates
*/
public IVMSummary retrieveIVMLetterCandidates()
throws ESRException,java.rmi.RemoteException
{
		// The argument array is null, not empty, because the method takes no parameters; case 11
		// never reads args, so it must not index into it.
		return (IVMSummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_retrieveIVMLetterCandidates, null, 
 11, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.retrieveIVMLetterCandidates", null); }
/**
* Implementation of  IVMSummary updateIVMStatus(
* @see RemotePersonService#updateIVMStatus
*/
public IVMSummary updateIVMStatus(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 12 reaches updateIVMStatus through case 12.
		return (IVMSummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_updateIVMStatus_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 12, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.updateIVMStatus", null); }
/**
* Implementation of  IVMSummary processIVMIncomeTest(
* @see RemotePersonService#processIVMIncomeTest
*/
public IVMSummary processIVMIncomeTest(gov.va.med.esr.service.external.EntityFinder instanceFinder)
throws ESRException,java.rmi.RemoteException
{
		// Index 13 reaches processIVMIncomeTest through case 13.
		return (IVMSummary)
		SessionRemoteMethodInvoker.invoke(this,this.md_eo_processIVMIncomeTest_gov_va_med_esr_service_external_EntityFinder, new Object[] { instanceFinder }, 
 13, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.processIVMIncomeTest", null); }
/**
* Implementation of  move(
* @see RemotePersonService#move
*/
public void move(java.lang.String typeFrom, java.lang.String typeTo, gov.va.med.esr.service.external.person.VPIDEntityKey fromVPIDKey, gov.va.med.esr.service.external.person.VPIDEntityKey vpidEntityKeyNew)
throws ESRException,java.rmi.RemoteException
{ SessionRemoteMethodInvoker.invoke(this,this.md_eo_move_SSgov_va_med_esr_service_external_person_VPIDEntityKeygov_va_med_esr_service_external_person_VPIDEntityKey, new Object[] { typeFrom, typeTo, fromVPIDKey, vpidEntityKeyNew }, 
 14, "gov.va.med.esr.service.external.person.ejb.PersonServiceBean.move", null); }


// WEBLOGIC-SPECIFIC METHODS

public Object __WL_invoke(Object __WL_beanIntf, Object[] args, int __WL_methodIndex)
throws Throwable
{
	// Stays null for the two void methods; those cases return null directly instead of assigning
	// it.
	Object result = null;
	// The bean object must implement PersonServiceBean_g5t8n4_Intf; any other type fails here with
	// a ClassCastException before any case runs.
	PersonServiceBean_g5t8n4_Intf _WL_beanRef = (PersonServiceBean_g5t8n4_Intf)__WL_beanIntf;

	// Each case number equals the constant its stub passes. For example, getMSSummary passes 9,
	// and case 9 casts args[0] to EntityFinder and calls getMSSummary.
	switch (__WL_methodIndex) {
// Index 0 is link, a void method, so the case yields null, and the link stub discards the
// invoker's return value.
case 0: {
	// args[0] is the first key and args[1] the new key, in the order the link stub packed them;
	// both have the same type, so swapping them would compile and silently reverse the link.
	_WL_beanRef.link(
		(gov.va.med.esr.service.external.person.VPIDEntityKey)args[0],
		(gov.va.med.esr.service.external.person.VPIDEntityKey)args[1]);
	// The return is needed so control leaves the switch instead of falling through.
	return null;
	}
// Index 1 casts the single argument to VPIDEntityKey; the object returned here is what the
// getEligibilitySummary stub casts to EligibilitySummary.
case 1: {
	result = _WL_beanRef.getEligibilitySummary(
		(gov.va.med.esr.service.external.person.VPIDEntityKey)args[0]);
	return result;
	}
// Index 2 casts its argument to String, matching the getSimpleEligibilitySummary stub.
case 2: {
	result = _WL_beanRef.getSimpleEligibilitySummary(
		(java.lang.String)args[0]);
	return result;
	}
// Cases 3 through 10 and 12 and 13 share one shape: cast args[0] to EntityFinder, call the bean
// method and return its result for the stub to cast.
case 3: {
	result = _WL_beanRef.getEESummary(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 4: {
	result = _WL_beanRef.getEESummaryHistory(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 5: {
	result = _WL_beanRef.getEDStatus(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 6: {
	result = _WL_beanRef.getPersonNotificationStatus(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 7: {
	result = _WL_beanRef.getDeliveryPreference(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 8: {
	result = _WL_beanRef.updateDeliveryPreference(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 9: {
	result = _WL_beanRef.getMSSummary(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 10: {
	result = _WL_beanRef.retrieveIVMCandidates(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 11: {
	// No element of args is read, which is what allows the retrieveIVMLetterCandidates stub to
	// pass null as the array.
	result = _WL_beanRef.retrieveIVMLetterCandidates();
	return result;
	}
case 12: {
	result = _WL_beanRef.updateIVMStatus(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 13: {
	result = _WL_beanRef.processIVMIncomeTest(
		(gov.va.med.esr.service.external.EntityFinder)args[0]);
	return result;
	}
case 14: {
	// The four arguments arrive as typeFrom, typeTo, fromVPIDKey and vpidEntityKeyNew. The two
	// Strings and the two keys share types, so a change of order in either the stub or here would
	// compile but swap values.
	_WL_beanRef.move(
		(java.lang.String)args[0],
		(java.lang.String)args[1],
		(gov.va.med.esr.service.external.person.VPIDEntityKey)args[2],
		(gov.va.med.esr.service.external.person.VPIDEntityKey)args[3]);
	// move is void, so as in case 0 the result is null.
	return null;
	}
		default:
			// Any index outside 0 to 14 has no bean method and throws IllegalArgumentException
			// naming the index.
			throw new IllegalArgumentException("No method found for index : " + __WL_methodIndex);
	}
}


/**
 * Throws the given throwable back out only when it is an ESRException, the one application
 * exception every stub declares. Any other throwable leaves this method normally, and the caller
 * decides what happens to it.
 */
public void __WL_handleException(int __WL_methodIndex, Throwable __WL_th)
throws Throwable
{
	// Every case from 0 to 14 runs the same ESRException test, so a new method that declares
	// another checked exception needs its own instanceof test in its case.
	switch (__WL_methodIndex) {
	case 0:
		// For link, an ESRException thrown by the bean is rethrown as is, so the caller receives
		// the declared exception.
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		// The break ends the case without throwing, so any throwable that is not an ESRException
		// is left to the caller.
		break;
	case 1:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 2:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 3:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 4:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 5:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 6:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 7:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 8:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 9:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 10:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 11:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 12:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 13:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
	case 14:
		if (__WL_th instanceof gov.va.med.esr.service.external.ESRException) throw __WL_th;
		break;
		default:
			// Matches the default in __WL_invoke, so an index unknown there is rejected here in
			// the same way.
			throw new IllegalArgumentException("No method found for index : " + __WL_methodIndex);
	}
}


// REMOVE METHOD

public void remove()
throws java.rmi.RemoteException,javax.ejb.RemoveException
{ super.remove(this.md_eo_remove); }


// GET EJBHOME METHOD

public javax.ejb.EJBHome getEJBHome()
throws java.rmi.RemoteException
{ return super.getEJBHome(this.md_eo_getEJBHome); }


// GET HANDLE METHOD

public javax.ejb.Handle getHandle()
throws java.rmi.RemoteException
{ return super.getHandle(this.md_eo_getHandle); }


// GET PRIMARY KEY METHOD

public java.lang.Object getPrimaryKey()
throws java.rmi.RemoteException
{ return super.getPrimaryKey(this.md_eo_getPrimaryKey); }


// IS IDENTICAL METHOD

public boolean isIdentical(javax.ejb.EJBObject o)
throws java.rmi.RemoteException
{ return super.isIdentical(this.md_eo_isIdentical_javax_ejb_EJBObject, o); }


/**
 * The descriptors are static, so all instances share one descriptor per method. Each stub reads
 * its field on every call instead of keeping a copy.
 */
public static MethodDescriptor md_eo_link_gov_va_med_esr_service_external_person_VPIDEntityKeygov_va_med_esr_service_external_person_VPIDEntityKey;
public static MethodDescriptor md_eo_getEligibilitySummary_gov_va_med_esr_service_external_person_VPIDEntityKey;
/**
 * The S suffix stands for the single String parameter of getSimpleEligibilitySummary.
 */
public static MethodDescriptor md_eo_getSimpleEligibilitySummary_S;
public static MethodDescriptor md_eo_getEESummary_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_getEESummaryHistory_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_getEDStatus_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_getPersonNotificationStatus_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_getDeliveryPreference_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_updateDeliveryPreference_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_getMSSummary_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_retrieveIVMCandidates_gov_va_med_esr_service_external_EntityFinder;
/**
 * No type suffix, because retrieveIVMLetterCandidates takes no parameters.
 */
public static MethodDescriptor md_eo_retrieveIVMLetterCandidates;
public static MethodDescriptor md_eo_updateIVMStatus_gov_va_med_esr_service_external_EntityFinder;
public static MethodDescriptor md_eo_processIVMIncomeTest_gov_va_med_esr_service_external_EntityFinder;
/**
 * The suffix lists move's parameters in order: two Strings, then two VPIDEntityKeys.
 */
public static MethodDescriptor md_eo_move_SSgov_va_med_esr_service_external_person_VPIDEntityKeygov_va_med_esr_service_external_person_VPIDEntityKey;
/**
 * This descriptor and the next four serve the lifecycle methods, which pass them to
 * StatelessEJBObject instead of going through __WL_invoke.
 */
public static MethodDescriptor md_eo_remove;
public static MethodDescriptor md_eo_getEJBHome;
public static MethodDescriptor md_eo_getHandle;
public static MethodDescriptor md_eo_getPrimaryKey;
public static MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject;


/**
 * @see weblogic.ejb.container.internal.StatelessEJBObject#operationsComplete
 */
@Override
public void operationsComplete() {
	// Adds no behaviour of its own and only passes the call to StatelessEJBObject.
	super.operationsComplete();
}

}
