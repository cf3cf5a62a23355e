/*
 * Passes each TraceErrorLogAdapter call unchanged to the matching MessageLog method. As an ORB
 * initializer it registers itself during pre_init under the initial reference
 * "TraceErrorLogAdapter", so ORB-side code can reach MessageLog through it. A failed registration
 * is logged and does not stop ORB start-up.
 */
package se.elnolia.cello.support.corba;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName;
import org.omg.PortableInterceptor.ORBInitializer;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.security.corba.TraceErrorLogAdapter;

public class TraceErrorLogAdapterImpl extends LocalObject implements
      TraceErrorLogAdapter, ORBInitializer {

   public void info(Class clazz, String msg) {
      MessageLog.info(clazz, msg);
   }

   public void trace(int level, Class clazz, String msg) {
      MessageLog.trace(level, clazz, msg);
   }

   public void traceError(Class clazz, String msg, Throwable e) {
      MessageLog.traceError(clazz, msg, e);
   }

   public void pre_init(ORBInitInfo info) {

      try {
         info.register_initial_reference("TraceErrorLogAdapter", this);
         MessageLog.info(this.getClass(), "TraceErrorLogAdapter published.");
      } catch (InvalidName e) {
         MessageLog.traceError(this.getClass(),
               "Failed to publish TraceErrorLogAdapter.", e);
      }

   }

   /**
    * Left empty because registration is done entirely in pre_init.
    */
   public void post_init(ORBInitInfo info) {

   }

}
