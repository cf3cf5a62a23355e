// Stand-in for se.elnolia.cello.pri.PriJavaProxyFactory of the node platform: hands out the proxy to the
// node's system parameters. On this machine system parameter <key> is the Java system property
// "se.elnolia.cello.pri.<key>"; when it is not set the parameter is not found.
package se.elnolia.cello.pri;

public final class PriJavaProxyFactory {
    private static final String PROPERTY_PREFIX = "se.elnolia.cello.pri.";

    private PriJavaProxyFactory() {
    }

    public static PriJavaProxy createPriJavaProxy() {
        return new PriJavaProxy() {
            public LongSystemParameter getLongSystemParameter(long key)
                    throws WrongSystemParameterTypeException, SystemParameterNotFoundException {
                String value = System.getProperty(PROPERTY_PREFIX + key);
                if (value == null) {
                    throw new SystemParameterNotFoundException("System parameter " + key + " not found");
                }
                try {
                    return new LongSystemParameter(Long.parseLong(value.trim()));
                } catch (NumberFormatException e) {
                    throw new WrongSystemParameterTypeException("System parameter " + key + " is not a long: " + value);
                }
            }
        };
    }
}
