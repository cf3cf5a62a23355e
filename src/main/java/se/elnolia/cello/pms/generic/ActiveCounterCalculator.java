package se.elnolia.cello.pms.generic;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * 
 * Responsible for calculation for current total load for PMS.
 * 
 * 
 */
class ActiveCounterCalculator {

	/**
	 * These measurements are counted generically. Observations of MO types owned by a registered
	 * helper are left out here and counted by that helper instead.
	 */
	private List activeMeasurements = new Vector();

	private PmsContext pmsContext = null;

	/**
	 * helpers maps each CounterCalculator to the set of MO types it owns. moTypes is the reverse
	 * index from type to helper, and the two must be changed together.
	 */
	private Hashtable helpers = new Hashtable();

	private Hashtable moTypes = new Hashtable();

	/**
	 * Class constructor.
	 * 
	 * @param pmsContext
	 *            and it is used to find maximum number of counters.
	 */
	ActiveCounterCalculator(PmsContext pmsContext) {
		this.pmsContext = pmsContext;
	}

	/**
	 * Registering the same helper again adds to its existing type set. A type already owned by
	 * another helper points to this one in moTypes, but it also stays in the other helper's set.
	 */
	void registerCounterCalculator(String[] moTypes, CounterCalculator helper) {
		HashSet hs = (HashSet) this.helpers.get(helper);
		if (hs == null) {
			hs = new HashSet();
		}
		for (int i = 0; i < moTypes.length; i++) {
			hs.add(moTypes[i]);
			this.moTypes.put(moTypes[i], helper);
		}
		this.helpers.put(helper, hs);
	}

	/**
	 * Removes the helper and every type index entry it owns. Those types then fall back to the
	 * generic count.
	 */
	void deregisterCounterCalculator(CounterCalculator helper) {
		HashSet hs = (HashSet) this.helpers.get(helper);
		if (hs != null) {
			String[] moT = toArray(hs);
			for (int i = 0; i < moT.length; i++)
				this.moTypes.remove(moT[i]);
		}
		this.helpers.remove(helper);
	}

