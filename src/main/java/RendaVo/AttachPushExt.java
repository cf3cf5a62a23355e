package RendaVo;


/**
 * Exception raised on failure
 */
public final class AttachPushExt extends org.omg.CORBA.UserException
{
  public String reason = "";

  public AttachPushExt ()
  {
    super(AttachPushExtHelper.id());
  } // ctor

  public AttachPushExt (String _reason)
  {
    super(AttachPushExtHelper.id());
    reason = _reason;
  } // ctor


  /**
   * The helper's read calls this with the received repository ID as the exception message and the
   * decoded reason.
   */
  public AttachPushExt (String $reason, String _reason)
  {
    super($reason);
    reason = _reason;
  } // ctor

} // class AttachPushExt
