/*
 * Two-way mapping between MO attribute names and numeric keys, plus cleanup.
 */
package se.elnolia.cello.recovery;

public interface AttributeLookUp {

   public String lookup(int moAttribute);

   public int lookup(String moAttributeName);

   public void clean();
}
