/*
 * Mutable Streamable box for one Signal, as CORBA uses for out and inout parameters; _read and
 * _write go through SignalHelper and replace or send the held value.
 */
package org.mellatro.CommonIRPConstDefs;

final public class SignalHolder implements org.omg.CORBA.portable.Streamable {
   public Signal value;
   public SignalHolder() {
   }
   public SignalHolder(Signal initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = SignalHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       SignalHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return SignalHelper.type();
   }
}
