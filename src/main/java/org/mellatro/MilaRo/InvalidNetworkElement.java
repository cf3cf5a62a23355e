/*
 * A CORBA user exception that carries an array of network element strings, which its helper
 * marshals after the repository ID.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidNetworkElement extends UserException
{
  /**
   * Null after the no-argument constructor until the helper's read assigns it; constructors store
   * the given array itself, not a copy.
   */
  public String[] ne_list;

  public InvalidNetworkElement ()
  {
    super(InvalidNetworkElementHelper.id());
  } // ctor


  public InvalidNetworkElement (String $reason, String[] _ne_list)
  {
    super($reason);
    ne_list = _ne_list;
  } // ctor


  public InvalidNetworkElement (String[] _ne_list)
  {
    super(InvalidNetworkElementHelper.id());
    ne_list = _ne_list;
  } // ctor

} // class InvalidNetworkElement
