/*
 * Record of a filter type string and a constraint string, both empty rather than null by default.
 */
package BasicConfig;

public final class Filter implements org.omg.CORBA.portable.IDLEntity
{
  public String type = "";
  public String constraint = "";

  public Filter ()
  {
  } // ctor

  public Filter (String _type, String _constraint)
  {
    type = _type;
    constraint = _constraint;
  } // ctor

} // class Filter
