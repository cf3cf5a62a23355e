/*
 * Marshals MOTypeAndAttributes as its typeOfMO string followed by its attribute-name sequence.
 * insert sets the struct TypeCode on the Any and then writes; extract reads and then closes the
 * stream. type() builds a struct TypeCode from the two member TypeCodes on first use and caches
 * it. read, write and the TypeCode must all list the fields in the same order.
 */
package MisaLor.NotificationProducerPackage;

import MisaLor.AttributeNameSeqHelper;
import MisaLor.MOTypeHelper;

public final class MOTypeAndAttributesHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, MOTypeAndAttributes s)
	{
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static MOTypeAndAttributes extract(org.omg.CORBA.Any any)
	{
		// The stream is closed in the finally block, even when read throws.
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		try {
			return read(in);
		} finally {
			try {
				in.close();
			} catch (java.io.IOException exc) {
				throw new java.lang.RuntimeException("Unexpected exception "+exc.toString());
			}
		}
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The member order here matches the order read and write use on the wire.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "MOTypeAndAttributes", 
			new org.omg.CORBA.StructMember[]{
			new org.omg.CORBA.StructMember("typeOfMO",MOTypeHelper.type(), null),
			new org.omg.CORBA.StructMember("attributes",AttributeNameSeqHelper.type(), null)
			});
		}
		return _type;
	}

	public static java.lang.String id()
	{
		return "IDL:MisaLor/NotificationProducer/MOTypeAndAttributes:1.0";
	}
	public static MOTypeAndAttributes read(org.omg.CORBA.portable.InputStream _in)
	{
		MOTypeAndAttributes str = new MOTypeAndAttributes();
		// typeOfMO must be read first because write emits it before the attribute sequence.
		str.typeOfMO = _in.read_string();
		str.attributes = BasicConfig.AttributeNameSeqHelper.read(_in);
		return str;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, MOTypeAndAttributes s)
	{
		_out.write_string(s.typeOfMO);
		BasicConfig.AttributeNameSeqHelper.write(_out, s.attributes);
	}

}
