/*
 * Mutable Streamable box for a VersionNumberSet string array; _read replaces the array with a
 * newly read one, and _write and _type go through VersionNumberSetHelper.
 */
package org.mellatro.CommonIRPConstDefs;

final public class VersionNumberSetHolder implements org.omg.CORBA.portable.Streamable {
   public String value[];
   public VersionNumberSetHolder() {
   }
   public VersionNumberSetHolder(String[] initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = VersionNumberSetHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       VersionNumberSetHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return VersionNumberSetHelper.type();
   }
}
