/*
 * A CORBA user exception with no fields; the no-argument form uses its helper's repository ID as
 * the message.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class FilteringNotSupportedException extends UserException
{

  public FilteringNotSupportedException ()
  {
    super(FilteringNotSupportedExceptionHelper.id());
  } // ctor


  /**
   * The reason string is the only message; the ID is not included.
   */
  public FilteringNotSupportedException (String $reason)
  {
    super($reason);
  } // ctor

} // class FilteringNotSupportedException
