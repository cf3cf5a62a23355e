/*
 * Marshals DeltaNotificationInfo to and from CORBA streams and Any values, writing name and then
 * changedElements, and builds its struct TypeCode once on demand.
 */
package MisaLor;

public final class DeltaNotificationInfoHelper
{

  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * Member order in this TypeCode must match the order read and write use: name as an
   * AttributeName, then changedElements as a ChangedElementSeq.
   */
  public static org.omg.CORBA.TypeCode type ()
  { if (_type == null)
    { _type = org.omg.CORBA.ORB.init().create_struct_tc(
      MisaLor.DeltaNotificationInfoHelper.id(),
      "DeltaNotificationInfo",
      new org.omg.CORBA.StructMember[]
        { new org.omg.CORBA.StructMember("name",MisaLor.AttributeNameHelper.type(),null)
        , new org.omg.CORBA.StructMember("changedElements",MisaLor.ChangedElementSeqHelper.type(),null) });
    } // if
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, MisaLor.DeltaNotificationInfo that)
  { a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  } // insert

  public static MisaLor.DeltaNotificationInfo extract (org.omg.CORBA.Any a)
  { org.omg.CORBA.portable.InputStream is = a.create_input_stream();
    MisaLor.DeltaNotificationInfo result = null;
    try
    { result = read (is);
    } finally
    { try
      { is.close();
      } catch ( java.io.IOException exc )
      { throw new RuntimeException( "Unexpected exception " + exc.toString() );
      } // try
    } // try
    return result;
  } // extract

  public static String id ()
  {
    return "IDL:MisaLor/DeltaNotificationInfo:1.0";
  } // id

  public static MisaLor.DeltaNotificationInfo read (org.omg.CORBA.portable.InputStream in)
  { MisaLor.DeltaNotificationInfo result = new MisaLor.DeltaNotificationInfo();
    result.name = in.read_string();
    result.changedElements = MisaLor.ChangedElementSeqHelper.read(in);
    return result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream out, MisaLor.DeltaNotificationInfo that)
  { out.write_string(that.name);
    MisaLor.ChangedElementSeqHelper.write(out,that.changedElements);
  } // write

} // class DeltaNotificationInfoHelper
