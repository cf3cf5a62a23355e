/*
 * A field-less CORBA user exception whose no-argument constructor takes its message from
 * NumberOfCountersExceededExceptionHelper.id().
 */
package org.mellatro.MilaRo;

public final class NumberOfCountersExceededException
    extends org.omg.CORBA.UserException
{
    public NumberOfCountersExceededException()
    {
        super(NumberOfCountersExceededExceptionHelper.id());
    }
    public NumberOfCountersExceededException(String __why)
    {
        super(__why);
    }
}
