/*
 * Exception for an MO that cannot reach its FRO, recording the MO and FRO type names as variable
 * values.
 */
package se.elnolia.cello.moframework;

public class FroNotAccessibleException extends MoAccessException {
	public FroNotAccessibleException( String moType
	                                , String froType
	                                ) {
		super( "FroNotAccessible" );
		addVariableValue("MO typename", moType);
		addVariableValue("FRO typename", froType);
	}

}
