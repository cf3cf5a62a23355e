/*
 * Converts between a Java String array and the CORBA StringSeq type. write emits a long count
 * followed by each string, and read reverses that. insert and extract route the same encoding
 * through an Any. type lazily builds and caches an alias TypeCode for an unbounded sequence of
 * unbounded strings; insert stamps it onto the Any before writing, and extract refuses an Any
 * whose type kind is tk_null.
 */
package se.elnolia.cello.ProductInventory;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class StringSeqHelper
{
  /**
   * Cached alias TypeCode, built on the first call to type() and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(Any a, String[] s)
  {
    a.type(type());
    write(a.create_output_stream(), s);
  }

  public static String[] extract(Any a)
  {
    if (a.type().kind() == org.omg.CORBA.TCKind.tk_null)
      throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    // A bound of 0 in create_sequence_tc and create_string_tc means unbounded, so sequences and
    // strings of any length match this type.
    if (_type == null) {
      _type = ORB.init().create_alias_tc(id(), "StringSeq", ORB.init().create_sequence_tc(0, ORB.init().create_string_tc(0)));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:se/elnolia/cello/ProductInventory/StringSeq:1.0";
  }

  public static String[] read(InputStream istream)
  {
    int length = istream.read_long();
    // When the stream reports its remaining bytes, a count larger than that is rejected as MARSHAL
    // before the array is allocated; for example, a count of 1000 with 40 bytes available fails
    // here. A reported 0 skips the check.
    try { int available = istream.available(); if ((available > 0) && (length > available)) throw new org.omg.CORBA.MARSHAL(new StringBuffer().append("Sequence length too large. Only ").append(available).append(" available and trying to assign ").append(length).toString()); 
    } catch (IOException e) {
    }
    String[] r = new String[length];
    for (int i = 0; i < r.length; i++)
      r[i] = istream.read_string();
    return r;
  }

  public static void write(OutputStream ostream, String[] s)
  {
    // The count goes first so read can size its array; for {"a","bc"} the stream holds 2, then
    // "a", then "bc". A null s throws NullPointerException here.
    ostream.write_long(s.length);
    for (int i = 0; i < s.length; i++)
      ostream.write_string(s[i]);
  }
}
