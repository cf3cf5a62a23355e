// Stand-in for se.elnolia.cello.pri.SystemParameterNotFoundException of the node platform: the system parameter is not set.
package se.elnolia.cello.pri;

public class SystemParameterNotFoundException extends Exception {

    public SystemParameterNotFoundException(String message) {
        super(message);
    }
}
