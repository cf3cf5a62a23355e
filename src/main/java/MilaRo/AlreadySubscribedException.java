/*
 * Declares a CORBA user exception with no fields; the no-argument constructor uses the helper's
 * repository id as its message.
 */
package MilaRo;

public final class AlreadySubscribedException extends org.omg.CORBA.UserException
{
  public AlreadySubscribedException ()
  {
    super(AlreadySubscribedExceptionHelper.id());
  } // ctor

  public AlreadySubscribedException (String $reason)
  {
    super($reason);
  } // ctor

} // class AlreadySubscribedException
