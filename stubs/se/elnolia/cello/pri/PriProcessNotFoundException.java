// Stand-in for se.elnolia.cello.pri.PriProcessNotFoundException of the node platform: the parameter process (PRI) cannot be reached.
package se.elnolia.cello.pri;

public class PriProcessNotFoundException extends Exception {
}
