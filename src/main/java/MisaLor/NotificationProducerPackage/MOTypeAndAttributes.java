/*
 * A plain data struct that pairs a managed-object type name with an array of attribute names; both
 * fields stay null unless the two-argument constructor sets them.
 */
package MisaLor.NotificationProducerPackage;

public final class MOTypeAndAttributes implements org.omg.CORBA.portable.IDLEntity
{

	public String typeOfMO = null;
	public String attributes[] = null;

	public MOTypeAndAttributes()
	{

	}

	public MOTypeAndAttributes(String typeOfMO, String[] attributes) {
		this.typeOfMO = typeOfMO;
		// Stores the caller's array reference as given.
		this.attributes = attributes;
	}
}
