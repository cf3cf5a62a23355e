/*
 * Marshals the MisaLor DName type, an IDL alias of the CosNaming Name, so every read and write
 * goes through CosNaming.NameHelper and only the TypeCode carries the DName id.
 */
package MisaLor;

public final class DNameHelper
{
  /**
   * Built by type() on first use and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, CosNaming.NameComponent[] that)
  {
    // The alias TypeCode is set before writing, so the Any reports DName rather than the plain
    // Name type.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static CosNaming.NameComponent[] extract (org.omg.CORBA.Any a)
  {
    // An Any whose type is tk_null is rejected with BAD_OPERATION before any read is attempted.
    if ( a.type().kind() == org.omg.CORBA.TCKind.tk_null )
       throw new org.omg.CORBA.BAD_OPERATION( "Can't extract from Any with null type." );
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Aliases the existing Name TypeCode under the DName id, so the marshalled form is identical
      // to a Name.
      _type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "DName", CosNaming.NameHelper.type() );
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:MisaLor/DName:1.0";
  }

  public static CosNaming.NameComponent[] read( org.omg.CORBA.portable.InputStream in )
  {
   	return (CosNaming.NameHelper.read(in));
  }

  public static void write( org.omg.CORBA.portable.OutputStream out, CosNaming.NameComponent[] that )
  {
    CosNaming.NameHelper.write(out , that) ;
  }

} // class DNameHelper
