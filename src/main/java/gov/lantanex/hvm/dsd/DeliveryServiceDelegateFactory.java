package gov.lantanex.hvm.dsd;

import gov.lantanex.hvm.dsd.delegates.IDeliveryServiceDelegate;
import gov.lantanex.hvm.dsd.exceptions.HVMException;

import java.util.HashMap;
import java.util.Properties;

/**
 * Factory for obtaining IDeliveryService instances backed by a configurable
 * IDeliveryServiceDelegate implementation.
 */
public class DeliveryServiceDelegateFactory 
{
    /**
     * Cache shared by every caller in the JVM, keyed only by delegate class name. Later calls with
     * different properties get the instance built from the first call's properties.
     */
    private static HashMap instances = new HashMap();

    /**
     * optional system parameter used to specify the class name of the 
     * IDeliveryServiceDelegate to use.
     */
    public static final String IDELIVERYSERVICE_DELEGATECLASS = "gov.lantanex.hvm.dsd.delegateclass";
    private static final String DEFAULT_DELEGATE_CLASS = 
        "gov.lantanex.hvm.dsd.delegates.NullDeliveryServiceDelegate";

    /**
     * delivery service instances are stored in a map keyed by delegate class 
     * name and are shared between calls within the same JVM.
     */
    public static synchronized IDeliveryService getDeliveryService(Properties props)
        throws HVMException 
    {
        // look up existing instances ot see if we already have one.
        String delegateClassName = DeliveryServiceDelegateFactory.getDelegateClassname(props);
        // A cached delegate is returned as is, without calling init again.
        if (instances.containsKey(delegateClassName)) {
            return (IDeliveryService) instances.get(delegateClassName);
        }
        
        // if not then instantiate an instance of the specified class and 
        // return it.
        try {
            // The cast fails with ClassCastException when the named class does not implement
            // IDeliveryServiceDelegate.
            IDeliveryServiceDelegate impl = 
                (IDeliveryServiceDelegate)Class.forName(delegateClassName).newInstance();
            // If init throws, nothing is cached, so the next call tries to build the delegate
            // again.
            impl.init(props);
            // Cached only after init succeeds, so the map never holds a delegate whose init
            // failed.
            instances.put(delegateClassName, impl);
            return impl;
        } catch (ClassNotFoundException e) {
            throw new HVMException("Delegate class not found", e);
        } catch (java.lang.InstantiationException e) {
            throw new HVMException("delegate class must have a public default constructor", e);
        } catch (IllegalAccessException e) {
            throw new HVMException("delegate class must have a public default constructor", e);
        } catch (ClassCastException e) {
            throw new HVMException("delegate class must implement the IDeliveryServiceDelegate interface", e);
        }
    }
    
    /**
     * lookup the delegate classname by successively looking through the following:
     * 
     * <ol>
     * <li>The config properties for the delivery service</li>
     * <li>System properties specifed by -Dgov.vha.hvm.dsd.delegateclass</li>
     * </ol>
     * 
     * If none of the above has been specified then the NullDeliveryServiceDelegate
     * is used.
     */
    private static String getDelegateClassname(Properties props) { 
        // Lowest precedence: the built-in default, unless a system property of the same name is
        // set.
        String delegateClassName = System.getProperty(
                        IDELIVERYSERVICE_DELEGATECLASS,
                        DEFAULT_DELEGATE_CLASS);
        
        if (props == null) return delegateClassName;
        // A value in props wins over both the system property and the default.
        return props.getProperty(IDELIVERYSERVICE_DELEGATECLASS, delegateClassName);
    }
}
