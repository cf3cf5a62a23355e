/*
 * Encodes and decodes int arrays as a CORBA unbounded sequence alias, on portable streams or
 * inside an Any. insert stamps the Any with the cached TypeCode, then write streams a long count
 * followed by the ints. extract refuses a null-kind Any and decodes through read.
 */
package se.elnolia.cello.configirpimpl.helpers;

import java.io.IOException;
import java.util.Arrays;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class LongSeqHelper {
    /**
     * Set by the first type() call and reused by every later call.
     */
    private static TypeCode _type = null;

    /**
     * Ceiling on read's first allocation when the stream cannot report its remaining size.
     */
    private static final int INITIAL_CAPACITY = 1024;

    public static void insert(Any any, int s[]) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static int[] extract(Any any) {
        if (any.type().kind().value() == TCKind._tk_null)
            throw new BAD_OPERATION("Can't extract from Any with null type.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // An unbounded sequence, bound 0, of the primitive TypeCode chosen by TCKind.from_int,
            // aliased as LongSeq under id().
            _type = ORB.init().create_alias_tc(
                    id(),
                    "LongSeq",
                    ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(3))));

        }
        return _type;
    }

    public static String id() {
        return "IDL:se/elnolia/cello/configirpimpl/helpers/LongSeq:1.0";
    }

    public static int[] read(InputStream in) {
        int length =in.read_long();
        if (length < 0) {
            throw new MARSHAL("Sequence length negative: " + length);
        }
        int available = 0;
        // An IOException from available() is ignored, so the count stays 0 and the size check is
        // skipped.
        try {
            available = in.available();
        } catch (IOException _ex) {
        }
        // The length prefix may not exceed the remaining count the stream reports.
        if ((available > 0) && (length > available)) {
            throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
        }
        // With no reported remainder, allocation starts at min(length, 1024) instead of trusting
        // the prefix.
        int result[] = new int[available > 0 ? length : Math.min(length, INITIAL_CAPACITY)];
        int count = 0;
        // For length 2000 with no known remainder: read 1024 ints, grow to min(2000, 2048) = 2000,
        // then read 976.
        while (count < length) {
            if (count == result.length) {
                result = Arrays.copyOf(result, (int) Math.min(length, 2L * result.length));
            }
            int n = result.length - count;
            in.read_long_array(result, count, n);
            count += n;
        }
        return result;
    }

    public static void write(OutputStream out, int s[]) {
        // The count precedes the ints; a null array throws NullPointerException.
        out.write_long(s.length);
        out.write_long_array(s, 0, s.length);
    }
}
