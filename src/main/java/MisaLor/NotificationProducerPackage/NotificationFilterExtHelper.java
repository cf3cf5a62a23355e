/*
 * Marshals NotificationFilterExt field by field: the MOTypeAndAttributes sequence, two booleans,
 * the baseMO string and the scope as a long. insert tags the Any with the struct TypeCode before
 * writing, and extract reads and then closes the input stream. type() builds the struct TypeCode
 * from the member helpers once and caches it. read, write and the TypeCode member list must keep
 * the same field order, or the values would be decoded into the wrong fields.
 */
package MisaLor.NotificationProducerPackage;

public final class NotificationFilterExtHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, NotificationFilterExt s)
    {
    	any.type(type());
    	write(any.create_output_stream(), s);
    }

    public static NotificationFilterExt extract(org.omg.CORBA.Any any)
    {
		// The stream opened here is closed in the finally block, even if read fails partway.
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
    	// The struct TypeCode is built only once; later calls return the cached instance.
    	if (_type == null)
	    {
    	    // TCKind 8 is tk_boolean
    	    _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "NotificationFilterExt", 
    	    	new org.omg.CORBA.StructMember[] { 
    	    	    new org.omg.CORBA.StructMember("typesAndAttributes",MisaLor.NotificationProducerPackage.MOTypeAndAttributesSeqHelper.type(), null),
    	    	    new org.omg.CORBA.StructMember("topologyEvents",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
    	    	    new org.omg.CORBA.StructMember("avcEvents",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
    	    	    new org.omg.CORBA.StructMember("baseMO",MisaLor.FDNHelper.type(), null),
    	    	    new org.omg.CORBA.StructMember("scope",BasicConfig.ScopeHelper.type(), null)
    	    	});
    	}
    	return _type;
    }

    public static java.lang.String id()
    {
    	return "IDL:MisaLor/NotificationProducer/NotificationFilterExt:1.0";
    }

    public static NotificationFilterExt read(org.omg.CORBA.portable.InputStream _in)
    {
		NotificationFilterExt str = new NotificationFilterExt();
		// Reads in write's order: the sequence first, then topologyEvents, avcEvents, baseMO and
		// scope.
		str.typesAndAttributes = MisaLor.NotificationProducerPackage.MOTypeAndAttributesSeqHelper.read(_in);
		str.topologyEvents = _in.read_boolean();
		str.avcEvents = _in.read_boolean();
		str.baseMO = _in.read_string();
		// scope travels as a 32-bit CORBA long, which maps to a Java int.
		str.scope = _in.read_long();
		return str;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, NotificationFilterExt s)
    {
    	// Writing the sequence first puts its length prefix ahead of the scalar fields, which read
    	// expects.
    	MisaLor.NotificationProducerPackage.MOTypeAndAttributesSeqHelper.write(_out, s.typesAndAttributes);
		_out.write_boolean(s.topologyEvents);
		_out.write_boolean(s.avcEvents);
		_out.write_string(s.baseMO);
		_out.write_long(s.scope);
    }

}
