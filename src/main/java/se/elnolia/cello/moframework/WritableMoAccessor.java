package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
 * Interface that allows an {@link MoAccessor} to become a writable MoAccessor.
 */
public interface WritableMoAccessor extends MoAccessor {

	/**
	 * Registers a new MO with the accessor. After the MO is created, it can be
	 * accessed through the getMO() method. There is a constraint that the MO
	 * can only be created if the parent MO (the MO named in the contained
	 * parentPath distinguished name attribute) already exist.
	 * 
	 * @param mo
	 *            The new mo to create
	 * @param transaction
	 *            ManagedObjectTransaction responsible for the creation
	 * 
	 * @throws MoNameAlreadyTakenException
	 *             Thrown if a mo with the same LDN already exists.
	 */
	void registerMo(ManagedObject mo, Coordinator transaction) throws MoNameAlreadyTakenException;

	/**
	 * Deregisters a mo from the accessor.
	 * 
	 * @param mo
	 *            The mo to delete
	 * @param transaction
	 *            ManagedObjectTransaction responsible for the deletion
	 * 
	 * @throws MoHasChildrenException
	 *             a MO that has a child MO cannot be deleted
	 * @throws ParentAlreadyLockedException
	 *             a parent cannot be deleted
	 */
	void deregisterMo(ManagedObject mo, Coordinator transaction) throws MoHasChildrenException,
			ParentAlreadyLockedException;
}
