/*
 * A CORBA user exception that carries ne_list, an array of strings; constructors without a reason
 * use the helper's repository id as the message.
 */
package MilaRo;

public final class InvalidNetworkElement extends org.omg.CORBA.UserException
{
  /**
   * Stays null when the no-argument constructor is used.
   */
  public String ne_list[] = null;

  public InvalidNetworkElement ()
  {
    super(InvalidNetworkElementHelper.id());
  } // ctor

  public InvalidNetworkElement (String $reason, String _ne_list[])
  {
    super($reason);
    ne_list = _ne_list;
  } // ctor

  public InvalidNetworkElement (String _ne_list[])
  {
    super(InvalidNetworkElementHelper.id());
    ne_list = _ne_list;
  } // ctor


} // class InvalidNetworkElement
