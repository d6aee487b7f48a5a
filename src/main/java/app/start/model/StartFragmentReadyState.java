/*
 * Holds the list of start-screen items as a value object. Equality, hash code and text form all
 * delegate to the list, so two states whose item lists hold equal items in the same order are
 * equal.
 */
package app.start.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragmentReadyState {

    public final List<StartFragmentReadyStateItem> items;

    public StartFragmentReadyState(List<StartFragmentReadyStateItem> list) {
        this.items = list;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartFragmentReadyState)) {
            return false;
        }
        StartFragmentReadyState startFragmentReadyState = (StartFragmentReadyState) other;

        return Intrinsics.areEqual(this.items, startFragmentReadyState.items);
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "StartFragmentReadyState(items=" + this.items + ')';
    }
}
