/*
 * Converts between generic CORBA references and InventoryResponse. read and extract obtain a
 * reference and pass it through narrow, while write and insert hand it over unchanged. narrow
 * returns the reference itself when it already is the stub class or implements InventoryResponse.
 * Otherwise it asks the object with _is_a and wraps its delegate in a fresh stub; unchecked_narrow
 * skips that check. The stub Class is looked up once by name and cached in a static field shared
 * by these methods.
 */
package se.elnolia.cello.ProductInventory;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

final public class InventoryResponseHelper
{
  public static void insert(org.omg.CORBA.Any any, se.elnolia.cello.ProductInventory.InventoryResponse value)
  {
    any.insert_Object(value);
  }

  public static se.elnolia.cello.ProductInventory.InventoryResponse extract(org.omg.CORBA.Any any)
  {
    return se.elnolia.cello.ProductInventory.InventoryResponseHelper.narrow(any.extract_Object());
  }

  /**
   * Cached interface TypeCode; type() is synchronized, so concurrent first calls build it under
   * one lock.
   */
  private static TypeCode typeCode =null;

  public synchronized static org.omg.CORBA.TypeCode type()
  {
    if (typeCode == null)
    {
      typeCode = ORB.init().create_interface_tc("IDL:se/elnolia/cello/ProductInventory/InventoryResponse:1.0","InventoryResponse");
    }
    return typeCode;
  }

  public static String id()
  {
    return "IDL:se/elnolia/cello/ProductInventory/InventoryResponse:1.0";
  }

  public static se.elnolia.cello.ProductInventory.InventoryResponse read(org.omg.CORBA.portable.InputStream in)
  {
    // The stub Class is loaded by name on first need and stored in inventoryResponseStubClass for
    // later calls.
    org.omg.CORBA.Object _ob = in.read_Object(inventoryResponseStubClass==null?(inventoryResponseStubClass=classForName("se.elnolia.cello.ProductInventory._InventoryResponseStub")):inventoryResponseStubClass);
    se.elnolia.cello.ProductInventory.InventoryResponse _ref = se.elnolia.cello.ProductInventory.InventoryResponseHelper.narrow(_ob);
    // If narrow wrapped the object in a new stub, the original's delegate is cleared so only the
    // returned stub keeps it. A null or already-typed object is left alone.
    if (_ob != null && _ob != _ref)
      ((ObjectImpl)_ob)._set_delegate(null);
    return _ref;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, se.elnolia.cello.ProductInventory.InventoryResponse value)
  {
    out.write_Object(value);
  }

  /**
   * Accepts any Java object. Nulls pass through and typed references come back as they are. Other
   * CORBA objects go to the CORBA overload, and anything else raises BAD_PARAM.
   */
  public static InventoryResponse narrow(java.lang.Object _ref)
  {
    if (_ref == null)
    {
      return null;
    }
    else
    if(_ref.getClass() == (inventoryResponseStubClass==null?(inventoryResponseStubClass=classForName("se.elnolia.cello.ProductInventory._InventoryResponseStub")):inventoryResponseStubClass))
    {
      return (InventoryResponse)_ref;
    }
    else
    if(_ref instanceof InventoryResponse)
    {
      return (InventoryResponse)_ref;
    }
    else
    if(_ref instanceof org.omg.CORBA.Object)
    {
      return narrow((org.omg.CORBA.Object)_ref);
    }
    throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
  }

  public static InventoryResponse narrow(org.omg.CORBA.Object _ref)
  {
    if (_ref == null)
    {
      return null;
    }
    else
    if(_ref.getClass() == (inventoryResponseStubClass==null?(inventoryResponseStubClass=classForName("se.elnolia.cello.ProductInventory._InventoryResponseStub")):inventoryResponseStubClass))
    {
      return (InventoryResponse)_ref;
    }
    else
    if(_ref instanceof InventoryResponse)
    {
      return (InventoryResponse)_ref;
    }
    else
    if(_ref._is_a("IDL:se/elnolia/cello/ProductInventory/InventoryResponse:1.0"))
    {
      // _is_a confirmed the InventoryResponse id, so a new stub takes over the same delegate and
      // thus points at the same remote object.
      se.elnolia.cello.ProductInventory._InventoryResponseStub _st = new se.elnolia.cello.ProductInventory._InventoryResponseStub();
      _st._set_delegate(((ObjectImpl)_ref)._get_delegate());
      return _st;
    }
    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  /**
   * Like narrow but without the _is_a check, so any other non-null reference is wrapped in a stub
   * whatever it supports. The reference must be an ObjectImpl for the cast to succeed.
   */
  public static InventoryResponse unchecked_narrow(org.omg.CORBA.Object _ref)
  {
    if (_ref == null)
    {
      return null;
    }
    else
    if(_ref.getClass() == (inventoryResponseStubClass==null?(inventoryResponseStubClass=classForName("se.elnolia.cello.ProductInventory._InventoryResponseStub")):inventoryResponseStubClass))
    {
      return (InventoryResponse)_ref;
    }
    else
    if(_ref instanceof InventoryResponse)
    {
      return (InventoryResponse)_ref;
    }
    else
    {
      se.elnolia.cello.ProductInventory._InventoryResponseStub _st = new se.elnolia.cello.ProductInventory._InventoryResponseStub();
      _st._set_delegate(((ObjectImpl)_ref)._get_delegate());
      return _st;
    }
  }

  /**
   * Stays null until the first read or narrow fills it through the ternary expressions above.
   */
  static Class inventoryResponseStubClass = null;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing stub class becomes NoClassDefFoundError with the ClassNotFoundException kept as
      // its cause, so callers need no checked handling.
      throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
    }
  }

}
