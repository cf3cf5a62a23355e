/*
 * Pairs an MO class name with the attribute names to observe; the no-argument constructor leaves
 * both fields null.
 */
package se.elnolia.cello.pms.generic;

public final class ObservationClass {
	public ObservationClass() {
	}

	public ObservationClass(String name, String[] attributes) {
		object_class_name = name;
		class_attribute_list = attributes;
	}

	public String object_class_name;
	public String[] class_attribute_list;
}
