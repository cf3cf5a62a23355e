/*
 * Client stub for EventTypeValue that reports one repository id and resolves its operations class
 * during static initialisation.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.portable.ObjectImpl;

public class _EventTypeValueStub extends ObjectImpl
	implements EventTypeValue
{

	private String[] ids =
	{ "IDL:ConstDefs/EventTypeValue:1.0" };
	public static final Class  _opsClass =
		(_EventTypeValueStub.eventTypeValueOperationsClass == null
		? (_EventTypeValueStub.eventTypeValueOperationsClass = classForName("se.elnolia.cello.ConstDefs.EventTypeValueOperations"))
		: _EventTypeValueStub.eventTypeValueOperationsClass);
	static Class eventTypeValueOperationsClass;

	public String[] _ids()
	{
		return ids;
	}
	
	/**
	 * A missing class becomes NoClassDefFoundError, which is an Error, so it leaves static
	 * initialisation as is rather than wrapped in ExceptionInInitializerError.
	 */
	static Class classForName(String className)	{
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); } /* cause intitalised separately */
	}
}
