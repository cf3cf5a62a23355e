/*
 * Carries an ExtMORef array through a CORBA out or inout parameter, delegating reading, writing
 * and typing to ExtMORefSeqHelper; value stays null until it is assigned or read.
 */
package BasicConfig;

public final class ExtMORefSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.ExtMORef value[] = null;

  public ExtMORefSeqHolder ()
  {
  }

  public ExtMORefSeqHolder (BasicConfig.ExtMORef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.ExtMORefSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.ExtMORefSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.ExtMORefSeqHelper.type ();
  }

} // class ExtMORefSeqHolder
