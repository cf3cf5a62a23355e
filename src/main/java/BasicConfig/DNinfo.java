/*
 * Plain data record pairing a naming-service name path with its change details; both public fields
 * start null until assigned.
 */
package BasicConfig;

public final class DNinfo implements org.omg.CORBA.portable.IDLEntity
{
  public CosNaming.NameComponent name[] = null;
  public BasicConfig.ChangedInfo change = null;

  public DNinfo ()
  {
  } // ctor

  public DNinfo (CosNaming.NameComponent[] _name, BasicConfig.ChangedInfo _change)
  {
    name = _name;
    change = _change;
  } // ctor

} // class DNinfo
