/*
 * Marshals IRPTime, a typedef alias of UtcT, so read and write hand the value unchanged to
 * UtcTHelper. insert and extract move a value through an Any, and type() supplies the alias
 * TypeCode that insert stamps on it.
 */
package org.mellatro.CommonIRPConstDefs;

import org.omg.CORBA.TypeCode;

final public class IRPTimeHelper {
   /**
    * Built by type() on its first call and reused after that; it stays null until then.
    */
   private static TypeCode _type = null;
   public static void insert(org.omg.CORBA.Any any, org.omg.TimeBase.UtcT that) {
       any.type(type());
       org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
       write(out, that);
   }
   public static org.omg.TimeBase.UtcT extract(org.omg.CORBA.Any any) {
       // An Any whose TypeCode kind is tk_null holds no value, so extraction fails with
       // BAD_OPERATION before any stream is created.
       if (any.type().kind() == org.omg.CORBA.TCKind.tk_null)
           throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
       org.omg.CORBA.portable.InputStream in = any.create_input_stream();
       return read(in);
   }
   public static org.omg.CORBA.TypeCode type() {
       if (_type == null)
           _type = org.omg.CORBA.ORB.init().create_alias_tc(org.mellatro.CommonIRPConstDefs.IRPTimeHelper.id(), "IRPTime", org.omg.TimeBase.UtcTHelper.type());
       return _type;
   }
   public static String id() {
       return "IDL:3gppsa5.org/CommonIRPConstDefs/IRPTime:1.0";
   }
   public static org.omg.TimeBase.UtcT read(org.omg.CORBA.portable.InputStream istream) {
       return org.omg.TimeBase.UtcTHelper.read(istream);
   }
   public static void write(org.omg.CORBA.portable.OutputStream ostream, org.omg.TimeBase.UtcT value) {
       org.omg.TimeBase.UtcTHelper.write(ostream, value);
   }
}
