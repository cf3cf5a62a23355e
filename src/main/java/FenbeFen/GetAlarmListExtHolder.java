/*
 * Carries a GetAlarmListExt through a Streamable parameter, delegating the TypeCode and the
 * id-checked encoding to GetAlarmListExtHelper.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class GetAlarmListExtHolder
    implements Streamable
{
    public GetAlarmListExt value;

    public GetAlarmListExtHolder ()
    {
    } // ctor

    public GetAlarmListExtHolder (GetAlarmListExt initial)
    {
        value = initial;
    } // ctor

    public TypeCode _type ()
    {
        return GetAlarmListExtHelper.type ();
    } // type

    public void _read (InputStream in)
    {
        // A mismatched repository id on the stream throws MARSHAL and leaves the existing value
        // unchanged.
        value = GetAlarmListExtHelper.read (in);
    } // read

    public void _write (OutputStream out)
    {
        GetAlarmListExtHelper.write (out, value);
    } // write

} // class GetAlarmListExtHolder
