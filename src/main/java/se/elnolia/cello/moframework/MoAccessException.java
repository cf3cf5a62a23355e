/*
 * Base class for managed-object access errors. Each error carries a reason tag plus an ordered
 * list of name/value pairs, kept in two parallel vectors. Subclasses fix the tag and add pairs
 * from their constructors through addVariableValue. getVariablesAsString and toString turn those
 * pairs into readable text.
 */
package se.elnolia.cello.moframework;

import java.util.Enumeration;
import java.util.Vector;

import se.elnolia.cello.support.debug.Assert;

public abstract class MoAccessException extends java.lang.Exception {
	private String myResonTag;

    /** Holds value of property variables. */
    private Vector myVariables;
	/**
	 * Same index as myVariables: element i here is the value of the variable named at index i
	 * there.
	 */
	private Vector myVariableValues;
	
    /** Creates a new instance of MoAccessException */
    public MoAccessException(String aReason) {
        myResonTag = aReason;
        myVariables = new Vector();
        myVariableValues = new Vector();
    }
    
    /**
     * Both arguments must be non-null, and the two vectors are always grown together so that their
     * indices stay aligned.
     */
    protected void addVariableValue(String aVariable, Object aValue){
    	Assert.cppAssert(aVariable);
    	Assert.cppAssert(aValue);
    	myVariables.addElement(aVariable);
    	myVariableValues.addElement(aValue);
    }

    /** Holds value of property reasonTag. */
    public final String getReasonTag() {
        return myResonTag;
    }
    
    /**
     * Walks both vectors in step, quoting each name with a leading dollar sign. For example, pairs
     * typeName=Foo and Message=bad give "$typeName" = "Foo", "$Message" = "bad". With no pairs the
     * result is the empty string.
     */
    public final String getVariablesAsString(){
    	Enumeration tmpVariables = myVariables.elements();
    	Enumeration tmpValues = myVariableValues.elements();
    	StringBuffer tmpBuffer = new StringBuffer("");
    	while(tmpVariables.hasMoreElements()){
    		tmpBuffer.append("\"").append("$").append((String)tmpVariables.nextElement()).append("\"").append(" = ");
    		// Fires if the values vector is shorter than the names vector.
    		Assert.cppAssert(tmpValues.hasMoreElements());
    		tmpBuffer.append("\"").append(tmpValues.nextElement()).append("\"");
    		if(tmpVariables.hasMoreElements()){
    			tmpBuffer.append(", ");
    		}
    	}
    	return tmpBuffer.toString();
    }
    
    public String toString(){
    	return new StringBuffer().append(super.toString()).append("  TAG :").append("\"").append(getReasonTag()).append("\"").append(" VARIABLES :").append(getVariablesAsString()).toString();
    }
}
