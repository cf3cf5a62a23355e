/*
 * CORBA user exception without data fields; the default constructor takes the helper's repository
 * ID as the reason text.
 */
package MilaRo;

public final class InvalidReportingPeriodException
extends org.omg.CORBA.UserException
{

  public InvalidReportingPeriodException ()
  {
    super(InvalidReportingPeriodExceptionHelper.id());
    } // ctor

  public InvalidReportingPeriodException (String $reason)
  {
    super($reason);
    } // ctor

  } // class InvalidReportingPeriodException
