/*
 * Single-field record holding an iterator id, which defaults to zero.
 */
package BasicConfig;

public final class IterRef implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;

  public IterRef ()
  {
  } // ctor

  public IterRef (int _id)
  {
    id = _id;
  } // ctor

} // class IterRef
