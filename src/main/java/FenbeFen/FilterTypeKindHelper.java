/*
 * Marshals FilterTypeKind as its int value, written with write_long and read back through
 * from_int, so an out-of-range value on the wire surfaces as BAD_PARAM. insert and extract carry
 * the same encoding in an Any. type lazily builds the enum TypeCode, whose member order,
 * FilterMember then SubscriptionMember, has to match the values 0 and 1.
 */
package FenbeFen;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class FilterTypeKindHelper
{
    /**
     * Cached enum TypeCode, filled on the first type() call with no locking.
     */
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The array index is the enum value, so renaming or reordering these entries would
            // change how 0 and 1 are described.
            String[] members = new String [2];
            members[0] = "FilterMember";
            members[1] = "SubscriptionMember";
            _type = ORB.init ().create_enum_tc (id (), "FilterTypeKind", members);
        }
        return _type;
    } // type

    public static void insert (Any a, FilterTypeKind that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    } // insert

    public static FilterTypeKind extract (Any a)
    {
        InputStream in = a.create_input_stream ();
        try
        {
            return read (in);
        }
        finally
        {
            try
            {
                // Closed in finally whether read returns or throws; a failing close becomes a
                // RuntimeException.
                in.close ();
            }
            catch (IOException e)
            {
                throw new RuntimeException ("Unexpected exception " + e.toString ());
            }
        }
    } // extract

    public static String id ()
    {
        return "IDL:FenbeFen/FilterTypeKind:1.0";
    } // id

    public static FilterTypeKind read (InputStream in)
    {
        // Reading 1, for example, yields the shared SubscriptionMember instance rather than a new
        // object.
        return FilterTypeKind.from_int (in.read_long ());
    } // read

    public static void write (OutputStream out, FilterTypeKind that)
    {
        out.write_long (that.value ());
    } // write

} // class FilterTypeKindHelper
