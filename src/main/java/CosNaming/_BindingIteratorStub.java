/*
 * Client-side proxy for a binding iterator. Each of next_one, next_n and destroy first tries a
 * remote call: it marshals a request by operation name, sends it, and reads the boolean result and
 * the out parameter. If the ORB raises RemarshalException, the whole call is retried. For a local
 * reference it instead obtains the servant with _servant_preinvoke, calls it directly, reports
 * completion, and always ends with _servant_postinvoke. _opsClass, resolved once at class load, is
 * the operations interface passed to the ORB for local calls.
 */
package CosNaming;

import java.io.IOException;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _BindingIteratorStub extends ObjectImpl
		implements BindingIterator
{

	// Type-specific CORBA::Object operations
	private String[] ids = {"IDL:CosNaming/BindingIterator:1.0"};

	/**
	 * Reports the single repository id this stub supports.
	 */
	public String[] _ids() {
	return ids;
	}

	// Methods from CosNaming::BindingIterator
	public boolean next_one(BindingHolder b)
	{
	ServantObject _so;
	while (true) 
	{
		if (!_is_local()) 
		{
			InputStream in = null;
			OutputStream out = null;
			try 
			{
				// true asks for a reply. The reply is read in order: the boolean result first,
				// then the binding that fills the out holder.
				out = _request( "next_one", true );
				in = _invoke(out);
				boolean _ret = in.read_boolean();
				b.value = BindingHelper.read(in);
				return _ret;
			} 
			catch (RemarshalException _e) 
			{
				// The request must be rebuilt, so the loop starts over and checks locality again.
				continue;
			} 
			catch (ApplicationException _e) 
			{
				// These operations declare no user exceptions, so any application exception has
				// its reply stream closed and is then reported as a RuntimeException naming its
				// repository id.
				String _id = _e.getId();
				try 
				{
					_e.getInputStream().close();
				} 
				catch (IOException _ex) 
				{
					throw new RuntimeException("Unexpected exception " + _ex.toString() );
				}

				throw new RuntimeException("Unexpected exception " + _id );
			} 
			finally 
			{
				// dispose of allocated resources
				if (out != null) 
				{
					try
					{
						out.close();
					}
					catch (IOException _ex)
					{
						throw new RuntimeException("Unexpected exception " + _ex.toString() );
					}
				}
				// Runs on success and on failure alike, so the reply is released even when reading
				// it throws.
				_releaseReply(in);
			}
		}
		// retry until a local servant is available, re-checking locality each time
		_so = _servant_preinvoke("next_one", _opsClass);
		if (_so != null)
			break;
	}

	// The cast relies on the servant implementing BindingIteratorOperations, the class passed to
	// _servant_preinvoke.
	BindingIteratorOperations _self = (BindingIteratorOperations) _so.servant;

	try 
	{
		boolean _ret = _self.next_one(b);
		// The ServantObjectExt callbacks tell the ORB whether the local call ended normally or
		// with a throwable; a throwable is then rethrown unchanged.
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).normalCompletion();
		return _ret;
	} 
	catch (RuntimeException e) 
	{
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).exceptionalCompletion(e);

		throw e;
	} 
	catch (Error e) 
	{
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).exceptionalCompletion(e);
		throw e;
	} 
	finally 
	{
		// Pairs with the successful _servant_preinvoke and runs on every exit path.
		_servant_postinvoke(_so);
	}
	}

	public boolean next_n(int how_many, BindingListHolder bl)
	{
	ServantObject _so;
	while (true) 
	{
		if (!_is_local()) 
		{
			InputStream in = null;
			OutputStream out = null;
			try 
			{
				out = _request( "next_n", true );
				// The count is the only argument. In the reply the boolean is read before the list
				// that fills bl.
				out.write_ulong(how_many);
				in = _invoke(out);
				boolean _ret = in.read_boolean();
				bl.value = BindingListHelper.read(in);
				return _ret;
			} 
			catch (RemarshalException _e) 
			{
				continue;
			} 
			catch (ApplicationException _e) 
			{
				String _id = _e.getId();
				try 
				{
					_e.getInputStream().close();
				} 
				catch (IOException _ex) 
				{
					throw new RuntimeException("Unexpected exception " + _ex.toString() );
				}

				throw new RuntimeException("Unexpected exception " + _id );
			} 
			finally 
			{
				// dispose of allocated resources
				if (out != null) 
				{
					try
					{
						out.close();
					}
					catch (IOException _ex)
					{
						throw new RuntimeException("Unexpected exception " + _ex.toString() );
					}
				}
				_releaseReply(in);
			}
		}
		_so = _servant_preinvoke("next_n", _opsClass);
		if (_so != null)
			break;
	}

	BindingIteratorOperations _self = (BindingIteratorOperations) _so.servant;

	try 
	{
		boolean _ret = _self.next_n(how_many, bl);
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).normalCompletion();
		return _ret;
	} 
	catch (RuntimeException e) 
	{
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).exceptionalCompletion(e);

		throw e;
	} 
	catch (Error e) 
	{
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).exceptionalCompletion(e);
		throw e;
	} 
	finally 
	{
		_servant_postinvoke(_so);
	}
	}

	public void destroy()
	{
	ServantObject _so;
	while (true) 
	{
		if (!_is_local()) 
		{
			InputStream in = null;
			OutputStream out = null;
			try 
			{
				out = _request( "destroy", true );
				in = _invoke(out);
			} 
			catch (RemarshalException _e) 
			{
				continue;
			} 
			catch (ApplicationException _e) 
			{
				String _id = _e.getId();
				try 
				{
					_e.getInputStream().close();
				} 
				catch (IOException _ex) 
				{
					throw new RuntimeException("Unexpected exception " + _ex.toString() );
				}

				throw new RuntimeException("Unexpected exception " + _id );
			} 
			finally 
			{
				// dispose of allocated resources
				if (out != null) 
				{
					try
					{
						out.close();
					}
					catch (IOException _ex)
					{
						throw new RuntimeException("Unexpected exception " + _ex.toString() );
					}
				}
				_releaseReply(in);
			}
			// destroy has no result to read, so after a remote call finishes without a retry it
			// returns here; without this line the loop would carry on into the local path.
			return;
		}
		_so = _servant_preinvoke("destroy", _opsClass);
		if (_so != null)
			break;
	}

	BindingIteratorOperations _self = (BindingIteratorOperations) _so.servant;

	try 
	{
		_self.destroy();
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).normalCompletion();
	} 
	catch (RuntimeException e) 
	{
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).exceptionalCompletion(e);

		throw e;
	} 
	catch (Error e) 
	{
		if (_so instanceof ServantObjectExt)
			((ServantObjectExt)_so).exceptionalCompletion(e);
		throw e;
	} 
	finally 
	{
		_servant_postinvoke(_so);
	}
	}

	// Type-specific operations
	public static final Class _opsClass = (_BindingIteratorStub.bindingIteratorOperationsClass != null) ? _BindingIteratorStub.bindingIteratorOperationsClass :
	(bindingIteratorOperationsClass = classForName("CosNaming.BindingIteratorOperations"));
	/**
	 * Cache for _opsClass. It has no initializer and is still null when _opsClass is initialized,
	 * so classForName runs once and its result is stored here as well.
	 */
	static Class bindingIteratorOperationsClass;
	/**
	 * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException as its
	 * cause.
	 */
	static Class classForName(String className) 
	{
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e) 
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( e );
		}
	}
}
