/*
 * Tie-style servant: it receives SessionExtended requests through the SessionExtendedPOA skeleton
 * and forwards each operation to a separate SessionExtendedOperations object. With the tie, the
 * implementing class does not have to extend the skeleton. The delegate can be swapped at run
 * time, and an optional POA replaces the default POA that activation uses.
 */
package MisaLor;

import org.omg.PortableServer.POA;

public class SessionExtendedPOATie extends SessionExtendedPOA
{
   /**
    * Target of every forwarded call; all operations use whatever object is stored here when the
    * request runs.
    */
   private SessionExtendedOperations _delegate;

   /**
    * Stays null when the one-argument constructor is used; _default_POA then falls back to the
    * superclass.
    */
   private POA _poa;

   public SessionExtendedPOATie(SessionExtendedOperations delegate)
   {
      this._delegate = delegate;
   }

   public SessionExtendedPOATie(SessionExtendedOperations delegate, POA poa)
   {
      this._delegate = delegate;
      this._poa = poa;
   }

   /**
    * Same narrowing as in SessionExtendedPOA; a fresh stub leaves the original reference without a
    * delegate.
    */
   public MisaLor.SessionExtended _this()
   {
     org.omg.CORBA.Object object = super._this_object();
     MisaLor.SessionExtended narrowObject = MisaLor.SessionExtendedHelper.narrow(object);
     if (object != null && object != narrowObject)
     {
        ((org.omg.CORBA.portable.ObjectImpl)object)._set_delegate(null);
     }
     return narrowObject;
   }

   public MisaLor.SessionExtended _this(org.omg.CORBA.ORB orb)
   {
     org.omg.CORBA.Object object = super._this_object(orb);
     MisaLor.SessionExtended narrowObject = MisaLor.SessionExtendedHelper.narrow(object);
     if (object != null && object != narrowObject)
     {
        ((org.omg.CORBA.portable.ObjectImpl)object)._set_delegate(null);
     }
     return narrowObject;
   }

   public SessionExtendedOperations _delegate()
   {
      return this._delegate;
   }

   /**
    * Swapping the delegate affects requests that start after the change; the servant's object
    * identity stays the same.
    */
   public void _delegate(SessionExtendedOperations delegate)
   {
      this._delegate = delegate;
   }

   public POA _default_POA()
   {
      // The POA given to the constructor wins; otherwise the servant uses the default the
      // superclass provides.
      if (_poa != null)
      {
         return _poa;
      }
      else
      {
         return super._default_POA();
      }
   }

   /**
    * This and each method below pass their call and arguments straight to _delegate, so its
    * results and declared exceptions reach _invoke unchanged.
    */
   public int get_maximum_transaction_size() throws BasicConfig.TransactionFailure
   {
      return _delegate.get_maximum_transaction_size();
   }

   public void begin(int size) throws BasicConfig.ProcessingFailure
   {
      _delegate.begin(size);
   }

   public void rollback() throws BasicConfig.TransactionFailure
   {
      _delegate.rollback();
   }

   public void commit() throws BasicConfig.TransactionFailure
   {
      _delegate.commit();
   }

   public String[] get_CS_session_interface_version()
   {
      return _delegate.get_CS_session_interface_version();
   }

   public void end() throws BasicConfig.TransactionFailure
   {
      _delegate.end();
   }

   public void restart() throws BasicConfig.ProcessingFailure
   {
      _delegate.restart();
   }

   public String get_session_id()
   {
      return _delegate.get_session_id();
   }

   public int get_transaction_size() throws BasicConfig.TransactionFailure
   {
      return _delegate.get_transaction_size();
   }

   public int get_transaction_id() throws BasicConfig.TransactionFailure
   {
      return _delegate.get_transaction_id();
   }

}
