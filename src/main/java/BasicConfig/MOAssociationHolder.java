/*
 * Holds one MOAssociation so it can be passed as a CORBA out or inout parameter. Its _read, _write
 * and _type each hand off to MOAssociationHelper, so this class adds no encoding rules of its own.
 */
package BasicConfig;

public final class MOAssociationHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.MOAssociation value = null;

  public MOAssociationHolder ()
  {
  }

  public MOAssociationHolder (BasicConfig.MOAssociation initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MOAssociationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MOAssociationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MOAssociationHelper.type ();
  }

}
