/*
 * Encodes GetAllModifiedSeverity as its repository id followed by the reason string. read throws
 * MARSHAL when the leading id differs, and otherwise rebuilds the exception. insert and extract
 * carry the same bytes inside an Any. type lazily creates and caches an exception TypeCode with
 * one unbounded string member, reason.
 */
package FenbeFen;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class GetAllModifiedSeverityHelper
{
    private static TypeCode _type = null;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            StructMember[] _members = new StructMember [1];
            _members[0] = new StructMember (
                "reason",
                ORB.init ().create_string_tc (0),
                null);
            _type = ORB.init ().create_exception_tc (GetAllModifiedSeverityHelper.id (), "GetAllModifiedSeverity", _members);
        }
        return _type;
    } // type

    public static void insert (Any any, GetAllModifiedSeverity that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    } // insert

    public static GetAllModifiedSeverity extract (Any any)
    {
        InputStream in = any.create_input_stream ();
        try
        {
            return read (in);
        }
        finally
        {
            try
            {
                // Closed in finally whether read succeeds or throws; an IOException from close is
                // turned into a RuntimeException.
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
        return "IDL:FenbeFen/GetAllModifiedSeverity:1.0";
    } // id

    public static GetAllModifiedSeverity read (InputStream in)
    {
        String repositoryId = in.read_string ();
        // The id is checked before the reason is read, so a foreign exception is rejected without
        // consuming its members.
        if (!repositoryId.equals (id ()))
            throw new MARSHAL ("wrong id: " + repositoryId);
        String reason = in.read_string ();
        return new GetAllModifiedSeverity (repositoryId, reason);
    } // read

    public static void write (OutputStream out, GetAllModifiedSeverity that)
    {
        // The id precedes the reason, matching the order read expects.
        out.write_string (id ());
        out.write_string (that.reason);
    } // write

} // class GetAllModifiedSeverityHelper
