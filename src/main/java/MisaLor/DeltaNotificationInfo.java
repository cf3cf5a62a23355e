/*
 * Plain IDL struct value pairing a name with an array of SequenceChangeInfo changes; both fields
 * start as null.
 */
package MisaLor;

final public class DeltaNotificationInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public MisaLor.SequenceChangeInfo[] changedElements = null;

  public DeltaNotificationInfo ()
  {
  } // ctor

  public DeltaNotificationInfo (String _name, MisaLor.SequenceChangeInfo[] _changedElements)
  {
    name = _name;
    changedElements = _changedElements;
  } // ctor
} // class DeltaNotificationInfo
