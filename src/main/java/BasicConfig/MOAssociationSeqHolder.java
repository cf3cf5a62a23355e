/*
 * Holds one MOAssociation array as a CORBA out or inout parameter and delegates _read, _write and
 * _type to MOAssociationSeqHelper. _write needs a non-null value because the helper writes its
 * length first.
 */
package BasicConfig;

public final class MOAssociationSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.MOAssociation value[] = null;

  public MOAssociationSeqHolder ()
  {
  }

  public MOAssociationSeqHolder (BasicConfig.MOAssociation[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MOAssociationSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MOAssociationSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MOAssociationSeqHelper.type ();
  }

}
