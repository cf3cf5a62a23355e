// Stand-in for se.elnolia.cello.pri.WrongSystemParameterTypeException of the node platform: the system parameter is not of the type asked for.
package se.elnolia.cello.pri;

public class WrongSystemParameterTypeException extends Exception {

    public WrongSystemParameterTypeException(String message) {
        super(message);
    }
}
