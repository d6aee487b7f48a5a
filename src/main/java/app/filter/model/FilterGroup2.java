/*
 * Holds one group of filter choices, with an id, a title, a single- or multi-pick mode and a list
 * of FilterValue2 entries, and compares groups by value. The constructor rejects a null id, title
 * or type through the Kotlin runtime check, but accepts a null values list, which equals, hashCode
 * and toString all tolerate.
 */
package app.filter.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterGroup2 {
    public final String id;
    public final String title;
    public final SelectionMode type;
    public final List<FilterValue2> values;

    public FilterGroup2(String id, String title, SelectionMode type, List<FilterValue2> values) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.title = title;
        this.type = type;
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilterGroup2)) return false;
        FilterGroup2 that = (FilterGroup2) other;
        return Intrinsics.areEqual(this.id, that.id) && 
               Intrinsics.areEqual(this.title, that.title) && 
               Intrinsics.areEqual(this.type, that.type) && 
               Intrinsics.areEqual(this.values, that.values);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Folds each field as result = (result + hash) * 31, with a null counting as 0; with id
        // "a" (hash 97) and the other three hashing to 0, the result is 97 * 31 * 31 * 31 =
        // 2889727.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        SelectionMode type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        List<FilterValue2> values = this.values;
        return result + (values != null ? values.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FilterGroup(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", values=");
        return sb.append(this.values).append(")").toString();
    }

    public enum SelectionMode {
        SINGLE,
        MULTI
    }
}
