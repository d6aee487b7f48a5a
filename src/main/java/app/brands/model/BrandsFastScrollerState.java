/*
 * Holds the ordered letters for one tab's fast scroller. TabSelectedListener picks the instance at
 * the selected tab's position and binds its letters to the scroller view. Equality depends only on
 * the letters list, and order matters.
 */
package app.brands.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BrandsFastScrollerState {

    @NotNull
    public final List<String> letters;

    public BrandsFastScrollerState(@NotNull List<String> letters) {
        this.letters = letters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandsFastScrollerState)) return false;
        BrandsFastScrollerState brandsFastScrollerState = (BrandsFastScrollerState) other;
        if (!Intrinsics.areEqual(this.letters, brandsFastScrollerState.letters)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the list's own hash, so states with equal letter lists compare equal
        // and hash alike.
        int result = letters.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "BrandsFastScrollerState(letters=" + this.letters + ')';
    }
}
