/*
 * Holds one MOAttrValue array as a CORBA out or inout parameter, passing _read, _write and _type
 * through to MOAttrValueSeqHelper. _read assigns a freshly allocated array, and _write needs value
 * to be non-null.
 */
package BasicConfig;

//! Sequence of MOs with attribute values
public final class MOAttrValueSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.MOAttrValue value[] = null;

  public MOAttrValueSeqHolder ()
  {
  }

  public MOAttrValueSeqHolder (BasicConfig.MOAttrValue[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MOAttrValueSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MOAttrValueSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MOAttrValueSeqHelper.type ();
  }

}
