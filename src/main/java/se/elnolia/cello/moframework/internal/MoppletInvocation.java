package se.elnolia.cello.moframework.internal;

import se.elnolia.cello.moframework.Mopplet;

/**
 * An action that is performed on each mopplet when the mopplets are invoked
 * by a {@link MoppletRunner}.
 */
public interface MoppletInvocation {
    /**
     * Called once per mopplet in runner order; anything it throws is logged by the runner and the
     * next mopplet still runs.
     */
    public void execute(Mopplet mopplet);
}
