/*
 * CORBA user exception with no data fields; the no-argument form uses the repository ID as its
 * reason.
 */
package MilaRo;

public final class InvalidObservationObjectException
extends org.omg.CORBA.UserException
{

  public InvalidObservationObjectException ()
  {
    super(InvalidObservationObjectExceptionHelper.id());
    } // ctor

  public InvalidObservationObjectException (String $reason)
  {
    super($reason);
    } // ctor

  } // class InvalidObservationObjectException
