/*
 * Data-less CORBA user exception; the default constructor sets the helper's repository id as its
 * message.
 */
package MilaRo;

public final class DestinationNotSupportedException extends org.omg.CORBA.UserException
{
  public DestinationNotSupportedException ()
  {
    super(DestinationNotSupportedExceptionHelper.id());
  } // ctor

  public DestinationNotSupportedException (String $reason)
  {
    super($reason);
  } // ctor

} // class DestinationNotSupportedException
