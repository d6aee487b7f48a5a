/*
 * Immutable value pairing an index letter with the brands listed under it. Equality, hash and text
 * form are all built from both fields, so two entries with the same letter and equal brand lists
 * are interchangeable as set members or map keys. BrandComparator sorts these entries by letter
 * only.
 */
package app.brands.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BrandMapEntry {

    @NotNull
    public final String letter;

    @NotNull
    public final List<BrandState> brands;

    public BrandMapEntry(@NotNull String letter, @NotNull List<BrandState> brands) {
        Intrinsics.checkNotNullParameter(letter, "letter");
        this.letter = letter;
        this.brands = brands;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandMapEntry)) return false;
        BrandMapEntry brandMapEntry = (BrandMapEntry) other;
        if (!Intrinsics.areEqual(this.letter, brandMapEntry.letter)) return false;
        if (!Intrinsics.areEqual(this.brands, brandMapEntry.brands)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = letter.hashCode();
        // The hash is 31 times the letter hash plus the list hash. A list's hash depends on
        // element order, so the same brands in a different order give a different hash and an
        // unequal entry.
        result = 31 * result + brands.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "BrandMapEntry(letter=" + this.letter + ", brands=" + this.brands + ')';
    }
}
