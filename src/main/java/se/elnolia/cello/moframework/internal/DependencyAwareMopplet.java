package se.elnolia.cello.moframework.internal;

import se.elnolia.cello.moframework.MoppletExtended;

/**
 * Mopplets that implement this interface can express dependencies with other
 * mopplets, and will be executed in a topologically sorted order.
 * This interface extends {@link MoppletExtended}, so all dependency-aware
 * mopplets also have a <code>finish()</code> method. 
 */
public interface DependencyAwareMopplet
        extends MoppletExtended {

    /**
     * Returns the identity of this mopplet.
     */
    MoppletId getMoppletId();

    /**
     * Returns the identities of all mopplets this mopplet depends on,
     * i.e. those mopplets that must have the opportunity to execute 
     * their <code>init()</code> and <code>start()</code> methods
     * before this mopplet does.
     * If this mopplet has no dependencies, then an empty array should be
     * returned.
     * If a dependency is missing from the list, then mopplets may be 
     * executed in the wrong order.
     * 
     */
    MoppletId[] getDependencies();
}
