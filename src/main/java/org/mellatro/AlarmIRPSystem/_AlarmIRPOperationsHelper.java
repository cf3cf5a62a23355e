/*
 * Converts between generic CORBA references and the typed _AlarmIRPOperations interface for one
 * repository id. insert, extract, read and write move references through an Any or a CDR stream,
 * and extract and read both end in narrow. narrow either returns an object that already has the
 * right type or wraps the remote delegate in a new __AlarmIRPOperationsStub. The interface
 * TypeCode is built once and shared by every caller of type.
 */
package org.mellatro.AlarmIRPSystem;

import org.omg.CORBA.ORB;

public final class _AlarmIRPOperationsHelper
{
  /**
   * Cached interface TypeCode, null until the first call to type and guarded by the class lock
   * that type takes.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, org.mellatro.AlarmIRPSystem._AlarmIRPOperations that)
  {
    a.insert_Object (that);
  }

  public static org.mellatro.AlarmIRPSystem._AlarmIRPOperations extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * Synchronized so that concurrent first callers build the TypeCode only once; later calls return
   * the cached value without using the ORB.
   */
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc ( "IDL:3gppsa5.org/AlarmIRPSystem/AlarmIRPOperations:1.0", "_AlarmIRPOperations" );
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:3gppsa5.org/AlarmIRPSystem/AlarmIRPOperations:1.0";
  }

  public static org.mellatro.AlarmIRPSystem._AlarmIRPOperations read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class asks the stream to build the reference as that class, which narrow
    // then returns through its class check.
    org.omg.CORBA.Object obj = istream.read_Object (__AlarmIRPOperationsStub.class);
    org.mellatro.AlarmIRPSystem._AlarmIRPOperations result = narrow (obj);
    // the narrowed stub now owns the delegate, so release it from the plain reference
    if (obj != null && obj != result)
      ((org.omg.CORBA.portable.ObjectImpl)obj)._set_delegate (null);
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.mellatro.AlarmIRPSystem._AlarmIRPOperations value)
  {
    ostream.write_Object (value);
  }

  /**
   * Accepts any Java object: null gives null, and an existing stub or implementation is cast. Any
   * other CORBA object goes to the checked narrow below, and anything else raises BAD_PARAM.
   */
  public static org.mellatro.AlarmIRPSystem._AlarmIRPOperations narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == __AlarmIRPOperationsStub.class)
      return (org.mellatro.AlarmIRPSystem._AlarmIRPOperations)obj;
    else if (obj instanceof org.mellatro.AlarmIRPSystem._AlarmIRPOperations)
      return (org.mellatro.AlarmIRPSystem._AlarmIRPOperations)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  /**
   * _is_a may ask the remote object whether it supports the repository id. Only when the answer is
   * yes is its delegate shared with a fresh stub, so both references reach the same target.
   */
  public static org.mellatro.AlarmIRPSystem._AlarmIRPOperations narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == __AlarmIRPOperationsStub.class)
      return (org.mellatro.AlarmIRPSystem._AlarmIRPOperations)obj;
    else if (obj instanceof org.mellatro.AlarmIRPSystem._AlarmIRPOperations)
      return (org.mellatro.AlarmIRPSystem._AlarmIRPOperations)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      org.mellatro.AlarmIRPSystem.__AlarmIRPOperationsStub stub = new org.mellatro.AlarmIRPSystem.__AlarmIRPOperationsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a test, so the delegate moves to a new stub without any
   * type check.
   */
  public static org.mellatro.AlarmIRPSystem._AlarmIRPOperations unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == __AlarmIRPOperationsStub.class)
      return (org.mellatro.AlarmIRPSystem._AlarmIRPOperations)obj;
    else if (obj instanceof org.mellatro.AlarmIRPSystem._AlarmIRPOperations)
      return (org.mellatro.AlarmIRPSystem._AlarmIRPOperations)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      org.mellatro.AlarmIRPSystem.__AlarmIRPOperationsStub stub = new org.mellatro.AlarmIRPSystem.__AlarmIRPOperationsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
