/*
 * A CORBA user exception with no fields; its default constructor uses the helper's repository id
 * as the exception message.
 */
package MilaRo;

public final class InvalidMeasurementAttributeException extends org.omg.CORBA.UserException
{
  public InvalidMeasurementAttributeException ()
  {
    super(InvalidMeasurementAttributeExceptionHelper.id());
  } // ctor

  public InvalidMeasurementAttributeException (String $reason)
  {
    super($reason);
  } // ctor

} // class InvalidMeasurementAttributeException
