package se.elnolia.cello.support.corba;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.jacorb.orb.ORB;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.security.corba.ORBInit;

/**
 * Builds a common root naming context for all CORBA services published from a Cello node
 * The root naming context is stored in an IOR file describing the node. 
 * The file is  stored in the webserver and pointed to from the node name.
 * I.e both the node name and the object_to_string can be used as input to a nameservice
 * corbaloc server. A corba loc URL is specified like this:
 *
 * corbaloc:<protocol>:<object_address>
 */
public class IORManager {
    /**
     * The directory path is built as pathPrefix() + IOR_FILE_URL_PATH + file name, e.g.
     * "/c/public_html/cello/ior_files/nameroot.ior" on target.
     */
    private static final String HOST_PATH = "/host";
    private static final String TARGET_PATH = "/c";
    private static final String IOR_FILE_URL_PATH = "/public_html/cello/ior_files/";
    private static final String ROOT_NAMING_CONTEXT_FILENAME = "nameroot.ior";
    private static final String IPV6_ROOT_NAMING_CONTEXT_FILENAME = "ipv6_nameroot.ior";
    private static final String JACORB_IOR_PROXY_HOST = "jacorb.ior_proxy_host";
    private String objectReference;
    private String ipv6ObjectReference;
    private IpAddressHelper ipAddressHelper;

    public IORManager() {
        ipAddressHelper = IpAddressHelper.instance();
    }

    public IORManager(IpAddressHelper ipAddressHelper) {
        this.ipAddressHelper = ipAddressHelper;
    }

    /**
     * Perform initial tasks for storing the reference to the NameServer in IOR files
     * @return true if succeeded
     */
    public boolean storeReference() {
        // Both files are removed first, so an address family that is no longer configured leaves
        // no old IOR behind.
        boolean result = false;
        try {
            deleteIOR(ROOT_NAMING_CONTEXT_FILENAME);
            deleteIOR(IPV6_ROOT_NAMING_CONTEXT_FILENAME);
            storeDefaultIOR();
            // From here result reflects only the IPv4 and IPv6 writes, whatever storeDefaultIOR
            // returned.
            result = true;
            // With jacorb.ior_proxy_host set, only the unpatched default reference is written and
            // no IPv6 file is produced.
            if(!ORBInit.getOrbProperties().containsKey(JACORB_IOR_PROXY_HOST)) {
                if(ipAddressHelper.getIpv4Address() != null)
                    result = storeIPv4IOR();
                if(ipAddressHelper.getIpv6Address() != null) {
                    // The IPv6 write is evaluated first, so it still runs when the IPv4 write
                    // failed.
                    result = storeIPv6IOR() && result;
                }
            } else {
                MessageLog.info(IORManager.class, JACORB_IOR_PROXY_HOST + " property is set");
            }
        } catch(Exception e) {
            // A null reference throws inside storeReferenceToFile; it ends up here and the method
            // returns whatever result held at that point.
            MessageLog.info(IORManager.class, "Could not create all IOR files, " + e.getMessage());
        }
        return result;
    }

    private File getIORFile(final String filename) {
    	final StringBuffer fileName =  new StringBuffer(pathPrefix());
        fileName.append(IOR_FILE_URL_PATH).append(filename);
        return new File(fileName.toString());
    }

    private void deleteIOR(final String filename) {
        final File iorFile = getIORFile(filename);
        // Creates the directory as a side effect, so the writes that follow have a place to go.
        ensureDirectory(iorFile);
        if (iorFile.exists()) {
            MessageLog.trace(5, getClass(), "Deleting file " + iorFile.getName());
            iorFile.delete();
        }
    }

    public boolean storeDefaultIOR() {
        return storeReferenceToFile(getIORFile(ROOT_NAMING_CONTEXT_FILENAME), objectReference);
    }
    
    private boolean storeIPv6IOR() {
        return storeReferenceToFile(getIORFile(IPV6_ROOT_NAMING_CONTEXT_FILENAME),
                IORUpdater.updateIor(ipv6ObjectReference, (ORB) CelloOrb.instance().getOrb(),
                        ipAddressHelper.getIpv6Address(), 0));
    }

    private boolean storeIPv4IOR() {
        return storeReferenceToFile(getIORFile(ROOT_NAMING_CONTEXT_FILENAME),
                IORUpdater.updateIor(objectReference, (ORB) CelloOrb.instance().getOrb(),
                        ipAddressHelper.getIpv4Address(), 0));
    }

    /**
     * FileWriter truncates an existing file. A null reference throws NullPointerException, which
     * is not caught here.
     */
    private boolean storeReferenceToFile(File iorFile, String jrefereference) {
        try {
            final FileWriter out = new FileWriter(iorFile);
            out.write(jrefereference, 0, jrefereference.length());
            out.close();
            MessageLog.trace(5, getClass(), "Storing reference " + jrefereference + " to "
                    + iorFile.getName());
        } catch (IOException e) {
            MessageLog.traceError(getClass(), "writeFile()", e);
            return false;
        }
        return true;
    }

    /**
     * Without the SIM system property the prefix is "/c". With it, the prefix is
     * oms.javasim.root.dir, or "/host" when that is unset.
     */
    private String pathPrefix() {
        String path = "";

        if (null == System.getProperty("SIM")) {
            path = TARGET_PATH;
        } else {
            path = System.getProperty("oms.javasim.root.dir", HOST_PATH);
        }

        return path;
    }

    /**
     * Ensure that the directory the file points to exist
     * @param f The file which lives in a dir that should be created
     */
    private void ensureDirectory(final File f) {
        final String filename = f.getName();
        final String pathAndFilename = f.getPath();

        if (!filename.equals(pathAndFilename)) {
            // Keeps the trailing separator, e.g. "/c/x/nameroot.ior" becomes "/c/x/". The result
            // of mkdirs is ignored.
            final String path = pathAndFilename.substring(0, pathAndFilename.length() - filename.length());
            // Ensure that directory exist
            final File dir = new File(path);
            dir.mkdirs();
        }
    }

    /**
     * @return the raw IPv6 object reference
     */
    public String getIpv6ObjectReference() {
        return ipv6ObjectReference;
    }

    /**
     * Sets the raw IPv6 object reference
     */
    public void setIpv6ObjectReference(String iorReference) {
        this.ipv6ObjectReference = iorReference;
    }

    /**
     * @return a string representation of this objects object reference 
     */
    public String getObjectReference() {
        return objectReference;
    }
    
    /**
     * Sets the string representation of this objects object reference
     */
    public void setObjectReference(String objectReference) {
        this.objectReference = objectReference;
    }
}
