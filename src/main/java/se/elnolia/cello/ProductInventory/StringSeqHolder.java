/*
 * Carries a StringSeq for out or inout parameters, delegating its TypeCode, reading and writing to
 * StringSeqHelper.
 */
package se.elnolia.cello.ProductInventory;

import org.omg.CORBA.portable.Streamable;

public final class StringSeqHolder
  implements Streamable
{
  /**
   * Replaced as a whole by _read; null until a constructor or a reply sets it.
   */
  public String[] value;

  public StringSeqHolder()
  {
  }

  public StringSeqHolder(String[] s)
  {
    this.value = s;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return StringSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    this.value = StringSeqHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  {
    StringSeqHelper.write(ostream, this.value);
  }
}
