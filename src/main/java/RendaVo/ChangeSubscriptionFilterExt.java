/*
 * Failure exception for change_subscription_filter_ext, holding a reason string; the one-argument
 * and no-argument constructors use the repository id as the UserException message, the
 * two-argument one the given string.
 */
package RendaVo;


/**
 * Exception raised on failure
 */
public final class ChangeSubscriptionFilterExt extends org.omg.CORBA.UserException
{
  public String reason = "";

  public ChangeSubscriptionFilterExt ()
  {
    super(ChangeSubscriptionFilterExtHelper.id());
  } // ctor

  public ChangeSubscriptionFilterExt (String _reason)
  {
    super(ChangeSubscriptionFilterExtHelper.id());
    reason = _reason;
  } // ctor


  public ChangeSubscriptionFilterExt (String $reason, String _reason)
  {
    super($reason);
    reason = _reason;
  } // ctor

} // class ChangeSubscriptionFilterExt
