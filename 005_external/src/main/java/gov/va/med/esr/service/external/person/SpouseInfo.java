/*
 * Extends the relation data with a spouse's maiden name, one EmploymentInfo and one AddressInfo,
 * each null until set.
 */
package gov.va.med.esr.service.external.person;

public class SpouseInfo extends RelationInfo {

	
	private static final long serialVersionUID = 7571942780187720910L;
	private String maidenName = null;
    private EmploymentInfo employments = null;
    private AddressInfo address = null;

    public void setMaidenName(String maidenName){
        this.maidenName = maidenName;
    }

    public String getMaidenName(){
        return maidenName;
    }

    public EmploymentInfo getEmployments(){
        return employments;
    }

    public void setEmployments(EmploymentInfo employments){
        this.employments = employments;
    }

    public AddressInfo getAddress(){
        return address;
    }

    public void setAddress(AddressInfo address){
        this.address = address;
    }

}
