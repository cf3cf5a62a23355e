/*
 * Lists MO instance keys, looked up in MoRepository, together with one attribute list shared by
 * all of them.
 */
package se.elnolia.cello.pms.generic;

public final class ObservationObject {
	public ObservationObject() {
	}

	public ObservationObject(String[] instances, String[] attributes) {
		instance_list = instances;
		instance_attribute_list = attributes;
	}

	public String[] instance_list;
	public String[] instance_attribute_list;
}
