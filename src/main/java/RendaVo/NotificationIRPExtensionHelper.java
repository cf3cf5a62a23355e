/*
 * Moves NotificationIRPExtension object references through streams and Any values and narrows
 * generic CORBA references to this type. read asks the stream for a _NotificationIRPExtensionStub
 * and narrows the result, while write and insert pass the reference through as an object. narrow
 * returns existing stubs or implementations unchanged and otherwise confirms the type with _is_a
 * before wrapping the reference's delegate in a new stub; unchecked_narrow wraps without asking.
 * type() is synchronized and builds the interface TypeCode only once.
 */
package RendaVo;


public final class NotificationIRPExtensionHelper
{
  public static void insert (org.omg.CORBA.Any a, RendaVo.NotificationIRPExtension that)
  {
    a.insert_Object (that);
  }

  public static RendaVo.NotificationIRPExtension extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (RendaVo.NotificationIRPExtensionHelper.id (), "NotificationIRPExtension");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:RendaVo/NotificationIRPExtension:1.0";
  }

  public static RendaVo.NotificationIRPExtension read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class tells the stream which stub type to create for the incoming
    // reference.
    org.omg.CORBA.Object obj = istream.read_Object (_NotificationIRPExtensionStub.class);
    RendaVo.NotificationIRPExtension value = narrow (obj);
    // the original reference is dropped once a new stub has taken over its delegate
    if (obj != null && obj != value)
      ((org.omg.CORBA.portable.ObjectImpl)obj)._set_delegate (null);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, RendaVo.NotificationIRPExtension value)
  {
    ostream.write_Object (value);
  }

  public static RendaVo.NotificationIRPExtension narrow (Object o)
  {
    if (o == null)
      return null;
    else if (o.getClass () == _NotificationIRPExtensionStub.class)
      return (RendaVo.NotificationIRPExtension)o;
    else if (o instanceof RendaVo.NotificationIRPExtension)
      return (RendaVo.NotificationIRPExtension)o;
    else if (o instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object)o);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static RendaVo.NotificationIRPExtension narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _NotificationIRPExtensionStub.class)
      return (RendaVo.NotificationIRPExtension)obj;
    else if (obj instanceof RendaVo.NotificationIRPExtension)
      return (RendaVo.NotificationIRPExtension)obj;
    else if (obj._is_a ("IDL:RendaVo/NotificationIRPExtension:1.0"))
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _NotificationIRPExtensionStub stub = new _NotificationIRPExtensionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  /**
   * Same steps as narrow minus the _is_a query, so a reference of any other type is still wrapped
   * in a stub.
   */
  public static RendaVo.NotificationIRPExtension unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _NotificationIRPExtensionStub.class)
      return (RendaVo.NotificationIRPExtension)obj;
    else if (obj instanceof RendaVo.NotificationIRPExtension)
      return (RendaVo.NotificationIRPExtension)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _NotificationIRPExtensionStub stub = new _NotificationIRPExtensionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
