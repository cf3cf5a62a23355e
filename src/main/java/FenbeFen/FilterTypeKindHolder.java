/*
 * Carries a FilterTypeKind as an out or inout parameter, using FilterTypeKindHelper for its
 * TypeCode and for the int encoding on the stream.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class FilterTypeKindHolder
      implements Streamable
{
    public FilterTypeKind value;

    public FilterTypeKindHolder ()
    {
    } // ctor

    public FilterTypeKindHolder (FilterTypeKind initial)
    {
        value = initial;
    } // ctor

    public TypeCode _type ()
    {
        return FilterTypeKindHelper.type ();
    } // type

    public void _read (InputStream in)
    {
        // A value outside 0 and 1 on the stream makes this throw BAD_PARAM, and the old value is
        // kept.
        value = FilterTypeKindHelper.read (in);
    } // read

    public void _write (OutputStream out)
    {
        FilterTypeKindHelper.write (out, value);
    } // write

} // class FilterTypeKindHolder
