/*
 * Composes the filters screen. FilterScreen reads the ThemeConfig from
 * ThemeLocals.LocalThemeConfig and parses its primary color into the color set given to j1.a, with
 * FilterScreenContent as that call's content. FilterScreenContent then calls n1.a with
 * FilterBodyContent wrapping the same view model, so the view model flows down to the load-state
 * rendering.
 */
package app.filters.ui;

import com.dorravex.model.config.ThemeConfig;

import app.filter.state.FiltersViewModel;
import app.theme.ThemeLocals;
import app.ui.util.ColorKt;
import w.g.c.j1;
import w.g.c.n1;
import w.g.d.q1;

public final class FilterScreenKt {
    public static final void FilterScreen(FiltersViewModel filtersViewModel, w.g.d.g composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filtersViewModel, "viewModel");
        w.g.d.g restartComposer = composer.x(2031224320, "C(FilterScreen)");
        ThemeConfig themeConfig = restartComposer.u(ThemeLocals.LocalThemeConfig);
        final class FilterScreenContent extends e0.w.c.j implements e0.w.b.p {
            @Override
            public Object S(Object composerArg, Object changedArg) {
                w.g.d.g contentComposer = (w.g.d.g) composerArg;
                // Java binds & before ^, so this tests (flags & 11) == 2. Flags 2 can skip through
                // contentComposer.t when n() is true, while flags 3 gives 1 and renders.
                if ((((Number) changedArg).intValue() & 11 ^ 2) == 0 && contentComposer.n()) {
                    contentComposer.t();
                } else {
                    w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
                    n1.a(null, null, null, null, null, null, null, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                            (e0.w.b.q) z.a.a.r.g(contentComposer, -819895595, true, null, new FilterBodyContent(filtersViewModel)),
                            contentComposer, 0, 12582912, 131071);
                }
                return kotlin.Unit.INSTANCE;
            }

            public FilterScreenContent() {
                super(2);
            }
        }
        // themeConfig.colors.primary is dereferenced here, so LocalThemeConfig must supply a
        // config whose colors are set.
        j1.a(w.g.c.o.a(restartComposer.u(w.g.c.p.a_4), w.g.e.k.n.b(ColorKt.parseColor(themeConfig.colors.primary, 0, 1)), 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, false, 8190), null, null, (e0.w.b.p) z.a.a.r.g(restartComposer, -819895610, true, null, new FilterScreenContent()),
                restartComposer, 3072, 6);
        q1 p2 = restartComposer.p();
        if (p2 != null) {
            // Re-runs this composable when its scope is invalidated.
            final class FilterScreenRetry extends e0.w.c.j implements e0.w.b.p {
                @Override
                public Object S(Object composerArg, Object changedArg) {
                    w.g.d.g retryComposer = (w.g.d.g) composerArg;
                    ((Number) changedArg).intValue();
                    // Calls FilterScreen again with the same view model and the original flags
                    // with bit 1 forced on: 0 becomes 1 and 6 becomes 7.
                    FilterScreenKt.FilterScreen(filtersViewModel, retryComposer, changed | 1);
                    return kotlin.Unit.INSTANCE;
                }

                public FilterScreenRetry() {
                    super(2);
                }
            }
            p2.a(new FilterScreenRetry());
        }
    }
}
