/*
 * A field-less CORBA user exception. The no-argument form uses
 * OptionalOperationNotSupportedExceptionHelper.id() as its message, and the other form takes any
 * given text.
 */
package org.mellatro.MilaRo;

public final class OptionalOperationNotSupportedException
    extends org.omg.CORBA.UserException
{
    public OptionalOperationNotSupportedException()
    {
        super(OptionalOperationNotSupportedExceptionHelper.id());
    }
    public OptionalOperationNotSupportedException(String __why)
    {
        super(__why);
    }
}
