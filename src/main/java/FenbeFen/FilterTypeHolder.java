/*
 * Carries a FilterType as an out or inout parameter; _type, _read and _write all defer to
 * FilterTypeHelper, so the holder uses the same union encoding and TypeCode.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class FilterTypeHolder
    implements Streamable
{
    public FilterType value;

    public FilterTypeHolder ()
    {
    } // ctor

    public FilterTypeHolder (FilterType initial)
    {
        value = initial;
    } // ctor

    public TypeCode _type ()
    {
        return FilterTypeHelper.type ();
    } // type

    public void _read (InputStream in)
    {
        // Replaces value with a freshly decoded instance rather than updating the old one.
        value = FilterTypeHelper.read (in);
    } // read

    public void _write (OutputStream out)
    {
        FilterTypeHelper.write (out, value);
    } // write

} // class FilterTypeHolder
