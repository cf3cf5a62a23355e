package se.elnolia.cello.pms.generic;

/**
 * The LoadControl is a singleton class that gives access to the load limits.
 * The limits can be changed in runtime by calling the setXXX methods, which
 * delegate to the configured PmLoadControlImpl.
 */
public class LoadControl {
	
	/**
	 * Created eagerly. Every accessor throws NullPointerException until setPmLoadControlImpl has
	 * been called.
	 */
	private static LoadControl instance = new LoadControl();
	
	PmLoadControlImpl pmLoadControlImpl;

	public static LoadControl instance() {
		return instance;
	}
	
	void setPmLoadControlImpl(PmLoadControlImpl pmLoadControlImpl) {
		this.pmLoadControlImpl = pmLoadControlImpl;
	}
	
	public void setWarningLimit(int arg) {
		pmLoadControlImpl.setWarningLimit(arg);
	}
	
	public int getWarningLimit() {
		return pmLoadControlImpl.getWarningLimit();
	}
	
	public void setWarningLimitDelta(int arg) {
		pmLoadControlImpl.setWarningLimitDelta(arg);
	}
	
	public int getWarningLimitDelta() {
		return pmLoadControlImpl.getWarningLimitDelta();
	}
	
	public void setAlarmLimitMin(int arg) {
		pmLoadControlImpl.setAlarmLimitMin(arg);
	}
	
	public int getAlarmLimitMin() {
		return pmLoadControlImpl.getAlarmLimitMin();
	}

	/**
	 * Counter reads map to the implementation's counter limit.
	 */
	public void setMaxCounterReads(int arg) {
		pmLoadControlImpl.setMaxCounterLimit(arg);
	}
	
	public int getMaxCounterReads() {
		return pmLoadControlImpl.getMaxCounterLimit();
	}
	
	private LoadControl() { }

}
