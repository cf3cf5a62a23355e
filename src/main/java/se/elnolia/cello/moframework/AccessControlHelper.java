package se.elnolia.cello.moframework;

import java.security.Principal;

import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.vls.VLS;
import se.elnolia.cello.vls.VLSException;

public class AccessControlHelper {

	/**
	 * The ORB instance is fetched once, when the class is loaded.
	 */
	private static CelloOrb celloOrb = CelloOrb.instance();
	private static final String REP_ID = "IDL:MisaLor/ConfigurationExtended:1.0";
	private static final String METHOD = "basic_set_MO";

	/**
	 * Determine whether the current actor has the right to perform the Config
	 * object creation
	 * 
	 */
	public static void performAccessControl() throws NoPermissionException {

		// When security is not activated the method returns without any check, so every caller is
		// permitted.
		if (celloOrb.securityActivated()) {
			Principal userDN = null;
			String userName = null;

			// if user security is enabled and identity
			// is missing, access is denied.

			userDN = celloOrb.getCurrent().getActingPrincipal();
			if (userDN == null) {
				MessageLog.info(AccessControlHelper.class,
						"No acting principal");
				throw new NoPermissionException("No acting principal");
			}

			// System writes should bypass access control
			if (userDN.equals(celloOrb.getCurrent().getLocalPrincipal())) {
				return;
			}

			try {
				String userIdentifier = celloOrb.getCurrent().getUniqueID(
						userDN);
				// A unique ID takes precedence over the name, and each isAuthorized call passes
				// exactly one of the two, with the other as null.
				if (userIdentifier == null) {
					// user is only available as user name
					userName = userDN.getName();
					if (userName == null) {
						// there should be either a uniqueID or a name
						MessageLog.info(AccessControlHelper.class,
								"Both userName and userDN are null");
						throw new NoPermissionException(
								"Both userName and userDN are null");
					}
					if (!VLS.instance().isAuthorized(null, userName, REP_ID,
							METHOD)) {
						throw new NoPermissionException("Access denied");
					}
				}

				else {
					// user is available as privileges are granted
					// based on uniqueID
					if (!VLS.instance().isAuthorized(userIdentifier, null,
							REP_ID, METHOD)) {
						throw new NoPermissionException("Access denied");
					}
				}
			} catch (VLSException e) {
				// A failing VLS lookup becomes a denial, so callers only ever see
				// NoPermissionException.
				throw new NoPermissionException(e.toString());
			}
		}
	}

}
