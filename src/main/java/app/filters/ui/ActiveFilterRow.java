/*
 * Builds one entry of the active-filter list for a given index. It chains background, border,
 * click and padding steps from the optional ActiveFiltersStackTheme, lays out a row with an
 * optional remove icon and the item's label, and adds a trailing spacer unless the item is last.
 * Every theme lookup walks theme, then activeFilter, then the field, with null checks, so a
 * missing theme at any level falls back to fixed defaults. Clicks go through ItemClickAction,
 * which passes the item at this index to onItemClicked.
 */
package app.filters.ui;

import com.dorravex.model.config.ActiveFilterTheme;
import com.dorravex.model.config.ActiveFiltersStackTheme;
import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import java.util.List;

import app.filter.state.FilterGroupValueState;
import app.ui.modules.ModuleUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import w.g.b.p0.d0_2;
import w.g.b.p0.h0_2;
import w.g.c.a3;
import w.g.c.h1;
import w.g.d.i2;
import w.g.d.s1;
import w.g.e.n.e0_2;
import w.g.e.n.i0_2;
import w.g.e.s.g0_2;
import w.g.e.s.q0;
import w.g.e.s.r0;

/**
 * Invoked as (scope, index, composer, changed); only index, composer and changed are read, and
 * scope is ignored.
 */
public final class ActiveFilterRow extends Lambda implements Function4 {
    /**
     * May be null; each read below null-checks it and its activeFilter before using a field,
     * falling back to a default otherwise.
     */
    public final ActiveFiltersStackTheme theme;
    /**
     * The whole list, shared with ItemClickAction; index must be a valid position, and the list
     * size decides whether a trailing spacer is added.
     */
    public final List<FilterGroupValueState> items;
    public final Function1<FilterGroupValueState, Unit> onItemClicked;

    public ActiveFilterRow(ActiveFiltersStackTheme activeFiltersStackTheme, List<FilterGroupValueState> list, Function1<? super FilterGroupValueState, Unit> onClick) {
        super(4);
        this.theme = activeFiltersStackTheme;
        this.items = list;
        this.onItemClicked = (Function1<FilterGroupValueState, Unit>) onClick;
    }

