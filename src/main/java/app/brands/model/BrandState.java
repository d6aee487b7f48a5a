/*
 * Immutable view state for one brand: its id, display name and favourite flag. Equality and hash
 * use all three fields, so two otherwise identical brands that differ only in favourite status
 * count as different values.
 */
package app.brands.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BrandState {

    @NotNull
    public final String id;

    @NotNull
    public final String name;

    public final boolean isFavourite;

    /**
     * The id and name are checked at construction, so a null for either fails here rather than
     * later in equals or hashCode.
     */
    public BrandState(@NotNull String id, @NotNull String name, boolean isFavourite) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isFavourite = isFavourite;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandState)) return false;
        BrandState brandState = (BrandState) other;
        if (!Intrinsics.areEqual(this.id, brandState.id)) return false;
        if (!Intrinsics.areEqual(this.name, brandState.name)) return false;
        if (this.isFavourite != brandState.isFavourite) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        // The flag contributes 1 or 0. With id hash h1 and name hash h2, a favourite gives 31 *
        // (31 * h1 + h2) + 1, and a non-favourite gives the same value minus 1.
        int flag = isFavourite ? 1 : 0;
        result = 31 * result + flag;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "BrandState(id=" + this.id + ", name=" + this.name + ", isFavourite=" + this.isFavourite + ')';
    }
}
