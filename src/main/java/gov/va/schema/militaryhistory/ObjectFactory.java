/*
 * JAXB registry with one no-argument factory method per schema type in this package, each
 * returning a new empty instance for the JAXB context to use when it builds objects.
 */
package gov.va.schema.militaryhistory;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ServicePeriod createServicePeriod() {
        return new ServicePeriod();
    }


    public Deployment createDeployment() {
        return new Deployment();
    }


    public PeriodOfService createPeriodOfService() {
        return new PeriodOfService();
    }


    public VADIR createVADIR() {
        return new VADIR();
    }


    public MilitaryHistory createMilitaryHistory() {
        return new MilitaryHistory();
    }


    public MilitaryPay createMilitaryPay() {
        return new MilitaryPay();
    }


    public Activation createActivation() {
        return new Activation();
    }


    public BIRLS createBIRLS() {
        return new BIRLS();
    }

}
