package se.elnolia.cello.pms.generic;

import java.util.HashSet;

/**
 * Measured data that a scanner fills MO by MO during a period.
 */
public class MeasuredDataUpdatable extends MeasuredData {

	private HashSet sampled = new HashSet();

	/**
	 * @param counters the counters measured for each MO
	 */
	public MeasuredDataUpdatable(String[] counters) {
		super(counters);
	}

	/**
	 * @return true if the values of the MO are already added
	 */
	public synchronized boolean isSampled(String moId) {
		return sampled.contains(moId);
	}

	/**
	 * Adds the values of one MO, one per counter.
	 */
	public synchronized void addMeasuredValues(String moId, Object[] counterValues, boolean isSuspect) {
		ValueContainerUpdatable container = new Values(moId);
		container.setObjectValues(counterValues);
		container.setSuspectFlag(isSuspect);
		values.add(container);
		sampled.add(moId);
	}

	private static class Values implements ValueContainerUpdatable {

		private String moId;

		private Object[] objectValues;

		private int[] intValues;

		private long[] longValues;

		private boolean isSuspect;

		Values(String moId) {
			this.moId = moId;
		}

		public String getMoId() {
			return moId;
		}

		public Object[] getObjectValues() {
			return objectValues;
		}

		public int[] getIntValues() {
			return intValues;
		}

		public long[] getLongValues() {
			return longValues;
		}

		public boolean getSuspectFlag() {
			return isSuspect;
		}

		public void setObjectValues(Object[] cv) {
			objectValues = cv;
		}

		public void setIntValues(int[] cv) {
			intValues = cv;
		}

		public void setLongValues(long[] cv) {
			longValues = cv;
		}

		public void setSuspectFlag(boolean isSuspect) {
			this.isSuspect = isSuspect;
		}
	}
}
