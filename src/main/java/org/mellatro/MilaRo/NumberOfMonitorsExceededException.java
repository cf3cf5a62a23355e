/*
 * A CORBA user exception with no fields, whose default message is
 * NumberOfMonitorsExceededExceptionHelper.id().
 */
package org.mellatro.MilaRo;

public final class NumberOfMonitorsExceededException
    extends org.omg.CORBA.UserException
{
    public NumberOfMonitorsExceededException()
    {
        super(NumberOfMonitorsExceededExceptionHelper.id());
    }
    public NumberOfMonitorsExceededException(String __why)
    {
        super(__why);
    }
}
