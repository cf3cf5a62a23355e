/*
 * CORBA user exception that carries a string array field; its constructors choose between the
 * helper's repository ID and a caller-given reason.
 */
package MilaRo;

public final class OptionalParameterNotSupportedException
extends org.omg.CORBA.UserException
{

  /**
   * Null after the no-argument constructor; otherwise it is the array reference passed in, not a
   * copy.
   */
  public String[] notSupportedParameters;

  public OptionalParameterNotSupportedException ()
  {
    super(OptionalParameterNotSupportedExceptionHelper.id());
    } // ctor

  public OptionalParameterNotSupportedException (String $reason, String[] _notSupportedParameters)
  {
    super($reason);
    notSupportedParameters = _notSupportedParameters;
  } // ctor

  public OptionalParameterNotSupportedException (String[] _notSupportedParameters)
  {
    super(OptionalParameterNotSupportedExceptionHelper.id());
    notSupportedParameters = _notSupportedParameters;
  } // ctor

  } // class OptionalParameterNotSupportedException
