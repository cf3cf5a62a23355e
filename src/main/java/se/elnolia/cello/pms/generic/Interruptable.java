/*
 * Declares interrupt, returning buffered measured data, or null when none exists.
 */
package se.elnolia.cello.pms.generic;

public interface Interruptable {

    MeasuredData[] interrupt();
}
