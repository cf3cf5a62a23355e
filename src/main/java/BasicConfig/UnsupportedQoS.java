package BasicConfig;

public final class UnsupportedQoS extends org.omg.CORBA.UserException
{

  // QoS list supported by the provider.
  public short supportedQoS[];

  public UnsupportedQoS ()
  {
    super(UnsupportedQoSHelper.id());
  } // ctor

  /**
   * Keeps the given array itself, not a copy; read passes the repository ID as _reason.
   */
  public UnsupportedQoS (String _reason, short[] _supportedQoSs)
  {
    super(_reason);
    supportedQoS = _supportedQoSs;
  } // ctor

  public UnsupportedQoS (short[] _supportedQoSs)
  {
    super(UnsupportedQoSHelper.id());
    supportedQoS = _supportedQoSs;
  } // ctor


} // class UnsupportedQoS
