/*
 * Holds one MOAttrValue as a CORBA out or inout parameter. _read replaces value with a new struct
 * from MOAttrValueHelper.read, and _write and _type also delegate to that helper.
 */
package BasicConfig;

//! One MO with attribute values
public final class MOAttrValueHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.MOAttrValue value = null;

  public MOAttrValueHolder ()
  {
  }

  public MOAttrValueHolder (BasicConfig.MOAttrValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MOAttrValueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MOAttrValueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MOAttrValueHelper.type ();
  }

}
