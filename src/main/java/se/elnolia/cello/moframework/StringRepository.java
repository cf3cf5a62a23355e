/*
 * Keeps one shared instance whose assignString maps each string to the first equal string it
 * stored, so equal values share one object; fixString returns its argument unchanged.
 */
package se.elnolia.cello.moframework;

import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps one shared instance of each string.
 *
 */
class StringRepository {
  private Map usedStrings = new TreeMap();
  private static StringRepository theOneAndOnly = new StringRepository();
  static StringRepository instance() {
    return theOneAndOnly;
  }

  private StringRepository() {
  }
  
  String assignString(String string) {
    // Null returns early, because a TreeMap using natural ordering rejects null keys.
    if (string == null) {
      return null;
    }

    if (!usedStrings.containsKey(string)) {
      usedStrings.put(string, string);
    }

    return (String)usedStrings.get(string);
  }
  
  static String fixString(String string){
    return string;
  }
}
