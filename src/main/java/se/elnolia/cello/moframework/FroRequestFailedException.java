/*
 * Exception for a failed FRO request, recording the MO and FRO types, the request type and the
 * numeric result code as variable values.
 */
package se.elnolia.cello.moframework;

public class FroRequestFailedException extends MoAccessException {
	public FroRequestFailedException( String moType
	                                , String froType
	                                , String requestType
	                                , int    result
	                                ) {
		super( "FroRequestFailed" );
		addVariableValue("MO typename", moType);
		addVariableValue("FRO typename", froType);
		addVariableValue("Request type", requestType );
		// The int result is wrapped in an Integer so it is stored as an object like the other
		// values.
		addVariableValue("result", new Integer(result));
	}

}
