package se.elnolia.cello.support.corba;

/**
 * This interface has methods that make an accesscontrol check for the MIB based
 * access control schema.
 */
public interface MibAccessControl {

    /** creating obj */
    public static final int CREATE = 0;

    /** deleting obj */
    public static final int DELETE = 1;

    /** setting attr */
    public static final int SET = 2;

    /** action on obj */
    public static final int ACTION = 3;

    /**
     * Checks if the session has the required priviledges to perform an
     * operaion on the object
     *
     * @param dnForTarget The distingusher name for the target
     * @param operationType interger indicating what kind of action that has been required
     * @param targetClass The class of the target
     * @return true if access is granted, false otherwise.
     */
    boolean isAuthorizedInMib(String dnForTarget, int operationType, String targetClass);
}
