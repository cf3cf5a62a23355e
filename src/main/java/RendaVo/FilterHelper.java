/*
 * Converts Filter between CORBA streams and Any values. Unlike the exception helpers, no
 * repository id goes on the wire: write sends severity as a short, then the specific-problem list
 * and the problem/managed-object pair list through their own helpers, and read must take them in
 * that order. type() assembles the struct TypeCode from the member helpers' TypeCodes and caches
 * it after the first call.
 */
package RendaVo;

import java.io.IOException;

public final class FilterHelper
{
  private static String  _id = "IDL:RendaVo/Filter:1.0";

  public static void insert (org.omg.CORBA.Any a, RendaVo.Filter that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static RendaVo.Filter extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    RendaVo.Filter value;
    try
    {
      value = read (istream);
    }
    catch (Throwable e)
    {
      // The stream is closed on failure too, then the read error is rethrown unchanged unless
      // closing itself throws.
      try
      {
        istream.close ();
      }
      catch (IOException e1)
      {
        throw new RuntimeException ("Unexpected exception " + e1.toString ());
      }
      throw e;
    }
    try
    {
      istream.close ();
      return value;
    }
    catch (IOException e)
    {
      throw new RuntimeException ("Unexpected exception " + e.toString ());
    }
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The severity member takes its TypeCode from PerceivedSeverityHelper while read and write
      // handle it as a plain short.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (RendaVo.FilterHelper.id (), "Filter", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("severity", PerceivedSeverityHelper.type (), null), new org.omg.CORBA.StructMember ("spec_problem_list", SpecificProblemListHelper.type (), null), new org.omg.CORBA.StructMember ("spec_problem_mo_pair_list", SpecificProblemMOPairListHelper.type (), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static RendaVo.Filter read (org.omg.CORBA.portable.InputStream istream)
  {
    // Members are filled in wire order; reading them in any other order would misparse everything
    // after the first short.
    RendaVo.Filter value = new RendaVo.Filter ();
    value.severity = istream.read_short ();
    value.spec_problem_list = SpecificProblemListHelper.read (istream);
    value.spec_problem_mo_pair_list = SpecificProblemMOPairListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, RendaVo.Filter value)
  {
    ostream.write_short (value.severity);
    SpecificProblemListHelper.write (ostream, value.spec_problem_list);
    SpecificProblemMOPairListHelper.write (ostream, value.spec_problem_mo_pair_list);
  }

}
