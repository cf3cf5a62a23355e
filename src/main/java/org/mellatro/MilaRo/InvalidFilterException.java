/*
 * A field-less CORBA user exception; without a reason, the helper's repository ID becomes the
 * message.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidFilterException extends UserException
{

  public InvalidFilterException ()
  {
    super(InvalidFilterExceptionHelper.id());
  } // ctor


  /**
   * The reason replaces the ID as the message.
   */
  public InvalidFilterException (String $reason)
  {
    super($reason);
  } // ctor

} // class InvalidFilterException
