/*
 * Streamable holder that carries one OptionalParameterNotSupportedException, for example as an out
 * or inout argument. Its _type, _read and _write all delegate to
 * OptionalParameterNotSupportedExceptionHelper, so on the wire the value is the repository id
 * followed by the parameter list.
 */
package MilaRo;

public final class OptionalParameterNotSupportedExceptionHolder
implements org.omg.CORBA.portable.Streamable {
	
	/**
	 * Null until it is set by the constructor or by _read. _write hands it to the helper, which
	 * reads its notSupportedParameters field.
	 */
	public OptionalParameterNotSupportedException value = null;

	  //-------------------------------------------------------------------------
	  //
	  //  Constructors
	  //
	  //-------------------------------------------------------------------------

	  public OptionalParameterNotSupportedExceptionHolder ()
	  {
	  }

	  public OptionalParameterNotSupportedExceptionHolder (final OptionalParameterNotSupportedException value)
	  {
	    this.value = value;
	  }

	  //-------------------------------------------------------------------------
	  //
	  //  Return the TypeCode of OptionalParameterNotSupportedException
	  //
	  //-------------------------------------------------------------------------

	  public org.omg.CORBA.TypeCode _type ()
	  {
	    return OptionalParameterNotSupportedExceptionHelper.type ();
	  }

	  //-------------------------------------------------------------------------
	  //
	  //  Read OptionalParameterNotSupportedException from the given input stream
	  //
	  //-------------------------------------------------------------------------

	  public void _read (final org.omg.CORBA.portable.InputStream in)
	  {
	    // If the helper throws MARSHAL on a mismatched id, the assignment never runs and value
	    // keeps its previous content.
	    value = OptionalParameterNotSupportedExceptionHelper.read (in);
	  }

	  //-------------------------------------------------------------------------
	  //
	  //  Write the exception to the output stream
	  //
	  //-------------------------------------------------------------------------

	  public void _write (final org.omg.CORBA.portable.OutputStream out)
	  {
		  OptionalParameterNotSupportedExceptionHelper.write (out, value);
	  }

}
