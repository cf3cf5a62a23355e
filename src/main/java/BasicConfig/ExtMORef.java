/*
 * Record of an object id, a BasicConfiguration reference and a list of name-value pairs; the
 * reference and the list start null.
 */
package BasicConfig;

public final class ExtMORef implements org.omg.CORBA.portable.IDLEntity
{
  public long oid = (long)0;
  public BasicConfig.BasicConfiguration  cid = null;
  public BasicConfig.NameValue nvs[] = null;

  public ExtMORef ()
  {
  } // ctor

  public ExtMORef (long _oid, BasicConfig.BasicConfiguration  _cid, BasicConfig.NameValue[] _nvs)
  {
    oid = _oid;
    cid = _cid;
    nvs = _nvs;
  } // ctor

} // class ExtMORef
