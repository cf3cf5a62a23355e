/*
 * Declares a CORBA user exception with no data members; the no-argument constructor makes the
 * helper's repository id its message.
 */
package MilaRo;

public final class InvalidGranularityPeriodException extends org.omg.CORBA.UserException
{
  public InvalidGranularityPeriodException ()
  {
    super(InvalidGranularityPeriodExceptionHelper.id());
  } // ctor

  public InvalidGranularityPeriodException (String $reason)
  {
    super($reason);
  } // ctor

} // class InvalidGranularityPeriodException
