/*
 * A one-field IDL struct whose only member is the int dummy, streamed by UndefinedValueHelper.
 */
package BasicConfig;

public final class UndefinedValue implements org.omg.CORBA.portable.IDLEntity
{
  public int dummy;

  public UndefinedValue ()
  {
  } // ctor

  public UndefinedValue (int _dummy)
  {
    dummy = _dummy;
  } // ctor

} // class UndefinedValue
