/*
 * Client stub for NotificationConsumer. It sends push either as a remote request or straight to a
 * servant in the same process. Both paths sit in a loop, which runs again when the ORB asks for
 * remarshalling or when the local servant can't be used. Any application exception from a remote
 * call becomes a RuntimeException.
 */
package MisaLor;

public class _NotificationConsumerStub extends org.omg.CORBA.portable.ObjectImpl
                implements MisaLor.NotificationConsumer
{

   /**
    * Returned by _ids as the repository ids this stub's reference supports.
    */
   private String[] ids = { "IDL:MisaLor/NotificationConsumer:1.0"};

   public static final Class _opsClass = MisaLor.NotificationConsumerOperations.class;

   public String[] _ids ()
   {
      return ids;
   }

   public void push (ConfigNotification[] notifications)
   {
      // Each pass makes one attempt; the loop exits only by returning or throwing.
      while(true)
      {
         if (!this._is_local ())
         {
             org.omg.CORBA.portable.InputStream in = null;
             org.omg.CORBA.portable.OutputStream out = null;

            try
            {
                // The true argument asks for a reply, so _invoke waits for the call to finish.
                out = this._request ("push", true);
                ConfigNotificationSeqHelper.write (out, notifications);
                in = this._invoke (out);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            {
               // the request has to be sent again
               continue;
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
               // push declares no user exceptions, so any application exception is reported as a
               // RuntimeException carrying its repository id, after its reply stream is closed.
               String id = ex.getId ();
               try {
                  ex.getInputStream ().close ();
               } catch (java.io.IOException ex1) {
                  throw new RuntimeException ("Unexpected exception " + ex1.toString ());
               }
               throw new RuntimeException ("Unexpected exception " + id);
            }
            finally
            {
               // This cleanup runs on every attempt, including retries, so each request stream is
               // closed and each reply is released.
               if (out != null) {
                   try {
                     out.close ();
                   } catch (java.io.IOException ex) {
                     throw new RuntimeException ("Unexpected exception " + ex.toString ());
                   }
               }
               this._releaseReply (in);
            }
         }
         else
         {
            // A null ServantObject means the local servant can't serve this call now, so the loop
            // starts again and checks _is_local again.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("push", MisaLor.NotificationConsumerOperations.class);
            if (_so == null)
            {
              continue;
            }

            MisaLor.NotificationConsumerOperations _self = (MisaLor.NotificationConsumerOperations) _so.servant;

            try
            {
               _self.push(notifications);
               // ORBs that support ServantObjectExt are told whether the local call ended normally
               // or with an exception, before postinvoke runs.
               if (_so instanceof org.omg.CORBA.portable.ServantObjectExt) {
                         ((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion ();
               }
               return;
            }
            catch (RuntimeException ex1)
            {
               if (_so instanceof org.omg.CORBA.portable.ServantObjectExt) {
                     ((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion (ex1);
               }
               // Runtime exceptions and errors from the servant reach the caller unchanged after
               // the ORB has been notified.
               throw ex1;
            }
            catch (Error ex2)
            {
               if (_so instanceof org.omg.CORBA.portable.ServantObjectExt) {
                     ((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion (ex2);
               }
               throw ex2;
            }
            finally
            {
              // Pairs with _servant_preinvoke on every local attempt that got a ServantObject.
              _servant_postinvoke (_so);
            }
         }
      }
    }
}
