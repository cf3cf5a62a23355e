/*
 * Record of two strings, tag and variable, both empty by default and marshalled by MessageHelper.
 */
package se.elnolia.cello.ProductInventory;

public final class Message implements org.omg.CORBA.portable.IDLEntity
{
	public String tag = "";
	public String variable = "";
	public Message () {}
	public Message (String _tag, String _variable)
	{
		tag = _tag;
		variable = _variable;
	}
}
