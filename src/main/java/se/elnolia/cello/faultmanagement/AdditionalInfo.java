package se.elnolia.cello.faultmanagement;

/**
 * One additional information item of an alarm or event: a name and its value.
 * Each item is sent as a filterable property (name, string value) of the
 * structured event and written to the alarm and event logs.
 */
public class AdditionalInfo {

	private String name;
	private String value;

	/**
	 * @param name the name of the additional information
	 * @param value the value of the additional information
	 */
	public AdditionalInfo(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * @return the name of the additional information
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the value of the additional information
	 */
	public String getValue() {
		return value;
	}
}