	/**
	 * Check if a polling based measurement is allowed to be activated. This
	 * check is done during activation of a measurement.
	 * 
	 * @param aObservationClassList
	 *            is list with MO classes which shall be measured.
	 * @param aObservationObjectList
	 *            list with definition of parameters e.g MO-instances which
	 *            shall be measured.
	 * @return true if allowed to activate.
	 */
	boolean acceptActivation(ObservationClass[] aObservationClassList,
			ObservationObject[] aObservationObjectList) {
		// Convert the list to number of counter elements.
		int noOfCtrsToActivate = getNoOfCountersForObservations(
				aObservationClassList, aObservationObjectList);

		// Get the number of active counters.
		int noOfActiveCtrs = getNoOfActiveCounters();

		MessageLog.trace(8, getClass(),
				"check accept activation: noOfActiveCtrs = " + noOfActiveCtrs
						+ ", noOfCtrsToActivate = " + noOfCtrsToActivate);

		// Example: 900 active plus 100 requested against a maximum of 1000 is accepted, since
		// reaching the limit exactly is allowed. Requesting 101 would be refused.
		if (noOfActiveCtrs + noOfCtrsToActivate <= pmsContext
				.getMaxNoOfCounters()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only when the active count is strictly above the maximum. A count equal to the maximum
	 * is not exceeded.
	 */
	boolean isMaxLimitExceeded() {
		int noOfActiveCtrs = getNoOfActiveCounters();
		// Get the number of active counters.
		if (noOfActiveCtrs <= pmsContext.getMaxNoOfCounters())
			return false;
		return true;
	}

	/**
	 * Take a measurement into consideration in the evaluations of load for PMS.
	 * 
	 * @param aMeasurement
	 *            is a reference to a measurement.
	 * 
	 */
	void addMeasurement(Measurement aMeasurement) {
		this.activeMeasurements.add(aMeasurement);
	}

	/**
	 * Remove a measurement to avoid taking it into consideration in the
	 * evaluations of load for PMS
	 * 
	 * @param aMeasurement
	 *            is a reference to a measurement.
	 * 
	 */
	void removeMeasurement(Measurement aMeasurement) {
		this.activeMeasurements.remove(aMeasurement);
	}

	/**
	 * Selects the observations whose MO type is handled by the given helper,
	 * or, when helper is null, those handled by no registered helper.
	 * 
	 * @return the selected observations
	 */
	private ObservationClass[] getObservations(
			ObservationClass[] aObservationClassList, CounterCalculator helper) {
		String moType;
		Vector observations = new Vector();
		for (int i = 0; i < aObservationClassList.length; i++) {
			moType = aObservationClassList[i].object_class_name;
			if (helper == null) {
				if (!this.moTypes.containsKey(moType))
					observations.add(aObservationClassList[i]);
			} else {
				// Class observations are matched by their declared class name, without looking up
				// any MO instance.
				String[] moTypes = toArray((HashSet) this.helpers.get(helper));
				if (moTypes != null) {
					for (int j = 0; j < moTypes.length; j++) {
						if (moType.equals(moTypes[j])) {
							MessageLog.trace(8, getClass(),
									"getObservations: will call registered counter calculator (helper) for motype "
											+ moTypes[j]);
							observations.add(aObservationClassList[i]);
						}

					}
				}
			}
		}
		if (observations.size() == 0)
			return new ObservationClass[0];
		ObservationClass[] result = new ObservationClass[observations.size()];
		observations.copyInto(result);
		return result;
	}

	/**
	 * An object observation is selected once, by the first of its instances that exists and has a
	 * matching type. Instances that cannot be found are skipped. The whole observation, with all
	 * its instances, goes to that side.
	 */
	private ObservationObject[] getObservations(
			ObservationObject[] aObservationObjectList, CounterCalculator helper) {
		Vector observations = new Vector();
		for (int i = 0; i < aObservationObjectList.length; i++) {
			boolean done = false;
			for (int j = 0; j < aObservationObjectList[i].instance_list.length; j++) {
				String instance = aObservationObjectList[i].instance_list[j];
				ManagedObject mo = MoRepository.instance().lookup(instance);
				if (mo != null) {
					String moType = mo.getType();
					if (helper == null) {
						if (!this.moTypes.containsKey(moType)) {
							observations.add(aObservationObjectList[i]);
							done = true;
						}
					} else {
						String[] moTypes = toArray((HashSet) this.helpers
								.get(helper));
						if (moTypes != null) {
							int k = 0;
							while (!done && k < moTypes.length) {
								if (moType.equals(moTypes[k++])) {
									observations.add(aObservationObjectList[i]);
									done = true;
								}
							}
						}
					}
				}
				if (done)
					break;
			}
		}

		if (observations.size() == 0)
			return new ObservationObject[0];
		ObservationObject[] result = new ObservationObject[observations.size()];
		observations.copyInto(result);
		return result;

	}

	/**
	 * Calculate the total number of currently active counters to be able to
	 * check activation.
	 */
	int getNoOfActiveCounters() {
		// Helpers report their own load through calculate() with no arguments. Measurements only
		// count observations of types no helper owns, so no type is counted twice.
		int result = 0;
		Enumeration en = this.helpers.keys();
		while (en.hasMoreElements()) {
			CounterCalculator helper = (CounterCalculator) en.nextElement();
			result += helper.calculate();
		}
		for (int i = 0; i < activeMeasurements.size(); i++) {
			Measurement aMeasurement = (Measurement) this.activeMeasurements
					.get(i);
			result += calculate(getObservations(
					aMeasurement.getObservationClassList(), null),
					getObservations(aMeasurement.getObservationObjectList(),
							null));
		}
		return result;
	}

	/**
	 * Converts the list to the total number of counters.
	 * 
	 * @return total number of counters for observations
	 */
	int getNoOfCountersForObservations(
			ObservationClass[] aObservationClassList,
			ObservationObject[] aObservationObjectList) {
		// Types with no helper are counted generically. Each helper is asked only about the
		// observations it owns, and is skipped when none match.
		int noOfNonRegistered = calculate(
				getObservations(aObservationClassList, null),
				getObservations(aObservationObjectList, null));
		int result = 0;
		Enumeration en = this.helpers.keys();
		while (en.hasMoreElements()) {
			CounterCalculator helper = (CounterCalculator) en.nextElement();
			ObservationClass[] observations = getObservations(
					aObservationClassList, helper);
			ObservationObject[] observationObjects = getObservations(
					aObservationObjectList, helper);
			if (observations.length != 0 || observationObjects.length != 0) {
				int noOfHelper = helper.calculate(observations,
						observationObjects);
				MessageLog.trace(8, getClass(),
						"getNoOfCountersForObservations: number of counters for helper "
								+ helper.getClass() + ": " + noOfHelper);
				result += noOfHelper;
			}
		}
		return result + noOfNonRegistered;
	}

	/**
	 * Example: class attributes worth 4 counter elements over a type with 10 MO instances give 40.
	 * Object observations add their per-instance count once for each instance that exists. Unknown
	 * instance names add nothing.
	 */
	private int calculate(ObservationClass[] aObservationClassList,
			ObservationObject[] aObservationObjectList) {
		String moType;
		int noOfCtrs = 0;

		for (int i = 0; i < aObservationClassList.length; i++) {
			moType = aObservationClassList[i].object_class_name;
			int noOfCountersPerMoInstance = ObjectRepository.instance()
					.convertToNoOfCounterElements(
							aObservationClassList[i].class_attribute_list);

			MoIterator iterator = MoRepository.instance().lookupType(moType);
			// A type with no registered instances contributes zero.
			if (iterator != null) {
				MessageLog.trace(8, getClass(),
						"no of MO instances of type " + moType + " = "
								+ iterator.size());
				noOfCtrs += noOfCountersPerMoInstance * iterator.size();
			}
		}
		for (int i = 0; i < aObservationObjectList.length; i++) {

			int noOfCountersPerMoInstance = ObjectRepository.instance()
					.convertToNoOfCounterElements(
							aObservationObjectList[i].instance_attribute_list);
			for (int j = 0; j < aObservationObjectList[i].instance_list.length; j++) {
				String instance = aObservationObjectList[i].instance_list[j];
				ManagedObject mo = MoRepository.instance().lookup(instance);
				if (mo != null) {
					noOfCtrs += noOfCountersPerMoInstance;
				}
			}
		}
		return noOfCtrs;
	}

	private String[] toArray(Collection coll) {
		// All elements must be Strings, or toArray throws ArrayStoreException.
		String[] array = new String[coll.size()];
		coll.toArray(array);
		return array;
	}

}
