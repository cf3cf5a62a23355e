/*
 * A CORBA user exception with no fields; the no-argument form uses its helper's repository ID as
 * the message.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidGranularityPeriodException extends UserException
{

  public InvalidGranularityPeriodException ()
  {
    super(InvalidGranularityPeriodExceptionHelper.id());
  } // ctor


  /**
   * The reason string is the only message; the ID is left out.
   */
  public InvalidGranularityPeriodException (String $reason)
  {
    super($reason);
  } // ctor

} // class InvalidGranularityPeriodException
