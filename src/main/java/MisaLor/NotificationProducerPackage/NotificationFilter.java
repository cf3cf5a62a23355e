/*
 * A plain data struct for a notification filter: the managed-object type names, two event flags, a
 * base MO name and an int scope. The no-argument constructor leaves the references null, the flags
 * false and scope 0.
 */
package MisaLor.NotificationProducerPackage;

public final class NotificationFilter implements org.omg.CORBA.portable.IDLEntity {

	public String types[] = null;
	public boolean topologyEvents;
	public boolean avcEvents;
	public String baseMO = null;
	public int scope;

	public NotificationFilter() 
	{
	}

	public NotificationFilter(String[] types, boolean topologyEvents, boolean avcEvents, String baseMO, int scope) 
	{
		// Keeps the caller's array reference instead of a copy.
		this.types = types;
		this.topologyEvents = topologyEvents;
		this.avcEvents = avcEvents;
		this.baseMO = baseMO;
		this.scope = scope;
	}
}
