/*
 * Streamable wrapper that carries an _AlarmIRPOperations reference as an out or inout argument,
 * reading, writing and typing it entirely through _AlarmIRPOperationsHelper.
 */
package org.mellatro.AlarmIRPSystem;

public final class _AlarmIRPOperationsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it; _write hands it to the helper unchanged.
   */
  public org.mellatro.AlarmIRPSystem._AlarmIRPOperations value = null;

  public _AlarmIRPOperationsHolder ()
  {
  }

  public _AlarmIRPOperationsHolder (org.mellatro.AlarmIRPSystem._AlarmIRPOperations initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = org.mellatro.AlarmIRPSystem._AlarmIRPOperationsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    org.mellatro.AlarmIRPSystem._AlarmIRPOperationsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return org.mellatro.AlarmIRPSystem._AlarmIRPOperationsHelper.type ();
  }

}
