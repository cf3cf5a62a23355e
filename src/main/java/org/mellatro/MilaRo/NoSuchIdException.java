/*
 * A field-less CORBA user exception whose default message is the repository ID from
 * NoSuchIdExceptionHelper.
 */
package org.mellatro.MilaRo;

public final class NoSuchIdException
    extends org.omg.CORBA.UserException
{
    public NoSuchIdException()
    {
        super(NoSuchIdExceptionHelper.id());
    }
    public NoSuchIdException(String __why)
    {
        super(__why);
    }
}
