// Stand-in for se.elnolia.cello.genericlog.InvalidParameterException of the node's log server: a log was
// asked for with a parameter the log server does not accept.
package se.elnolia.cello.genericlog;

public class InvalidParameterException extends Exception {
}
