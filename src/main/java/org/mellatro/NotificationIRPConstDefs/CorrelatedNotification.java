/*
 * Plain struct with a source string that is empty by default and an int array that stays null
 * until the constructor or a read assigns it.
 */
package org.mellatro.NotificationIRPConstDefs;

final public class CorrelatedNotification implements org.omg.CORBA.portable.IDLEntity {
   public String source = "";
   public int[] notifIDSet;
   public CorrelatedNotification() {
   }
   public CorrelatedNotification(String _source, int[] _notifIDSet) {
       this.source = _source;
       this.notifIDSet = _notifIDSet;
   }
}
