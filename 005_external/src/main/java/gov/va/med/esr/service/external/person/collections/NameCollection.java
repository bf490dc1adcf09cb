/*
 * Holds an array of NameInfo entries as one external component, storing and returning the caller's
 * array reference as given, with no copy or null check.
 */
package gov.va.med.esr.service.external.person.collections;

import gov.va.med.esr.service.external.person.NameInfo;

public class NameCollection 
extends gov.va.med.esr.service.external.ExternalComponent
{
	private static final long serialVersionUID = -7685518746788582407L;
	
	private gov.va.med.esr.service.external.person.NameInfo[] name;

	public NameInfo[] getName()
	{
		return name;
	}

	public void setName(NameInfo[] n)
	{
		name = n;
	}
}
