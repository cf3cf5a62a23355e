/*
 * Data-less CORBA user exception; the no-argument constructor sets the reason to the helper's
 * repository ID.
 */
package MilaRo;

public final class InvalidVersionNumberSyntaxException
extends org.omg.CORBA.UserException
{

  public InvalidVersionNumberSyntaxException ()
  {
    super(InvalidVersionNumberSyntaxExceptionHelper.id());
    } // ctor

  public InvalidVersionNumberSyntaxException (String $reason)
  {
    super($reason);
    } // ctor

  } // class InvalidVersionNumberSyntaxException
