/*
 * Holds two public string arrays, attribute names and attribute values, stored by the constructor
 * as given.
 */
package se.elnolia.cello.pms.generic;

public final class Filter {

  public String[] attribute_name;

  public String[] attribute_value;

  public Filter() {
  }

  public Filter(String[] attribute_name, String[] attribute_value) {
    this.attribute_name = attribute_name;
    this.attribute_value = attribute_value;
  }

}
