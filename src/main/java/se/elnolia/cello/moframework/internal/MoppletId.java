package se.elnolia.cello.moframework.internal;

/**
 * The identity of a {@link DependencyAwareMopplet}.
 * Identities are compared by reference ({@link SortedMopplets}), so a mopplet
 * and the mopplets that depend on it must use the same <code>MoppletId</code>
 * object, e.g. one kept in a static final field.
 */
public final class MoppletId {
    private final String name;

    public MoppletId(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
