package BasicConfig;

//! One MO with attribute values
public final class MOAttrValue implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both fields start null and must be set before MOAttrValueHelper.write, which dereferences
   * them.
   */
  public BasicConfig.MORef mo = null;
  public org.omg.CORBA.Any attrValues[] = null;

  public MOAttrValue ()
  {
  } // ctor

  public MOAttrValue (BasicConfig.MORef _mo, org.omg.CORBA.Any[] _attrValues)
  {
    mo = _mo;
    attrValues = _attrValues;
  } // ctor

} // class MOAttrValue
