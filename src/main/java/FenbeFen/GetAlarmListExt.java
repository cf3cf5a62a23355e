/*
 * User exception carrying a reason string; the message is the repository id unless the
 * two-argument constructor supplies one.
 */
package FenbeFen;

import org.omg.CORBA.UserException;

public final class GetAlarmListExt
    extends UserException
{
    public
    GetAlarmListExt ()
    {
        super (GetAlarmListExtHelper.id ());
    } // ctor

    public
    GetAlarmListExt (String $reason, String __reason)
    {
        // GetAlarmListExtHelper.read uses this constructor with the repository id it has just
        // read.
        super ($reason);
        this.reason = __reason;
    } // ctor

    public
    GetAlarmListExt (String __reason)
    {
        super (GetAlarmListExtHelper.id ());
        this.reason = __reason;
    } // ctor

    /**
     * Empty unless a constructor sets it.
     */
    public String reason = "";
} // class GetAlarmListExt
