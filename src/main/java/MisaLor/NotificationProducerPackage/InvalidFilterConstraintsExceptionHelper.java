/*
 * Marshals the exception as its repository id alone, because its TypeCode has no members. write
 * emits id(), and read reads a string back, rejects any other id with MARSHAL and builds a new
 * exception whose message is that id. extract reads through the Any's input stream and closes it
 * afterwards. type() is built once and cached.
 */
package MisaLor.NotificationProducerPackage;

public final class InvalidFilterConstraintsExceptionHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "InvalidFilterConstraintsException", new org.omg.CORBA.StructMember[0]);
	}
	return _type;
    }

    public static void insert(org.omg.CORBA.Any any, InvalidFilterConstraintsException value)
    {
	any.type(type());
	write(any.create_output_stream(), value);
    }

    public static InvalidFilterConstraintsException extract(org.omg.CORBA.Any any)
    {
	org.omg.CORBA.portable.InputStream in = any.create_input_stream();
	try {
	    return read(in);
	} finally {
	    // Runs whether read returns or throws; a RuntimeException raised here for a failed close
	    // replaces any exception that read threw.
	    try {
		in.close();
	    } catch (java.io.IOException exc) {
		throw new java.lang.RuntimeException("Unexpected exception "+exc.toString());
	    }
	}
    }

    public static java.lang.String id()
    {
	return "IDL:MisaLor/NotificationProducer/InvalidFilterConstraintsException:1.0";
    }
    public static InvalidFilterConstraintsException read(org.omg.CORBA.portable.InputStream in)
    {
	String _id = in.read_string();
	// An id belonging to another exception, such as NoTransactionException's, throws MARSHAL
	// before any object is created.
	if (!_id.equals(id()))
	    throw new org.omg.CORBA.MARSHAL("wrong id: "+_id);
	return new InvalidFilterConstraintsException(_id);
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, InvalidFilterConstraintsException value)
    {
	// value is never read, so its message is not sent, and null is accepted.
	out.write_string(id());
    }

}
