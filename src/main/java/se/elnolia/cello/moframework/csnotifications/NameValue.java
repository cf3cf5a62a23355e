package se.elnolia.cello.moframework.csnotifications;

/**
 * The name and new value of an MO attribute, as an element of the list that
 * {@link TopologyAndAVCSubscriber#moChanged} receives.
 */
public class NameValue {
	private String name;
	private Object value;

	public NameValue(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
