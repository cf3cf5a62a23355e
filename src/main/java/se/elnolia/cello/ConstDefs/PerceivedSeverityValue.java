/*
 * CORBA reference type joining the PerceivedSeverityValue constants with org.omg.CORBA.Object.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.portable.IDLEntity;

public interface PerceivedSeverityValue extends PerceivedSeverityValueOperations,
               org.omg.CORBA.Object,
               IDLEntity {
    // No methods
}
