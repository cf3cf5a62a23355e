package se.elnolia.cello.pms.generic;

import se.elnolia.cello.support.servloc.ServiceLocatorFacade;

/**
 * The port of the performance management service towards the Performance
 * Portal: it registers the PM load control in the service locator, where
 * counter calculators find it, and tells the start-up whether PM recovery is
 * delayed.
 */
public class PmsPortalImpl {

	private static PmsPortalImpl portal;

	PmsPortalImpl(PmLoadControl pmLoadControl) {
		ServiceLocatorFacade.getRepository().addService(pmLoadControl, PmLoadControl.class, null);
		portal = this;
	}

	/**
	 * @return the portal, created with the PMS context
	 */
	public static PmsPortalImpl getPortal() {
		return portal;
	}

	/**
	 * Tells whether PM recovery and publication run in a thread of their own
	 * after the start-up. Nothing here asks for it: recovery runs in line.
	 */
	public boolean isRecoveryDelayed() {
		return false;
	}
}
