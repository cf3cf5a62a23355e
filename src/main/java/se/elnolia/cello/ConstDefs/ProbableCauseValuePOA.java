/*
 * CORBA server-side skeleton base for the ProbableCauseValue interface: a servant subclass
 * supplies the operations, and the ORB dispatches incoming requests through _invoke and asks
 * _all_interfaces for the repository id. Because _invoke recognises no operation name, every
 * remote call on such a servant is rejected.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ProbableCauseValuePOA extends Servant
	implements InvokeHandler, ProbableCauseValueOperations 
{

	/**
	 * Single repository id reported for every POA and object id.
	 */
	private String[] ids =
	{ "IDL:ConstDefs/ProbableCauseValue:1.0" };

	public ProbableCauseValue _this()
	{
		org.omg.CORBA.Object object = _this_object();
		ProbableCauseValue value = ProbableCauseValueHelper.narrow(object);
		// drop the delegate of the temporary object reference when narrowing produced a new one
		if (object != null && object != value)
		{
			((ObjectImpl) object)._set_delegate(null);
		}
		return value;
	}

	public ProbableCauseValue _this(ORB orb)
	{
		org.omg.CORBA.Object object = _this_object(orb);
		ProbableCauseValue value = ProbableCauseValueHelper.narrow(object);
		// drop the delegate of the temporary object reference when narrowing produced a new one
		if (object != null && object != value)
		{
			((ObjectImpl) object)._set_delegate(null);
		}
		return value;
	}

	/**
	 * No operation is matched here, so a request for, say, getValue ends as BAD_OPERATION with the
	 * message "getValue not found".
	 */
	public OutputStream _invoke(String opName, InputStream input, ResponseHandler outputHandler)
		throws SystemException
	{
		throw new BAD_OPERATION(opName + " not found");
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	}
}
