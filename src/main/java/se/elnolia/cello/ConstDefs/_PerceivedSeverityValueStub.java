/*
 * Client stub for PerceivedSeverityValue with one repository id; it looks up its operations class
 * by name when the stub class is initialised.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.portable.ObjectImpl;

public class _PerceivedSeverityValueStub extends ObjectImpl
	implements PerceivedSeverityValue
{

	private String[] ids =
	{ "IDL:ConstDefs/PerceivedSeverityValue:1.0" };
	/**
	 * Initialises before the cache field, which is then still null, so the lookup runs once and
	 * fills the cache.
	 */
	public static final Class  _opsClass =
		(_PerceivedSeverityValueStub.perceivedSeverityValueOperationsClass == null
		? (_PerceivedSeverityValueStub.perceivedSeverityValueOperationsClass = classForName("se.elnolia.cello.ConstDefs.PerceivedSeverityValueOperations"))
		: _PerceivedSeverityValueStub.perceivedSeverityValueOperationsClass);
	static Class perceivedSeverityValueOperationsClass;

	public String[] _ids()
	{
		return ids;
	}
	
	static Class classForName(String className)	{
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); } /* cause intitalised separately */
	}
}
