package RendaVo;


/**
 * Streamable carrier for GetSubscriptionStatusExt; every Streamable method forwards to
 * GetSubscriptionStatusExtHelper.
 */
public final class GetSubscriptionStatusExtHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it; _read always swaps in a new exception object.
   */
  public RendaVo.GetSubscriptionStatusExt value = null;

  public GetSubscriptionStatusExtHolder ()
  {
  }

  public GetSubscriptionStatusExtHolder (RendaVo.GetSubscriptionStatusExt initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RendaVo.GetSubscriptionStatusExtHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RendaVo.GetSubscriptionStatusExtHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RendaVo.GetSubscriptionStatusExtHelper.type ();
  }

}
