/*
 * User exception holding one reason string; the message is the repository id except when the
 * two-argument constructor provides its own.
 */
package FenbeFen;

import org.omg.CORBA.UserException;

public final class GetAllModifiedSeverity
    extends UserException
{
    public
    GetAllModifiedSeverity ()
    {
        super (GetAllModifiedSeverityHelper.id ());
    } // ctor

    public
    GetAllModifiedSeverity (String $reason, String __reason)
    {
        // GetAllModifiedSeverityHelper.read calls this with the repository id read from the stream
        // as the message.
        super ($reason);
        this.reason = __reason;
    } // ctor

    public
    GetAllModifiedSeverity (String __reason)
    {
        super (GetAllModifiedSeverityHelper.id ());
        this.reason = __reason;
    } // ctor

    /**
     * Defaults to the empty string when no reason is passed.
     */
    public String reason = "";
} // class GetAllModifiedSeverity
