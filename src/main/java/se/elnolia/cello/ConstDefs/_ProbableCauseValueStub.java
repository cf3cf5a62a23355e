/*
 * Client stub for ProbableCauseValue with one repository id and an operations class loaded by name
 * at class initialisation.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.portable.ObjectImpl;

public class _ProbableCauseValueStub extends ObjectImpl
	implements ProbableCauseValue
{

	private String[] ids =
	{ "IDL:ConstDefs/ProbableCauseValue:1.0" };
	public static final Class  _opsClass =
		(_ProbableCauseValueStub.probableCauseValueOperationsClass == null
		? (_ProbableCauseValueStub.probableCauseValueOperationsClass = classForName("se.elnolia.cello.ConstDefs.ProbableCauseValueOperations"))
		: _ProbableCauseValueStub.probableCauseValueOperationsClass);
	static Class probableCauseValueOperationsClass;

	/**
	 * Returns the instance's own array rather than a copy, so a caller that modifies it changes
	 * what this stub reports.
	 */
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
