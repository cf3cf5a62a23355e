/*
 * Holds one MOInfo as a CORBA out or inout parameter. _read stores a newly built struct from
 * MOInfoHelper.read, and _write and _type delegate to the same helper.
 */
package BasicConfig;

//! Information about an MO
public final class MOInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.MOInfo value = null;

  public MOInfoHolder ()
  {
  }

  public MOInfoHolder (BasicConfig.MOInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MOInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MOInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MOInfoHelper.type ();
  }

}
