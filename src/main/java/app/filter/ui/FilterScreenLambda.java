/*
 * Adapts a CategoryFilterFragment into a two-argument function that, when called with g and an
 * Integer mask, calls FilterScreen with the fragment's view model and 8.
 */
package app.filter.ui;

import app.filters.ui.FilterScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import w.g.d.g;

public final class FilterScreenLambda extends Lambda implements Function2<g, Integer, Unit> {
    public final CategoryFilterFragment screenState;

    public FilterScreenLambda(CategoryFilterFragment screenState) {
        super(2);
        this.screenState = screenState;
    }

    @Override
    public Unit invoke(g g, Integer i) {
        var composer = g;
        var dirty = i;
        // Skips the screen when nothing changed and the composer can skip.
        if (((dirty & 11) ^ 2) != 0 || !composer.n()) {
            // Example: a mask of 3 gives 3 & 11 = 3 and 3 ^ 2 = 1, so this branch runs without
            // calling composer.n().
            FilterScreenKt.FilterScreen(this.screenState.getViewModel(), g, 8);
        } else {
            composer.t();
        }
        return Unit.INSTANCE;
    }
}
