// Stand-in for se.elnolia.cello.genericlog.LogInternalErrorException of the node's log server: the log
// server failed; resultCode tells how (10002: it buffers the record and writes it later).
package se.elnolia.cello.genericlog;

public class LogInternalErrorException extends Exception {
    public int resultCode;

    public LogInternalErrorException(String message) {
        super(message);
    }
}
