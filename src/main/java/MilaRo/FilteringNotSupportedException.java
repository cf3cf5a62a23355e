/*
 * A CORBA user exception with no fields; the no-argument constructor takes its message from the
 * helper's id().
 */
package MilaRo;

public final class FilteringNotSupportedException extends org.omg.CORBA.UserException
{
  public FilteringNotSupportedException ()
  {
    super(FilteringNotSupportedExceptionHelper.id());
  } // ctor

  public FilteringNotSupportedException (String $reason)
  {
    super($reason);
  } // ctor

} // class FilteringNotSupportedException
