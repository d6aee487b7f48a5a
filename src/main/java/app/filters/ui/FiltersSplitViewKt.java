/*
 * Lays out the filter picker. FiltersSplitView wraps the modifier with a grey border drawn by
 * FiltersSplitViewBorder and places two lists in one layout. The first list has one item per
 * group, rendered by GroupItemContent with the group click callback. The second lists the values
 * of a selected group through GroupValueItemContent with the value callback. The filters theme
 * read from ThemeLocals.LocalThemeConfig goes to both item renderers, and labelTheme is the helper
 * GroupItemContent uses to pick a cell state's label theme.
 */
package app.filters.ui;

import com.dorravex.model.config.FiltersTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ListCellTheme;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.filter.state.FilterGroupState;
import app.filter.state.FilterGroupValueState;
import app.theme.ThemeLocals;
import app.ui.util.ColorKt;
import w.g.b.p0.d0_2;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.s.g0_2;

public final class FiltersSplitViewKt {
    public static final void FiltersSplitView(List<FilterGroupState> filterGroupState, e0.w.b.l<? super FilterGroupState, e0.r> onGroupClicked, e0.w.b.p<? super FilterGroupState, ? super FilterGroupValueState, e0.r> onGroupValueClicked, w.g.e.i modifier, w.g.d.g composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterGroupState, "filterGroupState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onGroupClicked, "onGroupClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onGroupValueClicked, "onGroupValueClicked");
        w.g.d.g restartComposer = composer.x(-1366445545, "C(FiltersSplitView)P(!1,2,3)");
        // Bit 8 of defaults marks modifier as not supplied: defaults 8 replaces it with
        // w.g.e.i.a.m, while defaults 0 keeps the caller's value.
        if ((defaults & 8) != 0) {
            modifier = w.g.e.i.a.m;
        }
        // filters is read from the config without a null check; filtersTheme itself may be null
        // and goes as is to GroupItemContent, which checks for null.
        FiltersTheme filtersTheme = restartComposer.u(ThemeLocals.LocalThemeConfig).filters;
        // The outer border uses value 1, the parsed #C4C4C4 color and a shape built from
        // FiltersSplitViewBorder; group cells use 2 with the same color.
        w.g.e.i borderedModifier = w.g.b.d.a(modifier, 1, w.g.e.k.n.b(ColorKt.parseColor("#C4C4C4", 0, 1)), new w.g.b.s0.e(FiltersSplitViewBorder.INSTANCE));
        restartComposer.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
        w.g.b.p0.d arrangement = w.g.b.p0.d.a;
        w.g.e.q.o measurePolicy = d0_2.a(w.g.b.p0.d.b_3, ((w.g.e.b.a) null).e, restartComposer, 0);
        restartComposer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        w.g.e.w.b density = restartComposer.u(g0_2.e_3);
        w.g.e.w.i layoutDirection = restartComposer.u(g0_2.i_2);
        Objects.requireNonNull(w.g.e.r.a.e_3);
        e0.w.b.a<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
        e0.w.b.q<s1<w.g.e.r.a>, w.g.d.g, Integer, e0.r> materializer = w.g.e.q.k.b(borderedModifier);
        // Same guard as the other layouts: any o() result other than a w.g.d.d ends at throw null
        // with a NullPointerException.
        if (!(restartComposer.o() instanceof w.g.d.d)) {
            z.h.a.e.d.t.a.x();
            throw null;
        }
        restartComposer.r();
        if (restartComposer.j()) {
            restartComposer.q(factory);
        } else {
            restartComposer.z();
        }
        i2.b(restartComposer, measurePolicy, w.g.e.r.a.a_2.e_3);
        i2.b(restartComposer, density, w.g.e.r.a.a_2.d_4);
        i2.b(restartComposer, layoutDirection, w.g.e.r.a.a_2.f);
        s1 updater = new s1<>(restartComposer);
        Integer num = 0;
        ((w.g.d.k2.b) (Object) materializer).H(updater, restartComposer, num);
        restartComposer.d(2058660585);
        restartComposer.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
        final class GroupListContent extends e0.w.c.j implements e0.w.b.l {
            @Override
            public Object invoke(Object scopeArg) {
                w.g.b.q0.v_2 listScope = (w.g.b.q0.v_2) scopeArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The item count is the list size when this lambda runs. Each item receives its
                // index, which GroupItemContent uses to read from the same list.
                w.g.b.q0.v_2.a.b(listScope, filterGroupState.size(), null, z.a.a.r.h(-985532653, true, null, new GroupItemContent(filtersTheme, filterGroupState, onGroupClicked)), 2, null);
                return kotlin.Unit.INSTANCE;
            }

