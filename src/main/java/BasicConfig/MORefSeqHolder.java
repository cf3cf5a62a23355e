/*
 * Holds one MORef array as a CORBA out or inout parameter, delegating _read, _write and _type to
 * MORefSeqHelper. _read swaps in the newly read array rather than filling the old one.
 */
package BasicConfig;

//! Definition for a list of MO references
public final class MORefSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.MORef value[] = null;

  public MORefSeqHolder ()
  {
  }

  public MORefSeqHolder (BasicConfig.MORef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MORefSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MORefSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MORefSeqHelper.type ();
  }

}
