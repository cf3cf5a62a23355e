/*
 * Keeps the subscriptions sent to the service registered as CelloPms and forwards add and delete
 * requests to it, returning the confirmation obtained from SignalHelper.sendAndReceive. Every
 * added subscription is remembered, so when the name server reports the service as added, a worker
 * thread resends each one through sendAddSubscription. The name-server observer is created on an
 * add when none exists and removed once a delete empties the list.
 */
package se.elnolia.cello.pms.event.signal;

import enea.ose.system.OseProcess;

import java.util.List;
import java.util.Vector;

import se.elnolia.cello.pms.event.SubscriptionContent;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SubscriptionObserver;

public class PmDistributorProxy {

	private static String PMS_SERVICE_NAME = "CelloPms";

	private static PmDistributorProxy instance = new PmDistributorProxy();

	private List subscriptions = new Vector();

	private PmsObserver pmsObserver = null;

	private PmDistributorProxy() {
	}

	public static PmDistributorProxy instance() {
		return instance;
	}

	public synchronized OmsPmsAddSubscriptionCfm sendAddSubscription(
			SubscriptionContent subscription) {
		// Duplicates are skipped, so the resend from Worker, which calls this method for entries
		// already stored, does not grow the list.
		if (!this.subscriptions.contains(subscription)) {
			this.subscriptions.add(subscription);
		}

		if (pmsObserver == null) {
			pmsObserver = new PmsObserver();
		}

		OmsPmsAddSubscriptionReq req = new OmsPmsAddSubscriptionReq(
				subscription.getScannerPid(), subscription.getResourceId(),
				subscription.getAttributes());

		// The subscription is stored before this lookup, so if the service is absent and null is
		// returned, it is still resent when the service appears.
		OseProcess pmsProcess = OseNameServer.lookup(PMS_SERVICE_NAME);
		if (pmsProcess == null)
			return null;

		return (OmsPmsAddSubscriptionCfm) SignalHelper.sendAndReceive(
				pmsProcess, req, OmsPmsAddSubscriptionCfm.class);
	}

	public synchronized OmsPmsDeleteSubscriptionCfm sendDeleteSubscription(
			SubscriptionContent subscription) {
		this.subscriptions.remove(subscription);
		// Removal happens before sending, so the observer is dropped as soon as the last
		// subscription goes, even if the lookup below fails.
		if (this.subscriptions.size() == 0 && pmsObserver != null) {
			pmsObserver.destroy();
			pmsObserver = null;
		}

		OmsPmsDeleteSubscriptionReq req = new OmsPmsDeleteSubscriptionReq(
				subscription.getScannerPid(), subscription.getResourceId(),
				subscription.getAttributes());

		OseProcess pmsProcess = OseNameServer.lookup(PMS_SERVICE_NAME);
		if (pmsProcess == null)
			return null;

		return (OmsPmsDeleteSubscriptionCfm) SignalHelper.sendAndReceive(
				pmsProcess, req, OmsPmsDeleteSubscriptionCfm.class);
	}

	private class PmsObserver implements SubscriptionObserver {
		PmsObserver() {
			OseNameServer.addSubscriptionObserver(PMS_SERVICE_NAME, this);
		}

		void destroy() {
			OseNameServer.removeSubscriptionObserver(PMS_SERVICE_NAME, this);
		}

		public void serviceAdded(String serviceName) {
			MessageLog.trace(5, getClass(),
					"serviceAdded (" + serviceName + ")");
			// The resend runs on its own thread, and each send takes this proxy's lock in turn.
			if (serviceName.equals(PMS_SERVICE_NAME)) {
				(new Thread(new Worker(), "Oms_pms_observer")).start();
			}
		}

		public void serviceRemoved(String serviceName) {
			MessageLog.trace(5, getClass(),
					"serviceRemoved (" + serviceName + ")");
		}
	}

	/** Resends all known subscriptions once the PMS service has (re)appeared. */
	private class Worker implements Runnable {

		public void run() {
			MessageLog.trace(
					5,
					getClass(),
					"Number of subscriptions to send to pms_lm: "
							+ subscriptions.size());
			for (int i = 0; i < subscriptions.size(); i++) {
				SubscriptionContent subscription = (SubscriptionContent) subscriptions
						.get(i);
				sendAddSubscription(subscription);
			}
		}
	}
}
