/*
 * Streamable box for one InvalidNetworkElement; _read replaces value from the helper, and _write
 * needs a non-null value because the helper reads its ne_list.
 */
package MilaRo;

public final class InvalidNetworkElementHolder implements org.omg.CORBA.portable.Streamable
{
  public InvalidNetworkElement value = null;

  public InvalidNetworkElementHolder ()
  {
  }

  public InvalidNetworkElementHolder (InvalidNetworkElement initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InvalidNetworkElementHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = InvalidNetworkElementHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    InvalidNetworkElementHelper.write (o, value);
  }

}
