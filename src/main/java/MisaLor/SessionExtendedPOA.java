/*
 * Server-side skeleton for SessionExtended. An ORB request arrives at _invoke with an operation
 * name. The name is mapped to an index through m_opsHash, and a switch reads any arguments, calls
 * the abstract operation on this servant and writes the result or a declared exception into the
 * reply stream. The table covers the inherited BasicConfig operations as well as this interface's
 * own, so one servant answers both. The _this methods turn the activated servant into a narrowed
 * SessionExtended reference.
 */
package MisaLor;

public abstract class SessionExtendedPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, MisaLor.SessionExtendedOperations
{

   /**
    * Maps each operation name to its case number in _invoke; any new entry needs a case with the
    * same number, or the call falls to default and returns null.
    */
   private static final java.util.HashMap m_opsHash = new java.util.HashMap ();
   static
   {
      m_opsHash.put ( "get_maximum_transaction_size", new java.lang.Integer(0));
      m_opsHash.put ( "begin", new java.lang.Integer(1));
      m_opsHash.put ( "rollback", new java.lang.Integer(2));
      m_opsHash.put ( "commit", new java.lang.Integer(3));
      m_opsHash.put ( "get_CS_session_interface_version", new java.lang.Integer(4));
      m_opsHash.put ( "end", new java.lang.Integer(5));
      m_opsHash.put ( "restart", new java.lang.Integer(6));
      m_opsHash.put ( "get_session_id", new java.lang.Integer(7));
      m_opsHash.put ( "get_transaction_size", new java.lang.Integer(8));
      m_opsHash.put ( "get_transaction_id", new java.lang.Integer(9));
   }
   /**
    * Repository ids this servant supports, most derived first; _all_interfaces returns this same
    * array for any POA and object id.
    */
   private String[] ids = {"IDL:MisaLor/SessionExtended:1.0", "IDL:BasicConfig/Session:1.0"};

   public SessionExtended _this()
   {
      // Gets the reference through the servant's current ORB and POA context; narrowing makes sure
      // the caller gets a SessionExtended.
      org.omg.CORBA.Object object = super._this_object();
      SessionExtended narrowObject = MisaLor.SessionExtendedHelper.narrow(object);
      if (object != null && object != narrowObject)
      {
         ((org.omg.CORBA.portable.ObjectImpl)object)._set_delegate(null);
      }
      return narrowObject;
   }

   public SessionExtended _this(org.omg.CORBA.ORB orb)
   {
      // Same as _this(), but first ties the servant to the given ORB.
      org.omg.CORBA.Object object = super._this_object(orb);
      SessionExtended narrowObject = MisaLor.SessionExtendedHelper.narrow(object);
      if (object != null && object != narrowObject)
      {
         ((org.omg.CORBA.portable.ObjectImpl)object)._set_delegate(null);
      }
      return narrowObject;
   }

   public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
       throws org.omg.CORBA.SystemException
   {
      org.omg.CORBA.portable.OutputStream _out = null;
      java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
      // Unknown names become a BAD_OPERATION system exception, so the client sees the bad name in
      // the message.
      if ( null == opsIndex )
        throw new org.omg.CORBA.BAD_OPERATION (method + " not found");

      switch ( opsIndex.intValue () )
      {
       // opération get_maximum_transaction_size
       case 0:
       {
       		try
		{
            		// The normal reply is opened before the call; if the operation throws a
            		// declared exception, _out is replaced with an exception reply, so the client
            		// gets one or the other.
            		_out = handler.createReply();
            		int _result = this.get_maximum_transaction_size ();
				_out.write_long (_result);
         	}
        	catch (BasicConfig.TransactionFailure ex)
        	{
            		_out = handler.createExceptionReply ();
	    			// Only TransactionFailure is caught here; other exceptions leave _invoke and
	    			// are handled by the ORB.
	    			BasicConfig.TransactionFailureHelper.write (_out, ex);
        	}

		break;
       }
       // opération begin
       case 1:
       {
       		try
       		{
		    			// The size argument is read from the request before the reply is made;
		    			// begin is the only operation in the table that takes an argument.
		    			int size = _input.read_long ();
			 			_out = handler.createReply ();
		    			this.begin (size);
		    }
		    catch (BasicConfig.ProcessingFailure ex)
		    {	
		            		_out = handler.createExceptionReply();
		            		// begin and restart report ProcessingFailure, while the other
		            		// operations that throw report TransactionFailure.
		            		BasicConfig.ProcessingFailureHelper.write (_out, ex);
        	}
         	break;
       }
       // opération rollback
       case 2:
       {
       		try
		{
		    	_out = handler.createReply ();
		    	this.rollback ();
		}
		catch (BasicConfig.TransactionFailure ex)
		{
            	_out = handler.createExceptionReply();
            	BasicConfig.TransactionFailureHelper.write (_out, ex);
       	}
         	break;
       }
       // opération commit
       case 3:
       {
          		try 
		  {
		    	_out = handler.createReply ();
		    	this.commit ();
		   }
           catch (BasicConfig.TransactionFailure ex)
           {
            	_out = handler.createExceptionReply();
            	BasicConfig.TransactionFailureHelper.write (_out, ex);
        	}
         	break;
       }
       // opération get_CS_session_interface_version
       case 4:
       {
	            // get_CS_session_interface_version declares no exception, so there is no try block
	            // and the reply is always normal.
	            _out = handler.createReply ();
		    	String[] _result = this.get_CS_session_interface_version ();
            // The string array is sent as the SessionVersionNumberSet sequence type.
            MisaLor.SessionExtendedPackage.SessionVersionNumberSetHelper.write (_out, _result);
         	break;
       }
       // opération end
       case 5:
       {
		try 
		{
	                _out = handler.createReply ();
	                this.end ();
		}
		catch (BasicConfig.TransactionFailure ex) 
		{
		    _out = handler.createExceptionReply();
		    BasicConfig.TransactionFailureHelper.write (_out, ex);
        }
         	break;
       }
       // opération restart
       case 6:
       {
		try
		{
		      _out = handler.createReply ();
		      this.restart ();
		}
		catch(BasicConfig.ProcessingFailure ex)
		{
            	_out = handler.createExceptionReply();
            	BasicConfig.ProcessingFailureHelper.write (_out, ex);
        }
         	break;
       }
       // opération get_session_id
       case 7:
       {
            // get_session_id also declares no exception and sends its result as a single string.
            _out = handler.createReply ();
	        String _result = this.get_session_id ();
            _out.write_string (_result);
         	break;
       }
       // opération get_transaction_size
       case 8:
       {
		try
		{
	            	_out = handler.createReply ();
			int _result = this.get_transaction_size ();
	            	_out.write_long (_result);
        	}
        	catch (BasicConfig.TransactionFailure ex)
        	{
           	_out = handler.createExceptionReply();
            	BasicConfig.TransactionFailureHelper.write (_out, ex);
        	}
         	break;
       }
       // opération get_transaction_id
       case 9:
       {
       		try
		{
             		_out = handler.createReply ();
	     		int _result = this.get_transaction_id ();
             		_out.write_long (_result);
         	}
         	catch (BasicConfig.TransactionFailure ex)
         	{
            		_out = handler.createExceptionReply();
            		BasicConfig.TransactionFailureHelper.write (_out, ex);
         	}
       		break;
       }
       // Every index in m_opsHash has its own case, so this branch is reached only if the table
       // and the switch stop matching.
       default:
       // Nothing to do
       break;
      }
      // Holds either the normal reply or the exception reply built above.
      return _out;
   }

   public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
   {
      return ids;
   }
}
