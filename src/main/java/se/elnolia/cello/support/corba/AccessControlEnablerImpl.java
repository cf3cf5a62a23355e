/*
 * Answers authorization questions for the ORB by passing them to the VLS access service, and
 * publishes itself during ORB initialization. pre_init registers this object as the initial
 * reference "AccessControlEnabler" and adds it to the service repository as the MibAccessControl
 * service. Both checks deny access when the VLS call throws, logging the exception.
 */
package se.elnolia.cello.support.corba;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName;
import org.omg.PortableInterceptor.ORBInitializer;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.vls.VLS;
import se.elnolia.cello.vls.VLSAccess;
import se.elnolia.cello.vls.VLSException;
import se.elnolia.security.corba.AccessControlEnabler;

public class AccessControlEnablerImpl extends LocalObject implements AccessControlEnabler, ORBInitializer, MibAccessControl {
    private static final long serialVersionUID = -2859315962864397616L;

    /**
     * Taken once when the object is constructed and used by both checks.
     */
    private VLSAccess vlsAccess = VLS.instance();

    /**
     * A VLSException gives false, so a failing VLS denies rather than grants.
     */
    public boolean isAuthorized(String userId, String service, String operation, String resource) {
        try {
            return vlsAccess.isAuthorized(userId, service, operation, resource);
        }catch(VLSException ex){
            MessageLog.info(getClass(), ex.toString());
        }
        return false;
    }

    public boolean isAuthorizedInMib(String userName, int action, String attributeName) {
        boolean accept = false;
	CelloOrb orb = CelloOrb.instance();
        // With security off, every MIB request is accepted without asking VLS.
        if (orb.securityActivated()) {
                java.security.Principal dn = null;
		String  userDN = null;
		java.security.Principal principal = 
			orb.getCurrent().getActingPrincipal();
		// With no acting principal, accept stays false and the request is denied.
		if (principal == null){
			MessageLog.info(MibAccessControl.class, 
			    "No acting principal");
		} else {
			String userId = 
			    orb.getCurrent().getUniqueID(principal);
			// Fall back to the principal's name when no unique id is known
			if (userId == null) 
				userDN = principal.getName();
			// The principal's name is used only when no unique id was found.
			if ((userId == null) && (userDN == null))
				MessageLog.info(getClass(), 
				    "Both userName and userDN are null");
			else
				try {
			    		 MessageLog.trace(5, getClass(), 
					    "isAuthorizedInMib(" + userId 
					    + ", "+ userName + ", " + action 
					    + ", " + attributeName);
				 // Here at least one of userId and userDN is non-null; the other is passed as
				 // null.
				 accept = vlsAccess.isAuthorizedInMib(userId, 
				    userDN, userName, action, attributeName);
	    		} catch(VLSException ex){
			    MessageLog.info(getClass(), ex.toString());
    			}
		}
        } else {
            accept = true;
        }
        return accept;
    }

    public void pre_init(ORBInitInfo info) {
        try {
           info.register_initial_reference("AccessControlEnabler", this);
           MessageLog.info(getClass(), "AccessControlEnabler published.");
           // Skipped when register_initial_reference throws InvalidName.
           ServiceLocatorFacade.getRepository().addService(this, MibAccessControl.class, null);
        } catch(InvalidName e) {
           MessageLog.traceError(getClass(), "Failed to publish access control enabler.", e);
        }
    }
    public void post_init(ORBInitInfo info) {}
}
