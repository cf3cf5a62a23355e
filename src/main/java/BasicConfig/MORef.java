package BasicConfig;

//! MO reference that is composed from mo ID, configuration reference and mo type
final public class MORef implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as an unsigned 64-bit value; values of 2^63 or more appear negative here.
   */
  public long oid;
  public BasicConfig.BasicConfiguration cid;
  public String type = "";

  public MORef ()
  {
  } // ctor

  public MORef (long _oid, BasicConfig.BasicConfiguration _cid, String _type)
  {
    oid = _oid;
    cid = _cid;
    type = _type;
  } // ctor

} // class MORef
