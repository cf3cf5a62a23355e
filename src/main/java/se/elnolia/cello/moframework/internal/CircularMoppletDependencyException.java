package se.elnolia.cello.moframework.internal;

/**
 * Thrown by the {@link SortedMopplets} class to indicate that a dependency-aware mopplet
 * has a circular dependency that cannot be resolved.
 */
public class CircularMoppletDependencyException extends RuntimeException {

    /**
     * SortedMopplets.add catches this, logs it and drops the mopplet, so callers of add never see
     * it.
     */
    public CircularMoppletDependencyException() {
        super("Circular mopplet dependency detected");
    }
}
