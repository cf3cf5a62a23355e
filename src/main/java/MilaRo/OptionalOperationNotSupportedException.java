/*
 * CORBA user exception with no data fields; the no-argument constructor uses the helper's
 * repository ID as the reason.
 */
package MilaRo;

public final class OptionalOperationNotSupportedException
extends org.omg.CORBA.UserException
{

  public OptionalOperationNotSupportedException ()
  {
    super(OptionalOperationNotSupportedExceptionHelper.id());
    } // ctor

  public OptionalOperationNotSupportedException (String $reason)
  {
    super($reason);
    } // ctor

  } // class OptionalOperationNotSupportedException
