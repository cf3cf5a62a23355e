/*
 * Carries a GetAlarmCountExt through a Streamable parameter; every operation goes through
 * GetAlarmCountExtHelper, so the id-then-reason encoding and the id check apply here too.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class GetAlarmCountExtHolder
    implements Streamable
{
    public GetAlarmCountExt value;

    public GetAlarmCountExtHolder ()
    {
    } // ctor

    public GetAlarmCountExtHolder (GetAlarmCountExt initial)
    {
        value = initial;
    } // ctor

    public TypeCode _type ()
    {
        return GetAlarmCountExtHelper.type ();
    } // type

    public void _read (InputStream in)
    {
        // Throws MARSHAL if the stream's repository id is not this exception's, leaving the old
        // value in place.
        value = GetAlarmCountExtHelper.read (in);
    } // read

    public void _write (OutputStream out)
    {
        GetAlarmCountExtHelper.write (out, value);
    } // write

} // class GetAlarmCountExtHolder
