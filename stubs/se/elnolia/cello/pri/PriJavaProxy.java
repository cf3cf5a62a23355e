// Stand-in for se.elnolia.cello.pri.PriJavaProxy of the node platform: reads the node's system parameters.
package se.elnolia.cello.pri;

public interface PriJavaProxy {

    LongSystemParameter getLongSystemParameter(long key)
            throws WrongSystemParameterTypeException, SystemParameterNotFoundException,
            PriProcessNotFoundException;
}
