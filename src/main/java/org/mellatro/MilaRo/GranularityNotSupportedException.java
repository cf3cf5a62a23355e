/*
 * A CORBA user exception with no fields; the no-argument form uses its helper's repository ID as
 * the message.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class GranularityNotSupportedException extends UserException
{

  public GranularityNotSupportedException ()
  {
    super(GranularityNotSupportedExceptionHelper.id());
  } // ctor


  /**
   * The reason string is used as the message on its own.
   */
  public GranularityNotSupportedException (String $reason)
  {
    super($reason);
  } // ctor

} // class GranularityNotSupportedException
