/*
 * Supplies the node credential password to CORBA security code. As an ORB initializer it publishes
 * itself in pre_init under the initial reference name NodeCredPasswordFetcher. Callers that
 * resolve that name get the password from the VLS singleton captured at construction.
 */
package se.elnolia.cello.support.corba;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName;
import org.omg.PortableInterceptor.ORBInitializer;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.vls.VLS;
import se.elnolia.cello.vls.VLSException;
import se.elnolia.security.corba.NodeCredPasswordFetcher;

public class NodeCredPasswordFetcherImpl extends LocalObject implements NodeCredPasswordFetcher, ORBInitializer {

    private VLS vlsObj;

    public NodeCredPasswordFetcherImpl() {
        this.vlsObj = VLS.instance();
    }

    /*
     * Fetches the node credential password from VLS.
     */
    public String getNodeCredPassword() throws NodeCredPasswdNotAccessibleException {
        try {
            return vlsObj.getHostCredPasswd();
        } catch (VLSException e) {

            MessageLog.info(this.getClass(), e.toString());
            // A VLS failure is logged and reaches the caller only as
            // NodeCredPasswdNotAccessibleException, without the original cause attached.
            throw new NodeCredPasswdNotAccessibleException();
        }
    }

    public void post_init(ORBInitInfo arg0) {
    }

    public void pre_init(ORBInitInfo info) {
        try {
            info.register_initial_reference("NodeCredPasswordFetcher", this);

            MessageLog.info(this.getClass(), "NodeCredPasswordFetcher published.");
        } catch (InvalidName e) {
            // A registration failure is logged and not rethrown, so ORB initialisation goes on
            // without this reference.
            MessageLog.traceError(this.getClass(), "Failed to publish NodeCredPasswordFetcher.", e);
        }
    }
}
