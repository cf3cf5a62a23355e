/*
 * Checks the iteration order of SortedMopplets: a mopplet that implements DependencyAwareMopplet
 * comes out after the mopplets whose ids it lists, and plain mopplets come out after the
 * dependency-aware ones. The second test shows that two mopplets that depend on each other are
 * left out of the iteration, while a plain one still appears.
 */
package se.elnolia.cello.moframework.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import se.elnolia.cello.moframework.Mopplet;

public class SortedMoppletsTest {

    private static class Plain implements Mopplet {
        public void init() {
        }

        public void start() {
        }
    }

    /**
     * Aware adds an id and a dependency list to Plain, so the one class can act both as a
     * dependency and as a dependent.
     */
    private static class Aware extends Plain implements DependencyAwareMopplet {
        private final MoppletId id;
        private final MoppletId[] dependencies;

        Aware(MoppletId id, MoppletId[] dependencies) {
            this.id = id;
            this.dependencies = dependencies;
        }

        public void finish() {
        }

        public MoppletId getMoppletId() {
            return id;
        }

        public MoppletId[] getDependencies() {
            return dependencies;
        }
    }

    /**
     * Copies the iterator's output into a list so that assertEquals can compare the order; the
     * comparison uses identity equals, since neither test class overrides equals.
     */
    private static List order(SortedMopplets sorted) {
        List result = new ArrayList();
        for (Iterator i = sorted.iterator(); i.hasNext();) {
            result.add(i.next());
        }
        return result;
    }

    @Test
    public void dependenciesComeFirstAndOrdinaryMoppletsLast() {
        MoppletId a = new MoppletId("A");
        MoppletId b = new MoppletId("B");
        Mopplet plain = new Plain();
        // The dependent A names B and is added before B, yet it is expected after B, so the order
        // comes from the dependencies and not from the order of add.
        Mopplet dependent = new Aware(a, new MoppletId[] {b});
        Mopplet base = new Aware(b, new MoppletId[0]);

        SortedMopplets sorted = new SortedMopplets();
        sorted.add(plain);
        sorted.add(dependent);
        sorted.add(base);

        List expected = new ArrayList();
        expected.add(base);
        expected.add(dependent);
        expected.add(plain);
        assertEquals(expected, order(sorted));
    }

    @Test
    public void circularDependencyLeavesMoppletsOut() {
        MoppletId a = new MoppletId("A");
        MoppletId b = new MoppletId("B");
        Mopplet plain = new Plain();

        SortedMopplets sorted = new SortedMopplets();
        // A lists B and B lists A, so neither can be placed first; the expected list holds only
        // the plain mopplet.
        sorted.add(new Aware(a, new MoppletId[] {b}));
        sorted.add(new Aware(b, new MoppletId[] {a}));
        sorted.add(plain);

        List expected = new ArrayList();
        expected.add(plain);
        assertEquals(expected, order(sorted));
    }
}
