/*
 * CORBA reference type joining the ProbableCauseValue constants with org.omg.CORBA.Object.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.portable.IDLEntity;

public interface ProbableCauseValue extends ProbableCauseValueOperations,
               org.omg.CORBA.Object,
               IDLEntity {
    // No methods
}
