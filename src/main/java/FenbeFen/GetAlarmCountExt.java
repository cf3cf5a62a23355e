/*
 * User exception carrying one reason string; its message is the repository id, except in the
 * two-argument constructor, which takes the message it is given.
 */
package FenbeFen;

import org.omg.CORBA.UserException;

public final class GetAlarmCountExt
    extends UserException
{
    public
    GetAlarmCountExt ()
    {
        super (GetAlarmCountExtHelper.id ());
    } // ctor

    public
    GetAlarmCountExt (String $reason, String __reason)
    {
        // GetAlarmCountExtHelper.read passes the repository id it has just read as $reason.
        super ($reason);
        this.reason = __reason;
    } // ctor

    public
    GetAlarmCountExt (String __reason)
    {
        super (GetAlarmCountExtHelper.id ());
        this.reason = __reason;
    } // ctor

    /**
     * Stays empty when a constructor without a reason is used.
     */
    public String reason = "";
} // class GetAlarmCountExt
