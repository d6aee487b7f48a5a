/*
 * Key type for listener registrations; it is used to look them up in a connection's map.
 */
package app.connection.api;

import java.util.Objects;

public final class ListenerKey<L> {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // An instance equals itself; an object that is not a ListenerKey is not equal.
        if (this == obj) {
            return true;
        }
        if (obj instanceof ListenerKey) {
            Objects.requireNonNull((ListenerKey) obj);
            // Comparing two distinct keys always throws a NullPointerException.
            throw null;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        System.identityHashCode(null);
        throw null;
    }
}
