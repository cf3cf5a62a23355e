/*
 * A CORBA user exception carrying no data; without an argument, its message is the repository id
 * from the helper.
 */
package MilaRo;

public final class CounterbasedFilterException extends org.omg.CORBA.UserException
{
  public CounterbasedFilterException ()
  {
    super(CounterbasedFilterExceptionHelper.id());
  } // ctor

  public CounterbasedFilterException (String $reason)
  {
    super($reason);
  } // ctor

} // class CounterbasedFilterException
