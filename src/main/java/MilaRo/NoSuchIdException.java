/*
 * CORBA user exception with no fields; its default reason is its repository ID.
 */
package MilaRo;

public final class NoSuchIdException
extends org.omg.CORBA.UserException
{

  public NoSuchIdException ()
  {
    super(NoSuchIdExceptionHelper.id());
    } // ctor

  public NoSuchIdException (String $reason)
  {
    super($reason);
    } // ctor

  } // class NoSuchIdException
