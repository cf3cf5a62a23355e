/*
 * Carries a GetAllModifiedSeverity through a Streamable parameter; its TypeCode and the
 * id-then-reason encoding, including the MARSHAL check on read, all come from
 * GetAllModifiedSeverityHelper.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class GetAllModifiedSeverityHolder
    implements Streamable
{
    public GetAllModifiedSeverity value;

    public GetAllModifiedSeverityHolder ()
    {
    } // ctor

    public GetAllModifiedSeverityHolder (GetAllModifiedSeverity initial)
    {
        value = initial;
    } // ctor

    public TypeCode _type ()
    {
        return GetAllModifiedSeverityHelper.type ();
    } // type

    public void _read (InputStream in)
    {
        // On a repository id mismatch MARSHAL is thrown before assignment, so value keeps its
        // previous contents.
        value = GetAllModifiedSeverityHelper.read (in);
    } // read

    public void _write (OutputStream out)
    {
        GetAllModifiedSeverityHelper.write (out, value);
    } // write

} // class GetAllModifiedSeverityHolder