    @Override // Function4
    public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int index = ((Number) indexArg).intValue();
        w.g.d.g composer = (w.g.d.g) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip the item when its inputs are unchanged and the composer allows skipping.
        if (((((changed & 0xe) == 0 ? (composer.g(index) ? 4 : 2) | changed : changed) | 0x30) & 731) == 146 && composer.n()) {
            composer.t();
        }
        else {
            w.g.b.p0.d arrangementCompanion = w.g.b.p0.d.a;
            w.g.b.p0.d.e horizontalArrangement = w.g.b.p0.d.f;
            w.g.e.b.c alignment = ((w.g.e.b.a) null).f;
            w.g.e.i.a baseModifier = w.g.e.i.a.m;
            ActiveFiltersStackTheme activeFiltersStackTheme = this.theme;
            ActiveFilterTheme activeFilter;
            String backgroundColor;
            // A null theme or a null activeFilter yields a null color string, which selects the
            // fallback color below.
            if (activeFiltersStackTheme != null && (activeFilter = activeFiltersStackTheme.activeFilter) != null) {
                backgroundColor = activeFilter.backgroundColor;
            } else {
                backgroundColor = null;
            }
            w.g.e.n.p parsedBackground;
            if (backgroundColor == null) {
                parsedBackground = null;
            } else {
                // The string goes through ModuleUtilsKt.toColorInt and then w.g.e.k.n.b; the long
                // is wrapped so that null can still mean no color was configured.
                long backgroundValue = w.g.e.k.n.b(ModuleUtilsKt.toColorInt(backgroundColor, 0, 1));
                parsedBackground = new w.g.e.n.p(backgroundValue);
            }
            long background;
            // Without a configured color the background falls back to the constant w.g.e.n.p.g.
            if (parsedBackground == null) {
                w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
                background = w.g.e.n.p.g;
            } else {
                background = parsedBackground.h;
            }
            ActiveFiltersStackTheme activeFiltersStackTheme2 = this.theme;
            ActiveFilterTheme activeFilter2;
            BorderStyle borderStyle;
            if (activeFiltersStackTheme2 != null && (activeFilter2 = activeFiltersStackTheme2.activeFilter) != null) {
                borderStyle = activeFilter2.borderStyle;
            } else {
                borderStyle = null;
            }
            Number cornerRadius;
            i0_2 shape;
            // intValue truncates the corner radius, so 4.7 becomes 4; without a border style or
            // radius the shape stays null and e0_2.a is passed instead.
            if (borderStyle != null && (cornerRadius = borderStyle.cornerRadius) != null) {
                shape = w.g.b.s0.h.a(cornerRadius.intValue());
            } else {
                shape = null;
            }
            w.g.e.i backgroundModifier = z.h.a.e.d.t.a.q(baseModifier, background, shape == null ? e0_2.a : shape);
            ActiveFiltersStackTheme activeFiltersStackTheme3 = this.theme;
            ActiveFilterTheme activeFilter3;
            BorderStyle borderStyle2;
            if (activeFiltersStackTheme3 != null && (activeFilter3 = activeFiltersStackTheme3.activeFilter) != null) {
                borderStyle2 = activeFilter3.borderStyle;
            } else {
                borderStyle2 = null;
            }
            // The click action captures the list and the index rather than the item, so the
            // element handed to onItemClicked is read when the click happens. The border step
            // receives borderStyle2, which may be null.
            w.g.e.i clickableModifier = w.g.b.p.c(LabelStyles.withBorder(backgroundModifier, borderStyle2), false, null, null, new ItemClickAction(this.onItemClicked, this.items, index), 7);
            ActiveFiltersStackTheme activeFiltersStackTheme4 = this.theme;
            ActiveFilterTheme activeFilter4 = activeFiltersStackTheme4 == null ? null : activeFiltersStackTheme4.activeFilter;
            LabelTheme labelTheme;
            VennPadding padding;
            if (activeFilter4 != null && (labelTheme = activeFilter4.label) != null) {
                padding = labelTheme.padding;
            } else {
                padding = null;
            }
            // Label padding from activeFilter.label.padding is applied after the click step, and a
            // null padding is passed to LabelStyles.withPadding unchanged.
            w.g.e.i rowModifier = LabelStyles.withPadding(clickableModifier, padding);
            List<FilterGroupValueState> list = this.items;
            ActiveFiltersStackTheme activeFiltersStackTheme5 = this.theme;
            composer.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
            w.g.e.q.o measurePolicy = d0_2.a(horizontalArrangement, alignment, composer, 0);
            composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
            w.g.e.w.b density = composer.u(g0_2.e_3);
            w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
            Function0<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
            Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> content = w.g.e.q.k.b(rowModifier);
            // If this check fails, z.h.a.e.d.t.a.x() runs and, should it return, throw null raises
            // a NullPointerException, so nothing below runs.
            if (!(composer.o() instanceof w.g.d.d)) {
                z.h.a.e.d.t.a.x();
                throw null;
            }
            composer.r();
            if (composer.j()) {
                composer.q(factory);
            }
            else {
                composer.z();
            }
            // Each of the three values read above goes to i2.b with its own w.g.e.r.a.a_2
            // constant; the content built from rowModifier is then invoked with a new s1 wrapper
            // and a changed value of 0.
            i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
            i2.b(composer, density, w.g.e.r.a.a_2.d_4);
            i2.b(composer, layoutDirection, w.g.e.r.a.a_2.f);
            s1 updater = new s1<>(composer);
            Integer contentChanged = 0;
            ((w.g.d.k2.b) (Object) content).H(updater, composer, contentChanged);
            composer.d(2058660585);
            composer.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
            // The remove icon and its spacer appear only when the item's canBeRemoved flag is set.
            // Both branches call composer.d with different keys and share the composer.F() after
            // the if.
            if (list.get(index).canBeRemoved) {
                composer.d(-425916413);
                ActiveFilterTheme activeFilter5 = activeFiltersStackTheme5 == null ? null : activeFiltersStackTheme5.activeFilter;
                BorderStyle borderStyle3;
                String borderColor;
                // The icon tint reuses the border color rather than a separate icon color; a
                // missing border style or color falls back to w.g.e.n.p.b.
                if (activeFilter5 != null && (borderStyle3 = activeFilter5.borderStyle) != null) {
                    borderColor = borderStyle3.color;
                } else {
                    borderColor = null;
                }
                w.g.e.n.p parsedTint;
                if (borderColor == null) {
                    parsedTint = null;
                } else {
                    long tintValue = w.g.e.k.n.b(ModuleUtilsKt.toColorInt(borderColor, 0, 1));
                    parsedTint = new w.g.e.n.p(tintValue);
                }
                long tint;
                if (parsedTint == null) {
                    w.g.e.n.p.a colorCompanion2 = w.g.e.n.p.a;
                    tint = w.g.e.n.p.b;
                } else {
                    tint = parsedTint.h;
                }
                w.g.e.i iconModifier = z.a.a.r.x(baseModifier, 6);
                // The icon gets an empty content description and the tint from above, with 440 and
                // 0 as fixed int arguments.
                h1.a(w.g.e.l.f.H(com.lebs.android.R.drawable.out_of_stock_cross_small, composer, 0), "", iconModifier, tint, composer, 440, 0);
                float horizontalPadding = 8;
                float verticalPadding = 0;
                Function1<r0, Unit> inspectorInfo = q0.a_4;
                Function1<r0, Unit> spacerInspectorInfo = q0.a_4;
                // Horizontal 8 and vertical 0 are passed in alternating order to the g0_2
                // constructor, along with true and q0.a_4.
                w.g.b.p0.g0_2 spacerPadding = new w.g.b.p0.g0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding, true, spacerInspectorInfo, null);
                h0_2.a(spacerPadding, composer, 6);
            }
            else {
                composer.d(-425915912);
            }
            composer.F();
            ActiveFilterTheme activeFilterTheme;
            LabelTheme labelTheme2;
            // The label style comes from activeFilter.label; LabelStyles.toTextStyle receives null
            // when any level is missing.
            if (activeFiltersStackTheme5 != null && (activeFilterTheme = activeFiltersStackTheme5.activeFilter) != null) {
                labelTheme2 = activeFilterTheme.label;
            } else {
                labelTheme2 = null;
            }
            w.g.e.u.u textStyle = LabelStyles.toTextStyle(labelTheme2);
            // toLabel throws for value types or sort options it does not map, so an unsupported
            // label stops this item here.
            String label = FilterLabelKt.toLabel(list.get(index).label, composer);
            w.g.e.w.j textAlignCompanion = w.g.e.w.j.a_4;
            a3.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, null, false, 0, null, textStyle, composer, 0, 0, 32766);
            w.g.c.b.a(composer);
            // Every item except the last gets a trailing spacer: with 3 items, indices 0 and 1 get
            // one and index 2 does not.
            if (index != this.items.size() - 1) {
                composer.d(455875414);
                ActiveFiltersStackTheme activeFiltersStackTheme7 = this.theme;
                w.g.e.w.d spacing;
                // When a theme is present, horizontalSpacing is a primitive float, so spacing is
                // never null; only a null theme leads to the width 8 below.
                if (activeFiltersStackTheme7 == null) {
                    spacing = null;
                } else {
                    float horizontalSpacing = activeFiltersStackTheme7.horizontalSpacing;
                    spacing = new w.g.e.w.d(horizontalSpacing);
                }
                // The width (horizontalSpacing, or 8) is the first value after baseModifier, 0
                // fills the other three, and 14 is the last argument.
                h0_2.a(z.a.a.r.z(baseModifier, spacing == null ? 8 : spacing.m, 0.0F, 0.0F, 0.0F, 14), composer, 0);
            }
            else {
                composer.d(455875529);
            }
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
