/*
 * A CORBA user exception with no fields; the no-argument form uses its helper's repository ID as
 * the message.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class DestinationNotSupportedException extends UserException
{

  public DestinationNotSupportedException ()
  {
    super(DestinationNotSupportedExceptionHelper.id());
  } // ctor


  /**
   * The reason string becomes the whole message.
   */
  public DestinationNotSupportedException (String $reason)
  {
    super($reason);
  } // ctor

} // class DestinationNotSupportedException
