/*
 * Holds one selectable filter entry: its display name, the SortOrder it applies and whether it is
 * the preselected default, compared by all three fields. Only name is null-checked on
 * construction; a null value is allowed and handled by equals and hashCode.
 */
package app.filter.model;

import kotlin.jvm.internal.Intrinsics;

public final class FilterValue2 {
    public final boolean isDefault;
    public final String name;
    public final SortOrder value;

    public FilterValue2(String name, SortOrder value, boolean isDefault) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilterValue2)) return false;
        FilterValue2 that = (FilterValue2) other;
        return Intrinsics.areEqual(this.name, that.name) && 
               Intrinsics.areEqual(this.value, that.value) && 
               this.isDefault == that.isDefault;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = name != null ? name.hashCode() : 0;
        SortOrder value = this.value;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        // Folds name, value and isDefault with multiplier 31, a null counting as 0 and isDefault
        // adding 1 when true, so two entries differing only in that flag have hashes one apart.
        return (result * 31) + (this.isDefault ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FilterValue(name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", isDefault=");
        return sb.append(this.isDefault).append(")").toString();
    }
}
