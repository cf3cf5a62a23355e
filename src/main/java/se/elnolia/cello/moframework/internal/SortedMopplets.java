package se.elnolia.cello.moframework.internal;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Orders mopplets so that dependency-aware mopplets come after the mopplets
 * they depend on, followed by all ordinary mopplets.
 */
public class SortedMopplets {
    /**
     * Mopplets already retried since the last one was placed; meeting a marked mopplet again means
     * a full pass made no progress.
     */
    private Set markedMopplets = new HashSet();
    /**
     * Pending dependency-aware mopplets, retried from the front in a round-robin way.
     */
    private List unsortedMopplets = new Vector();
    private Collection sortedMopplets = new Vector();
    private Collection ordinaryMopplets = new Vector();

    public SortedMopplets() {
    }

    /**
     * Adds a Mopplet to the list of sorted/unsorted mopplets.
     * If the mopplet does not implement <code>DependencyAwareMopplet</code>,
     * then its position in the resulting collection will be after all
     * <code>DependencyAwareMopplet</code>s.
     * If the mopplet implements <code>DependencyAwareMopplet</code>, then
     * its position in the resulting collection will be determined by its
     * dependencies.
     * 
     * If a <code>DependencyAwareMopplet</code> has a circular dependency,
     * then it will not be added to the collection.
     * 
     * @param mopplet
     *            the Mopplet to add
     */
    public void add(Mopplet mopplet) throws CircularMoppletDependencyException {
        if (mopplet instanceof DependencyAwareMopplet) {
            DependencyAwareMopplet aMopplet = (DependencyAwareMopplet) mopplet;
            try {
                // Example: add B depending on A, then A. B waits in unsorted. A has no
                // dependencies, so it is placed and B is retried and placed: the order becomes A,
                // B.
                sort(aMopplet);
            }
            catch (CircularMoppletDependencyException e) {
                // Only the mopplet being added is removed; the exception does not leave this
                // method.
                unsortedMopplets.remove(aMopplet);
                MessageLog.traceError(this.getClass(), "Mopplet "
                        + aMopplet.getClass().getName() + " ("
                        + aMopplet.getMoppletId()
                        + ") causes a circular dependency, will be ignored.");
            }

        }
        else {
            // Ordinary mopplets are delivered after all sorted mopplets.
            ordinaryMopplets.add(mopplet);
        }
    }

    /**
     * Returns an iterator over all the mopplets in the collection.
     * The mopplets are delivered in such as way that whenever the
     * <code>init()</code> and <code>start()</code> methods are called
     * in the work order, then,
     * 
     * 1. The <code>init()</code> method of <tt>MOPPLET<sub>n</sub></tt> is called
     *    before the <code>init()</code> method of <tt>MOPPLET<sub>n+1</sub></tt>.
     * 
     * 2. The <code>start()</code> method of <tt>MOPPLET<sub>n</sub></tt> is called
     *    before the <code>start()</code> method of <tt>MOPPLET<sub>n+1</sub></tt>.
     * 
     * 3. The <code>init()</code> and <code>start()</code> methods of 
     *    <tt>MOPPLET<sub>n</sub></tt> are called before the <code>init()</code>
     *    and <code>start()</code> methods of <tt>MOPPLET<sub>n+1</sub></tt>, in 
     *    those cases where one of the mopplet does not implement 
     *    <code>DependencyAwareMopplet</code>.
     * 
     * 4. If a <code>DependencyAwareMopplet</code> <code>A</code> is dependent on another
     *    <code>DependencyAwareMopplet</code> <code>B</code>, then the
     *    <code>init()</code> method of <code>B</code> is called before the 
     *    <code>init()</code> method of <code>A</code>.
     * 
     * 5. If a <code>DependencyAwareMopplet</code> <code>A</code> is dependent on another
     *    <code>DependencyAwareMopplet</code> <code>B</code>, then the
     *    <code>start()</code> method of <code>B</code> is called before the 
     *    <code>start()</code> method of <code>A</code>.
     */
    public Iterator iterator() {
        // Mopplets whose dependencies never appeared are left out and logged each time an iterator
        // is created.
        if (!unsortedMopplets.isEmpty()) {
            StringBuffer msg = new StringBuffer(
                    "The following mopplets have unresolved dependencies and will not be included:\n");
            for (Iterator iter = unsortedMopplets.iterator(); iter.hasNext();) {
                DependencyAwareMopplet mopplet = (DependencyAwareMopplet) iter
                        .next();
                msg.append("    ").append(mopplet.getClass().getName())
                        .append(" (")
                        .append(mopplet.getMoppletId()).append(")\n");
            }
            MessageLog.traceError(this.getClass(), msg.toString());
        }
        // Iterates a fresh copy, so later adds do not disturb an iteration already in progress.
        Collection c = new Vector();
        c.addAll(sortedMopplets);
        c.addAll(ordinaryMopplets);
        return c.iterator();
    }

