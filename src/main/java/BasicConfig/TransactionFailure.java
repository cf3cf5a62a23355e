package BasicConfig;

public final class TransactionFailure extends org.omg.CORBA.UserException
{

  // A human-readable string explaining the reason for failure.
  public String reason = "";

  public TransactionFailure ()
  {
    super(TransactionFailureHelper.id());
  } // ctor

  /**
   * The first argument becomes the exception message; read passes the repository ID there and the
   * decoded text as _why.
   */
  public TransactionFailure (String _reason, String _why)
  {
    super(_reason);
    reason = _why;
  } // ctor

  public TransactionFailure (String _why)
  {
    super(TransactionFailureHelper.id());
    reason = _why;
  } // ctor


} // class TransactionFailure
