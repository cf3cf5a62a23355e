/*
 * Enumeration of three outcomes, each a shared instance paired with the int code 0, 1 or 2;
 * from_int maps a code back to its instance, so instances can be compared by identity.
 */
package org.mellatro.CommonIRPConstDefs;

final public class Signal implements org.omg.CORBA.portable.IDLEntity {
   private        int __value = -1;
   public static final int _OK = 0;
   public static final Signal OK = new Signal(_OK);
   public static final int _Failure = 1;
   public static final Signal Failure = new Signal(_Failure);
   public static final int _PartialFailure = 2;
   public static final Signal PartialFailure = new Signal(_PartialFailure);
   public int value () {
       return __value;
   }
   public static Signal from_int (int value) {
       switch (value) {
           case _OK:
               return OK;
           case _Failure:
               return Failure;
           case _PartialFailure:
               return PartialFailure;
           default:
               throw new org.omg.CORBA.BAD_PARAM ();
       }
   }
   protected Signal (int value) {
       __value = value;
   }
   /**
    * IDLEntity is Serializable, so deserializing makes a fresh object; returning the from_int
    * instance keeps one object per value. For example, a stream that holds code 2 resolves to
    * PartialFailure.
    */
   Object readResolve() throws java.io.ObjectStreamException {
       return from_int(value());
   } // readResolve
}