    private void sort(DependencyAwareMopplet aMopplet)
        throws CircularMoppletDependencyException {
        // A mopplet whose dependency list is empty is always placed at once.
        if (allDependenciesSorted(aMopplet))
            addToSorted(aMopplet);
        else if (markedMopplets.contains(aMopplet)) {
            // A cycle is reported only when every pending dependency exists; otherwise the queue
            // waits for mopplets that may still be added.
            if (noMissingDependencies())
                throw new CircularMoppletDependencyException();
        }
        else
            addToUnsorted(aMopplet);
    }

    private boolean allDependenciesSorted(DependencyAwareMopplet aMopplet) {
        MoppletId[] dependencies = aMopplet.getDependencies();
        for (int i = 0; i < dependencies.length; i++) {
            if (notInCollection(dependencies[i], sortedMopplets))
                return false;
        }
        return true;
    }

    // Returns true if all mopplets implementing DependencyAwareMopplet interface
    // have all their dependencies satisfied by other mopplets.
    private boolean noMissingDependencies() {
        for (Iterator iter = unsortedMopplets.iterator(); iter.hasNext();) {
            if (!allDependenciesAdded((DependencyAwareMopplet) iter.next()))
                return false;
        }
        return true;
    }

    private boolean allDependenciesAdded(DependencyAwareMopplet aMopplet) {
        MoppletId[] dependencies = aMopplet.getDependencies();
        for (int i = 0; i < dependencies.length; i++) {
            if (notInCollection(dependencies[i], unsortedMopplets)
                    && notInCollection(dependencies[i], sortedMopplets))
                return false;
        }
        return true;
    }

    private boolean notInCollection(MoppletId moppId, Collection c) {
        for (Iterator iter = c.iterator(); iter.hasNext();) {
            DependencyAwareMopplet mopp = (DependencyAwareMopplet) iter.next();
            if (mopp.getMoppletId() == moppId)
                return false;
        }
        return true;
    }

    private void addToUnsorted(DependencyAwareMopplet aMopplet) {
        // Moves the mopplet to the back of the queue so that the others are tried first.
        if (unsortedMopplets.contains(aMopplet))
            unsortedMopplets.remove(aMopplet);
        unsortedMopplets.add(aMopplet);
        markedMopplets.add(aMopplet);
        // Retrying the head walks the queue once; the walk ends when it reaches a marked mopplet
        // again.
        if (unsortedMopplets.size() > 1)
            sort((DependencyAwareMopplet) unsortedMopplets.get(0));
    }

    private void addToSorted(DependencyAwareMopplet aMopplet) {
        unsortedMopplets.remove(aMopplet);
        sortedMopplets.add(aMopplet);
        // Progress was made, so every pending mopplet gets another try.
        markedMopplets.clear();
        if (unsortedMopplets.size() > 0)
            sort((DependencyAwareMopplet) unsortedMopplets.get(0));
    }
}
