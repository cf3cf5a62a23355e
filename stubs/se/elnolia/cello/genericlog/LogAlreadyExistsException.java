// Stand-in for se.elnolia.cello.genericlog.LogAlreadyExistsException of the node's log server: a log of
// that name exists already.
package se.elnolia.cello.genericlog;

public class LogAlreadyExistsException extends Exception {

    public LogAlreadyExistsException(String message) {
        super(message);
    }
}
