/*
 * Marshals unbounded sequences of MOInfo as Java arrays. write emits the element count and then
 * each element through MOInfoHelper. read reverses this, but first checks the count against the
 * bytes the stream reports as available. type aliases an unbounded sequence TypeCode over MOInfo's
 * struct TypeCode and caches it.
 */
package MisaLor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class MOInfoSeqHelper {
	private static TypeCode _type = null;

	public MOInfoSeqHelper() {
	}

	public static void insert(Any any, MOInfo s[]) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static MOInfo[] extract(Any any) {
		if (any.type().kind() == TCKind.tk_null)
			throw new BAD_OPERATION("Can't extract from Any with null type.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(),
					"MOInfoSeq",
					ORB.init().create_sequence_tc(0, MOInfoHelper.type()));
		return _type;
	}

	public static String id() {
		return "IDL:MisaLor/MOInfoSeq:1.0";
	}

	public static MOInfo[] read(InputStream input) {
		MOInfo s[];
		int _len0 = input.read_long();
		try {
			// This guard rejects counts that cannot fit. For example, with 12 bytes available and
			// a count of 50, it throws MARSHAL before allocating 50 slots. When the stream reports
			// 0 available bytes, the check is skipped.
			int _available = input.available();
			if (_available > 0 && _len0 > _available)
				throw new MARSHAL("Sequence length too large. Only "
						+ _available + " available and trying to assign "
						+ _len0);
		} catch (IOException ex) {
		}
		s = new MOInfo[_len0];
		for (int i = 0; i < s.length; i++)
			s[i] = MOInfoHelper.read(input);

		return s;
	}

	public static void write(OutputStream output, MOInfo s[]) {
		output.write_long(s.length);
		for (int i = 0; i < s.length; i++)
			MOInfoHelper.write(output, s[i]);

	}
}