            public GroupListContent() {
                super(1);
            }
        }
        w.g.b.q0.k.a(null, null, null, false, null, null, null, new GroupListContent(), restartComposer, 2097152, 127);
        // Lists the values of the first selected group.
        final class ValueListContent extends e0.w.c.j implements e0.w.b.l {
            @Override
            public Object invoke(Object scopeArg) {
                w.g.b.q0.v_2 listScope = (w.g.b.q0.v_2) scopeArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The loop returns at the first group whose selected flag is set, so with groups A
                // unselected, B selected and C selected, only B's values are listed.
                for (FilterGroupState group : filterGroupState) {
                    if (group.selected) {
                        List<FilterGroupValueState> values = group.values;
                        w.g.b.q0.v_2.a.b(listScope, values.size(), null,
                                z.a.a.r.h(-985530973, true, null, new GroupValueItemContent(filtersTheme, values, onGroupValueClicked, group)), 2, null);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // If no group is selected, or the list is empty, the value column stays empty.
                return kotlin.Unit.INSTANCE;
            }

            public ValueListContent() {
                super(1);
            }
        }
        // This list differs from the first only in its modifier from z.a.a.r.o, alignment g and
        // the flag arguments 2097158 and 94.
        w.g.b.q0.k.a(z.a.a.r.o(w.g.e.i.a.m, 0.0f, 1), null, null, false, null, ((w.g.e.b.a) null).g, null, new ValueListContent(), restartComposer,
                2097158, 94);
        restartComposer.F();
        restartComposer.F();
        restartComposer.G();
        restartComposer.F();
        restartComposer.F();
        q1 p2 = restartComposer.p();
        if (p2 != null) {
            // Captures modifier after the default substitution, so a restart passes the resolved
            // modifier along with the original defaults bits.
            w.g.e.i retryModifier = modifier;
            // Re-runs this composable when its scope is invalidated.
            final class FiltersSplitViewRestart extends e0.w.c.j implements e0.w.b.p {
                @Override
                public Object S(Object composerArg, Object changedArg) {
                    w.g.d.g retryComposer = (w.g.d.g) composerArg;
                    ((Number) changedArg).intValue();
                    // Bit 1 is ORed into changed on each restart, so 4 becomes 5.
                    FiltersSplitViewKt.FiltersSplitView(filterGroupState, onGroupClicked, onGroupValueClicked, retryModifier, retryComposer, changed | 1, defaults);
                    return kotlin.Unit.INSTANCE;
                }

                public FiltersSplitViewRestart() {
                    super(2);
                }
            }
            p2.a(new FiltersSplitViewRestart());
        }
    }

    // Picks the label theme of the selected or unselected cell state.
    public static final LabelTheme labelTheme(ListCellTheme listCellTheme, boolean selected) {
        // Returns the chosen state's label, or null when that state is null; listCellTheme itself
        // is read without a check and must be non-null.
        ListCellTheme cellTheme;
        if (selected) {
            cellTheme = listCellTheme.selected;
        } else {
            cellTheme = listCellTheme.unselected;
        }
        if (cellTheme == null) {
            return null;
        }
        return cellTheme.label;
    }
}
