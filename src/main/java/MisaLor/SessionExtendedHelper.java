/*
 * Converts between SessionExtended references and the generic CORBA forms: Any values, streams and
 * plain object references. Every incoming reference is narrowed. If the object already implements
 * SessionExtended, it is returned as is. Otherwise a new _SessionExtendedStub is created that
 * shares the original reference's delegate. The type code is built once and cached.
 */
package MisaLor;

public final class SessionExtendedHelper
{
   /**
    * Filled lazily by type(), which is synchronized so only one thread creates it.
    */
   private static org.omg.CORBA.TypeCode typeCode;

   public static void insert (org.omg.CORBA.Any any, MisaLor.SessionExtended object)
   {
          any.insert_Object (object);
   }

   public static MisaLor.SessionExtended extract (org.omg.CORBA.Any any)
   {
          return narrow (any.extract_Object ());
   }

   public static synchronized org.omg.CORBA.TypeCode type ()
   {
      if (typeCode == null)
      {
        typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:MisaLor/SessionExtended:1.0", "SessionExtended");
      }

      return typeCode;
   }

   public static String id ()
   {
       return "IDL:MisaLor/SessionExtended:1.0";
   }

   public static MisaLor.SessionExtended read (org.omg.CORBA.portable.InputStream is)
   {
          // Passing the stub class lets the ORB build a _SessionExtendedStub directly; narrow then
          // returns that same object.
          org.omg.CORBA.Object object = is.read_Object (MisaLor._SessionExtendedStub.class);
          MisaLor.SessionExtended narrowObject = narrow (object);
          // When narrowing made a fresh stub, the original object's delegate is cleared, so only
          // the returned stub keeps the connection.
          if (object != null && object != narrowObject)
          {
            ((org.omg.CORBA.portable.ObjectImpl)object)._set_delegate (null);
          }

          return narrowObject;
   }

   public static void write (org.omg.CORBA.portable.OutputStream os, MisaLor.SessionExtended object)
   {
          os.write_Object (object);
   }

   /**
    * Accepts any Java object; a CORBA object that isn't already SessionExtended goes to the
    * checked overload, and anything else raises BAD_PARAM.
    */
   public static MisaLor.SessionExtended narrow (Object obj)
   {
          if (obj == null)
            return null;

          if (obj instanceof MisaLor.SessionExtended)
            return (MisaLor.SessionExtended)obj;

          if (obj instanceof org.omg.CORBA.Object)
            return narrow ((org.omg.CORBA.Object) obj);

        throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
   }

   public static MisaLor.SessionExtended narrow (org.omg.CORBA.Object obj)
   {
       MisaLor.SessionExtended result = null;
       if (obj == null)
         return result;

       if (obj instanceof MisaLor.SessionExtended)
         return (MisaLor.SessionExtended)obj;

       // _is_a may ask the remote object whether it supports this repository id; on false,
       // BAD_PARAM is thrown instead of building a stub.
       if (obj._is_a ("IDL:MisaLor/SessionExtended:1.0"))
       {
            MisaLor._SessionExtendedStub stub = new MisaLor._SessionExtendedStub ();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            result = stub;
       }
       else
             throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");

       return result;
   }

   /**
    * Same as narrow but without the _is_a check, so no remote round trip is made and a stub is
    * built for any non-null object.
    */
   public static MisaLor.SessionExtended unchecked_narrow (org.omg.CORBA.Object obj)
   {
        MisaLor.SessionExtended result = null;
        if (obj == null)
          return result;

        if (obj instanceof MisaLor.SessionExtended)
          return (MisaLor.SessionExtended)obj;

        MisaLor._SessionExtendedStub stub = new MisaLor._SessionExtendedStub ();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        result = stub;

       return result;
   }

}
