/*
 * Composes the list of active filters. It reads the filters theme from ThemeLocals.LocalTheme and
 * hands w.g.b.q0.k.b a content lambda that emits one ActiveFilterRow per list element. When
 * restartComposer.p() returns a scope, it registers a Restart lambda that calls selectedFilters
 * again with the same list, modifier, handler and defaults.
 */
package app.filters.ui;

import com.dorravex.model.config.ActiveFiltersStackTheme;
import com.dorravex.model.config.FiltersTheme;

import java.util.List;

import app.filter.state.FilterGroupValueState;
import app.theme.ThemeLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import w.g.d.q1;

public final class SelectedFiltersKt {
    public static final void selectedFilters(List<FilterGroupValueState> list, w.g.e.i modifier, Function1<? super FilterGroupValueState, Unit> onItemClicked, w.g.d.g composer, int changed, int defaults) {
        w.g.d.g restartComposer = composer.x(-1970604227, "C(SelectedFiltersContainer)P(2)");
        w.g.e.i actualModifier;
        // Bit 2 of defaults means no modifier was given, so w.g.e.i.a.m is used instead; with
        // defaults = 0 the caller's modifier is kept.
        if ((defaults & 2) != 0) {
            actualModifier = w.g.e.i.a.m;
        } else {
            actualModifier = modifier;
        }
        // A null filters theme or a null activeFiltersStack leaves stackTheme null, and
        // ActiveFilterRow then falls back to its defaults.
        FiltersTheme filtersTheme = restartComposer.u(ThemeLocals.LocalTheme).filters;
        ActiveFiltersStackTheme activeFiltersStack = filtersTheme == null ? null : filtersTheme.activeFiltersStack;
        w.g.e.b.c alignment = ((w.g.e.b.a) null).f;
        w.g.b.p0.d arrangementCompanion = w.g.b.p0.d.a;
        ActiveFiltersStackTheme stackTheme = activeFiltersStack;
        final class LazyRowContent extends Lambda implements Function1 {
            @Override
            public Object invoke(Object scopeArg) {
                w.g.b.q0.v_2 scope = (w.g.b.q0.v_2) scopeArg;
                // list.size() sets the item count, and each item's content is an ActiveFilterRow
                // that shares the same list and handler, so the index passed in selects the
                // element.
                w.g.b.q0.v_2.a.b(scope, list.size(), null, z.a.a.r.h(-985533315, true, null, new ActiveFilterRow(stackTheme, list, onItemClicked)), 2, null);
                return Unit.INSTANCE;
            }

            public LazyRowContent() {
                super(1);
            }
        }
        // The flags move bits 4 to 6 of changed down to bits 1 to 3 and add 0x200000: changed = 80
        // gives 10 | 0x200000 = 0x20000A.
        w.g.b.q0.k.b(actualModifier, null, null, false, w.g.b.p0.d.b_3, alignment, null, new LazyRowContent(), restartComposer, changed >> 3 & 0xe | 0x200000, 78);
        q1 recomposeScope = restartComposer.p();
        if (recomposeScope != null) {
            w.g.e.i capturedModifier = actualModifier;
            // Re-runs this composable with the same arguments on recomposition.
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    w.g.d.g nextComposer = (w.g.d.g) composerArg;
                    // Passing changed | 1 sets bit 0 on the rerun. defaults is passed unchanged,
                    // so a defaulted modifier is replaced with w.g.e.i.a.m again.
                    SelectedFiltersKt.selectedFilters(list, capturedModifier, onItemClicked, nextComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            recomposeScope.a(new Restart());
        }
    }
}
