/*
 * Holds one String array as a CORBA out or inout parameter. _read, _write and _type delegate to
 * MONamesHelper, and _write requires a non-null value.
 */
package BasicConfig;

//! Define multiple MO names
public final class MONamesHolder implements org.omg.CORBA.portable.Streamable
{
  public String value[] = null;

  public MONamesHolder ()
  {
  }

  public MONamesHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MONamesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MONamesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MONamesHelper.type ();
  }

}
