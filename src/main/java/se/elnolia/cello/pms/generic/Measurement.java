package se.elnolia.cello.pms.generic;

/**
 * A measurement added to the <code>PmsContext</code>: the observation classes
 * and observation objects whose counters it activates.
 */
public interface Measurement {

	public ObservationClass[] getObservationClassList();

	public ObservationObject[] getObservationObjectList();
}
