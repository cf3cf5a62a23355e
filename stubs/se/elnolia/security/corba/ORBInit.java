// Stand-in for se.elnolia.security.corba.ORBInit of the node's CORBA security layer: keeps the properties
// the ORB is started with. Resetting the security state begins them afresh from the file named by system
// property se.elnolia.security.PropertyFileLocation, when set; the security layer adds none of its own,
// so CORBA security stays off.
package se.elnolia.security.corba;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import se.elnolia.cello.support.debug.MessageLog;

public final class ORBInit {
    private static Properties orbProperties;

    private ORBInit() {
    }

    public static synchronized void setCorbaSecurityState(Object state) {
        orbProperties = new Properties();
        String fileName = System.getProperty("se.elnolia.security.PropertyFileLocation");
        if (fileName != null) {
            try (InputStream in = new FileInputStream(fileName)) {
                orbProperties.load(in);
            } catch (IOException e) {
                MessageLog.traceError(ORBInit.class, "Cannot read ORB properties from " + fileName, e);
            }
        }
    }

    /**
     * Returns the properties for the ORB, the same object until the security state is reset.
     */
    public static synchronized Properties getOrbProperties() {
        if (orbProperties == null) {
            orbProperties = new Properties();
        }
        return orbProperties;
    }
}
