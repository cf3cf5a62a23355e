/*
 * Plain data holder for one MO's details; its fields appear in the same order MOInfoHelper reads
 * and writes them. Every field is public, and the object fields start out null.
 */
package BasicConfig;

//! Information about an MO
final public class MOInfo implements org.omg.CORBA.portable.IDLEntity
{
  public BasicConfig.MORef ref = null;
  public String type = null;
  public CosNaming.NameComponent localDN[] = null;
  public CosNaming.NameComponent fullDN[] = null;
  public BasicConfig.PlanningStateType planningState = null;
  public String mib = null;
  /**
   * MOInfoHelper carries this as an unsigned 64-bit value, so times past Long.MAX_VALUE show up
   * here as negative.
   */
  public long created = (long)0;

  public MOInfo ()
  {
  } // ctor

  public MOInfo (BasicConfig.MORef _ref, String _type, CosNaming.NameComponent[] _localDN, CosNaming.NameComponent[] _fullDN, BasicConfig.PlanningStateType _planningState, String _mib, long _created)
  {
    ref = _ref;
    type = _type;
    localDN = _localDN;
    fullDN = _fullDN;
    planningState = _planningState;
    mib = _mib;
    created = _created;
  } // ctor

} // class MOInfo
