package se.elnolia.cello.moframework.internal;

import java.util.Iterator;

import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.moframework.MoppletExtended;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * This class individually invokes each of the installed mopplets where they
 * have a chance to update the model and perform other miscellaneous actions.
 * The individual mopplets are invoked by using an object implementing the
 * <code>se.elnolia.cello.moframework.internal.MoppletInvocation</code>
 * interface.
 * 
 * @see se.elnolia.cello.moframework.internal.MoppletManager
 */
public class MoppletRunner {
    /**
     * Trace group used for the per-mopplet progress messages.
     */
    private static final int TRACE_GROUP = 5;
    private SortedMopplets mopplets = new SortedMopplets();

    /**
     * Adds a mopplet to the internal sorted list.
     * 
     * @param mopplet
     *            the mopplet to add
     */
    public void add(Mopplet mopplet) {
        mopplets.add(mopplet);
    }

    /**
     * Invokes all installed mopplets one by one using the given mopplet
     * invocation implementation.
     * 
     * @param invocation
     *            the object used for performing the invocation of every
     *            mopplet.
     */
    public void invoke(MoppletInvocation invocation) throws NullPointerException {
        // Rejected before any mopplet runs, so no mopplet is invoked with a null action.
        if (invocation == null) {
            throw new NullPointerException("invocation was NULL");
        }
        // The order is recomputed by SortedMopplets on every call, so init, start and finish all
        // see the same order.
        for (Iterator iterator = mopplets.iterator(); iterator.hasNext();) {
            Mopplet mopplet = (Mopplet) iterator.next();
            try {
                MessageLog.trace(TRACE_GROUP, this.getClass(),
                        "Invoking mopplet: " + mopplet.getClass().getName());
                invocation.execute(mopplet);
            }
            /*
             * CHECKSTYLE:OFF: Illegalcatch - a mopplet may throw any
             * exception or error.
             */
            catch (Throwable e) {
                MessageLog.traceError(getClass(),
                        "Error invoking mopplet " + mopplet.getClass().getName(),
                        e);
            }
            /* CHECKSTYLE:ON */
        }
    }

    public void init() {
        invoke(new MoppletInvocation() {
            public void execute(Mopplet mopplet) {
                mopplet.init();
            }
        });
    }

    public void start() {
        invoke(new MoppletInvocation() {
            public void execute(Mopplet mopplet) {
                mopplet.start();
            }
        });
    }

    /**
     * Only MoppletExtended mopplets have finish; others are skipped. Every DependencyAwareMopplet
     * qualifies.
     */
    public void finish() {
        invoke(new MoppletInvocation() {
            public void execute(Mopplet mopplet) {
                if (mopplet instanceof MoppletExtended) {
                    ((MoppletExtended) mopplet).finish();
                }
            }
        });
    }
}
