/*
 * Marshals an array of MOTypeAndAttributes as a long count followed by each struct, written field
 * by field through MOTypeAndAttributesHelper. insert and extract wrap write and read for Any
 * values, and extract refuses an Any whose type is tk_null. type() aliases an unbounded sequence
 * of the struct TypeCode and caches it on first call.
 */
package MisaLor.NotificationProducerPackage;

public final class MOTypeAndAttributesSeqHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, MOTypeAndAttributes[] s)
	{
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static MOTypeAndAttributes[] extract(org.omg.CORBA.Any any) 
	{
		// tk_null marks an Any that has never had a value inserted.
		if (any.type().kind() == org.omg.CORBA.TCKind.tk_null) 
			throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() 
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "MOTypeAndAttributesSeq", org.omg.CORBA.ORB.init().create_sequence_tc(0, MisaLor.NotificationProducerPackage.MOTypeAndAttributesHelper.type()));
		}
		return _type;
	}

	public static java.lang.String id() 
	{
		return "IDL:MisaLor/NotificationProducer/MOTypeAndAttributesSeq:1.0";
	}

	public static MOTypeAndAttributes[] read(org.omg.CORBA.portable.InputStream in)
	{
		MOTypeAndAttributes[] s;
		int _len0 = in.read_long();
		try
		{
			int available = in.available();
			// This stops a count such as 500 from allocating when only 100 bytes remain. If
			// available() returns 0 or throws, the count is used unchecked.
			if (available > 0 && _len0 > available)
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
		} catch (java.io.IOException exc) {
		}
		// A count of 0 gives an empty array, not null.
		s = new MOTypeAndAttributes[_len0];
		for (int _o1 = 0; _o1 < s.length; ++_o1)
			s[_o1] = MOTypeAndAttributesHelper.read(in);
		return s;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, MOTypeAndAttributes[] s)
	{
		// The element count is written before the elements, as read expects.
		out.write_long(s.length);
		for (int _i0 = 0; _i0 < s.length; ++_i0)
		{
			MOTypeAndAttributesHelper.write(out, s[_i0]);
		}
	}

}
