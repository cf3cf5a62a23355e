/*
 * Marshals InventoryFailed to and from CORBA streams and Any values. write puts the repository id
 * and then the Message; read checks that id before reading the Message. insert and extract wrap
 * the same pair inside an Any. The TypeCode describing the single msg member is built on first use
 * and cached.
 */
package se.elnolia.cello.ProductInventory;

import java.io.IOException;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.portable.InputStream;

final public class InventoryFailedHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if(_type == null)
    {
                int _memberCount = 1;
                StructMember[] _members = new StructMember[ _memberCount];
                _members[0]=new StructMember("msg",se.elnolia.cello.ProductInventory.MessageHelper.type(),null);
      // Built only on the first call and reused afterwards; the member TypeCode comes from
      // MessageHelper.
      _type = ORB.init().create_exception_tc(id(), "InventoryFailed", _members);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, se.elnolia.cello.ProductInventory.InventoryFailed value)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out,value);
  }

  public static se.elnolia.cello.ProductInventory.InventoryFailed extract(org.omg.CORBA.Any any)
  {
    InputStream  _in = any.create_input_stream();
    try
    {
      return InventoryFailedHelper.read(_in);
    }
    finally
    {
      try
      {
        // close can throw IOException, which is rethrown as an unchecked RuntimeException so
        // extract keeps a plain signature.
        _in.close();
      } 
      catch (IOException _ex)
      {
        throw new RuntimeException("Unexpected exception " + _ex.toString());  
      }
    }
  }

  public static String id()
  {
    return "IDL:se/elnolia/cello/ProductInventory/InventoryFailed:1.0";
  }

  public static se.elnolia.cello.ProductInventory.InventoryFailed read(org.omg.CORBA.portable.InputStream in)
  {
    String _id = in.read_string(); 

    // A different id means the stream holds something else, so reading stops with MARSHAL before
    // the Message is touched.
    if (!_id.equals(id()) )
    throw new MARSHAL("wrong id: "+ _id);

    se.elnolia.cello.ProductInventory.Message _msg = MessageHelper.read(in);

    // The id just read becomes the exception's reason string.
    return new se.elnolia.cello.ProductInventory.InventoryFailed(_id, _msg);
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, se.elnolia.cello.ProductInventory.InventoryFailed _ex)
  {
    out.write_string(id());
    MessageHelper.write(out, _ex.msg);
  }

}
