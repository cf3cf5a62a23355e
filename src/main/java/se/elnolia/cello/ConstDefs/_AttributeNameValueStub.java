/*
 * Client stub for AttributeNameValue that reports one repository id and loads its operations class
 * when the stub class is initialised.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.portable.ObjectImpl;

public class _AttributeNameValueStub extends ObjectImpl
	implements AttributeNameValue
{

	private String[] ids =
	{ "IDL:ConstDefs/AttributeNameValue:1.0" };
	/**
	 * The cache field is declared below and has no initialiser, so it is still null here;
	 * classForName therefore always runs and then stores its result there.
	 */
	public static final Class  _opsClass =
		(_AttributeNameValueStub.attributeNameValueOperationsClass == null
		? (_AttributeNameValueStub.attributeNameValueOperationsClass = classForName("se.elnolia.cello.ConstDefs.AttributeNameValueOperations"))
		: _AttributeNameValueStub.attributeNameValueOperationsClass);
	static Class attributeNameValueOperationsClass;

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
