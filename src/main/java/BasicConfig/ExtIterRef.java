/*
 * Single-field record holding an iterator id, which defaults to zero.
 */
package BasicConfig;

public final class ExtIterRef implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;

  public ExtIterRef ()
  {
  } // ctor

  public ExtIterRef (int _id)
  {
    id = _id;
  } // ctor

} // class ExtIterRef
