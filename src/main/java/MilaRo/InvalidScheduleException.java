/*
 * CORBA user exception carrying no fields; without an argument its reason is the repository ID.
 */
package MilaRo;

public final class InvalidScheduleException
extends org.omg.CORBA.UserException
{

  public InvalidScheduleException ()
  {
    super(InvalidScheduleExceptionHelper.id());
    } // ctor

  public InvalidScheduleException (String $reason)
  {
    super($reason);
    } // ctor

  } // class InvalidScheduleException
