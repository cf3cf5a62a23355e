/*
 * A CORBA user exception that carries one string array, notSupportedParameters. Constructors
 * without a reason use OptionalParameterNotSupportedExceptionHelper.id() as the message.
 */
package org.mellatro.MilaRo;

public final class OptionalParameterNotSupportedException
    extends org.omg.CORBA.UserException
{
    /**
     * Null after the no-argument constructor. The other constructors keep the caller's array
     * itself, so later changes to that array show here.
     */
    public String[] notSupportedParameters;
    public OptionalParameterNotSupportedException()
    {
        super(OptionalParameterNotSupportedExceptionHelper.id());
    }
    public OptionalParameterNotSupportedException(String __why, String[] _notSupportedParameters)
    {
        super(__why);
        notSupportedParameters = _notSupportedParameters;
    }
    public OptionalParameterNotSupportedException(String[] _notSupportedParameters)
    {
        super(OptionalParameterNotSupportedExceptionHelper.id());
        notSupportedParameters = _notSupportedParameters;
    }
}
