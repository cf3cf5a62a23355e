/*
 * Marshals FilterType as a CORBA union: the discriminator goes out as a long, followed only by the
 * active branch, either a Filter through FilterHelper or a subscription id string. read rebuilds
 * the union by calling the matching setter. insert and extract carry the same encoding inside an
 * Any. type builds the union TypeCode once and caches it.
 */
package FenbeFen;

import RendaVo.Filter;
import RendaVo.FilterHelper;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.mellatro.NotificationIRPConstDefs.SubscriptionIdHelper;

final public class FilterTypeHelper
{
    /**
     * Built on the first call to type() and reused afterwards; there is no locking, so concurrent
     * first calls may each build one.
     */
    private static TypeCode _type;
    public static void insert (Any a, FilterType that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    } // insert

    public static FilterType extract (Any a)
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
                // Runs in finally so the stream is closed whether read succeeds or throws; an
                // IOException from close is rethrown unchecked.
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
        return "IDL:FenbeFen/FilterType:1.0";
    } // id

    public static FilterType read (InputStream in)
    {
        FilterType result = new FilterType ();
        // from_int throws BAD_PARAM for any value other than 0 or 1, so the switch never ends with
        // the union left unset.
        switch (FilterTypeKind.from_int (in.read_long ()).value ())
        {
        case (0):
            Filter filter = FilterHelper.read (in);
            result.filter (filter);
            break;
        case (1):
            String subscriptionId = in.read_string ();
            result.subscription_id (subscriptionId);
            break;
        }
        return result;
    } // read

    public static void write (OutputStream out, FilterType that)
    {
        // An instance whose discriminator was never set would fail here with NullPointerException,
        // because value() is called on null.
        out.write_long (that.discriminator ().value ());
        switch (that.discriminator ().value ())
        {
        // Case 0 is FilterMember; the getter cannot throw here because the discriminator already
        // matches.
        case (0):
            FilterHelper.write (out, that.filter ());
            break;
        case (1):
            out.write_string (that.subscription_id ());
            break;
        }
    } // write

    public static TypeCode type ()
    {
        if (_type == null)
        {
            UnionMember[] _members = new UnionMember[2];
            // Each member's label is its enum value wrapped in an Any; for example, branch 0 is
            // labelled FilterMember.
            Any _any = ORB.init ().create_any ();
            FilterTypeKindHelper.insert (_any, FilterTypeKind.FilterMember);
            _members[0] = new UnionMember (
                "filter",
                _any,
                FilterHelper.type (),
                null);
            _any = ORB.init ().create_any ();
            FilterTypeKindHelper.insert (_any, FilterTypeKind.SubscriptionMember);
            _members[1] = new UnionMember (
                "subscription_id",
                _any,
                SubscriptionIdHelper.type (),
                null);
            // The discriminator TypeCode is the FilterTypeKind enum, and the member order matches
            // label values 0 and 1.
            _type = ORB.init ().create_union_tc (FilterTypeHelper.id (), "FilterType", FilterTypeKindHelper.type (), _members);
        }
        return _type;
    } // type

} // class FilterTypeHelper
