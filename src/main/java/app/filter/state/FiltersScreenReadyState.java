/*
 * Wraps the list of group states that a Ready load state carries; equality and hashing go by that
 * list alone.
 */
package app.filter.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersScreenReadyState {

    /**
     * Holds the list object passed in; FiltersViewModel swaps in a whole new state instead of
     * editing this list.
     */
    public final List<FilterGroupState> filterGroups;

    public FiltersScreenReadyState(List<FilterGroupState> filterGroups) {
        this.filterGroups = filterGroups;
    }

    /**
     * The groups under the name the screen reads them by.
     */
    public List<FilterGroupState> getFilterGroupState() {
        return this.filterGroups;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiltersScreenReadyState)) {
            return false;
        }
        FiltersScreenReadyState other = (FiltersScreenReadyState) obj;
        if (!Intrinsics.areEqual(this.filterGroups, other.filterGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.filterGroups.hashCode();
    }

    @Override
    public String toString() {
        // Prints the field under the getter's name, filterGroupState.
        return new StringBuilder("FiltersScreenReadyState(filterGroupState=").append(this.filterGroups).append(')').toString();
    }
}
