// Stand-in for se.elnolia.security.corba.TraceErrorLogAdapter of the node's CORBA security layer: the trace
// and error log, which the program supplies and publishes as initial reference "TraceErrorLogAdapter".
package se.elnolia.security.corba;

public interface TraceErrorLogAdapter {

    void info(Class clazz, String msg);

    void trace(int level, Class clazz, String msg);

    void traceError(Class clazz, String msg, Throwable e);
}
