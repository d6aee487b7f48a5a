/*
 * Immutable state of one group on the filters screen: its id, label, value states, whether several
 * values may be on at once, and a selected flag. Equality and hashing cover all five fields, so
 * two groups with the same id but different value selections are unequal. The static copy builds a
 * changed instance that takes chosen fields from an existing group through a bit mask, which is
 * how FiltersViewModel rebuilds a group after a tap.
 */
package app.filter.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterGroupState {

    public final String id;

    public final String label;

    public final List<FilterGroupValueState> valueStates;

    /**
     * When false, toggling one value turns every other value in the group off.
     */
    public final boolean supportsMultiSelection;

    /**
     * FiltersStateMapper sets this only for the group at index 0.
     */
    public final boolean isSelected;

    public FilterGroupState(String id, String label, List<FilterGroupValueState> valueStates, boolean supportsMultiSelection, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.valueStates = valueStates;
        this.supportsMultiSelection = supportsMultiSelection;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterGroupState)) {
            return false;
        }
        FilterGroupState other = (FilterGroupState) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueStates, other.valueStates)) {
            return false;
        }
        if (this.supportsMultiSelection != other.supportsMultiSelection) {
            return false;
        }
        return this.isSelected == other.isSelected;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; each boolean adds 1 when true
        // and 0 when false.
        int result = (((this.id.hashCode() * 31) + this.label.hashCode()) * 31) + this.valueStates.hashCode();
        int result2 = ((result * 31) + (this.supportsMultiSelection ? 1 : 0)) * 31;
        return result2 + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FilterGroupState(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", valueStates=");
        sb.append(this.valueStates);
        sb.append(", supportsMultiSelection=");
        sb.append(this.supportsMultiSelection);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(')');
        return sb.toString();
    }

    // Each set bit in mask takes that property from the given group instead of the argument.
    public static FilterGroupState copy(FilterGroupState group, String id, String label, List<FilterGroupValueState> valueStates, boolean supportsMultiSelection, boolean isSelected, int mask) {
        // Bits are 1 id, 2 label, 4 valueStates, 8 supportsMultiSelection and 16 isSelected; for
        // example mask 27 (1+2+8+16) keeps everything from the group except valueStates, which
        // comes from the argument.
        if ((mask & 1) != 0) {
            id = group.id;
        }
        if ((mask & 2) != 0) {
            label = group.label;
        }
        if ((mask & 4) != 0) {
            valueStates = group.valueStates;
        }
        if ((mask & 8) != 0) {
            supportsMultiSelection = group.supportsMultiSelection;
        }
        if ((mask & 16) != 0) {
            isSelected = group.isSelected;
        }
        // Checked after the mask is applied, so null arguments are accepted wherever the mask
        // replaces them with the group's own fields.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(valueStates, "valueStates");
        return new FilterGroupState(id, label, valueStates, supportsMultiSelection, isSelected);
    }
}
