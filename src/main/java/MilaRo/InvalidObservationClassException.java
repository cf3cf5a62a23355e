/*
 * A CORBA user exception with no fields, whose no-argument constructor takes its message from
 * InvalidObservationClassExceptionHelper.id().
 */
package MilaRo;

public final class InvalidObservationClassException extends org.omg.CORBA.UserException
{
  public InvalidObservationClassException ()
  {
    super(InvalidObservationClassExceptionHelper.id());
  } // ctor

  public InvalidObservationClassException (String $reason)
  {
    super($reason);
  } // ctor

} // class InvalidObservationClassException
