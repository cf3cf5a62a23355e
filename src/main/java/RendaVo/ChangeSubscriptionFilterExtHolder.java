package RendaVo;


/**
 * Lets ChangeSubscriptionFilterExt travel as a Streamable out or inout value, with reading,
 * writing and the TypeCode all delegated to ChangeSubscriptionFilterExtHelper.
 */
public final class ChangeSubscriptionFilterExtHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default; _read overwrites it with a fresh object rather than filling the old one.
   */
  public RendaVo.ChangeSubscriptionFilterExt value = null;

  public ChangeSubscriptionFilterExtHolder ()
  {
  }

  public ChangeSubscriptionFilterExtHolder (RendaVo.ChangeSubscriptionFilterExt initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RendaVo.ChangeSubscriptionFilterExtHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RendaVo.ChangeSubscriptionFilterExtHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RendaVo.ChangeSubscriptionFilterExtHelper.type ();
  }

}
