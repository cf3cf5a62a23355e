/*
 * A CORBA user exception with no fields, whose default message is the helper's repository ID.
 */
package org.mellatro.MilaRo;

public final class InvalidVersionNumberSyntaxException
    extends org.omg.CORBA.UserException
{
    public InvalidVersionNumberSyntaxException()
    {
        super(InvalidVersionNumberSyntaxExceptionHelper.id());
    }
    public InvalidVersionNumberSyntaxException(String __why)
    {
        super(__why);
    }
}
