/*
 * Failure exception of get_subscription_status_ext with a reason string; its message is the
 * repository id unless the two-argument constructor supplies another.
 */
package RendaVo;


/**
 * Exception raised on failure
 */
public final class GetSubscriptionStatusExt extends org.omg.CORBA.UserException
{
  public String reason = "";

  public GetSubscriptionStatusExt ()
  {
    super(GetSubscriptionStatusExtHelper.id());
  } // ctor

  public GetSubscriptionStatusExt (String _reason)
  {
    super(GetSubscriptionStatusExtHelper.id());
    reason = _reason;
  } // ctor


  public GetSubscriptionStatusExt (String $reason, String _reason)
  {
    super($reason);
    reason = _reason;
  } // ctor

} // class GetSubscriptionStatusExt
