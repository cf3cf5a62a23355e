package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
 * This interface enhances the ManagedObject functionality with access
 * to a user label.
 *
 */
public interface ManagedObject_v2 {
	/**
	 * This is a separate interface, so callers must test for it before asking for a label.
	 */
	public String getUserLabel(Coordinator coordinator) throws MoAccessException;
}
