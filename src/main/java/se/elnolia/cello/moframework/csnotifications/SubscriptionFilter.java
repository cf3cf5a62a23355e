package se.elnolia.cello.moframework.csnotifications;

/**
 * The SubscritionFilter class holds the settings to be used when receiving
 * notifications.
 * 
 */
public class SubscriptionFilter {
	private String[] moTypes;

	/**
	 * Constructor
	 */
	public SubscriptionFilter() {
		super();
	}

	/**
	 * Returns the moTypes.
	 * @return String[]
	 */
	public String[] getMoTypes() {
		// This never returns null. An unset filter reads as an empty array, which isSubscribed
		// treats as matching every MO type.
		if (moTypes == null) {
			return new String[0];
		}
		return moTypes;
	}

	/**
	 * Sets the moTypes to be subscribed on. <br>
	 * If the array of MO types is null or of zero length then no filtering will
	 * be done, i.e. all MO types will match the filter.
	 * 
	 * @param moNames
	 *            The moTypess to set in the Fully-Qualified format, e.g.
	 *            {"ManagedElement@3GPP32.1012", "SystemComponent@3GPP32.1012"}.
	 */
	public void setMoTypes(String[] moNames) {
		// The caller's array is stored as given, so changing it later changes the filter.
		this.moTypes = moNames;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("moTypes: [");

		// For example, {"A", "B"} gives "moTypes: [A, B]", and null or empty gives "moTypes: []".
		if (moTypes != null && moTypes.length > 0) {
			buffer.append(moTypes[0]);
			for (int i = 1; i < moTypes.length; i++) {
				buffer.append(", ");
				buffer.append(moTypes[i]);
			}
		}
		buffer.append("]");
		return buffer.toString();
	}
}
