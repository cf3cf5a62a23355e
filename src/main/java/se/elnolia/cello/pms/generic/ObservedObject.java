/*
 * Measures a single managed object named by its distinguished name. clear resets the measured data
 * and looks the object up in the repository, and measure fetches its attributes once per round.
 * The attribute list lives in the observation object. clear must run before measure, since the
 * object reference is transient and is set only in clear.
 */
package se.elnolia.cello.pms.generic;

import java.util.ArrayList;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

class ObservedObject extends ObservedEntity {
	ObservedObject(ObservationObject ca, String moDn) {
		observationObject = ca;
		this.moDn = moDn;
	}

	public String[] getAttributes() {
		return observationObject.instance_attribute_list;
	}

	public void setAttributes(String[] attributes) {
		observationObject.instance_attribute_list = attributes;
	}

	/**
	 * Looks up the mo by its dn, and stores it.
	 * 
	 */
	public void clear() {
		createMeasuredData();
		moRef = MoRepository.instance().lookup(moDn);
	}

	/**
	 * Fetches the attributes of the mo unless it is already sampled.
	 * 
	 * 
	 */
	public boolean measure(Coordinator transactionCoordinator,
			CounterBasedScanner scanner) {

		if (getMeasuredData().isSampled(moDn)) {
			return true;
		}

		ArrayList valueList = new ArrayList();
		MeasurementStatus status = fetch(moRef, valueList, transactionCoordinator, scanner);

		Object[] values = new Object[valueList.size()];

		valueList.toArray(values);
		
		// Returning false leaves the object unsampled, so a later call fetches it again; any other
		// status is stored, flagged suspect unless it is OK.
		if (status == MeasurementStatus.UNAVAILABLE) {
			return false;
		} else {
			getMeasuredData().addMeasuredValues(moDn, values, status != MeasurementStatus.OK);
			return true;
		}

	}

	private String moDn;
	private transient ManagedObject moRef;

	private ObservationObject observationObject;
	private static final long serialVersionUID = 3207076451562579096L;

}
