/*
 * Converts OptionalParameterNotSupportedException to and from CORBA streams and Any values. write
 * puts the repository id string first and then the not-supported parameter list, and read expects
 * that same order. read rejects any other id. insert and extract wrap these two for an Any, and
 * type builds one exception TypeCode on first use and keeps it in a static field for all later
 * callers.
 */
package MilaRo;

public final class OptionalParameterNotSupportedExceptionHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	  {
	    if (_type == null)
	      {
	        // Built on the first call only and then reused. Its single member,
	        // notSupportedParameters, takes its TypeCode from the helper in
	        // PerformanceIRPConstDefs.
	        _type = org.omg.CORBA.ORB.init().create_exception_tc(
	                    OptionalParameterNotSupportedExceptionHelper.id(),
	                    "OptionalParameterNotSupportedException",
	                    new org.omg.CORBA.StructMember[]
	                    {
	                        new org.omg.CORBA.StructMember(
	                                "notSupportedParameters",
	                                PerformanceIRPConstDefs.NotSupportedParametersHelper.type(),
	                                null)
	                    });
	      }
	    return _type;
	  }

	public static void insert (org.omg.CORBA.Any any,
			OptionalParameterNotSupportedException value)
	{
		any.type (type ());
		write ( any.create_output_stream (), value);
	}

	public static OptionalParameterNotSupportedException extract (org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
		try
		{
			// The finally block closes the stream whether read returns or throws. A failure while
			// closing is rethrown as an unchecked RuntimeException.
			return read (in);
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (java.io.IOException ex)
			{
				throw new RuntimeException ("Unexpected exception " + ex.toString ());
			}
		}
	}

	  //-------------------------------------------------------------------------
	  //
	  //  Return the repository ID of OptionalParameterNotSupportedException
	  //
	  //-------------------------------------------------------------------------

	public static java.lang.String id ()
	  {
	    return "IDL:MilaRo/OptionalParameterNotSupportedException:1.0";
	  }

	  //-------------------------------------------------------------------------
	  //
	  //  Read OptionalParameterNotSupportedException from the given input stream
	  //
	  //-------------------------------------------------------------------------

	public static OptionalParameterNotSupportedException read(org.omg.CORBA.portable.InputStream in)
	{
		// A stream whose first string is another exception's repository id fails with MARSHAL
		// before any parameter is read.
		String _repoId = in.read_string();

		if (_repoId.equals(id()))
		{
			String[] notSupportedParameters = PerformanceIRPConstDefs.NotSupportedParametersHelper.read(in);
			return new OptionalParameterNotSupportedException(_repoId, notSupportedParameters);
		}

	  	throw new org.omg.CORBA.MARSHAL("wrong id: " + _repoId);
	}

	  //-------------------------------------------------------------------------
	  //
	  //  Write the exception to the output stream
	  //
	  //-------------------------------------------------------------------------

	public static void write (org.omg.CORBA.portable.OutputStream out,
			                  OptionalParameterNotSupportedException _ex)
	{
		// The id goes before the parameter list because read consumes them in that order.
		out.write_string (id() );
		PerformanceIRPConstDefs.NotSupportedParametersHelper.write(out,_ex.notSupportedParameters);
	}

}
