/*
 * Renders one cell of the group list. O receives the item index, derives a text style and padding
 * from the masterList cell theme for that group's selected state, and shows the group's name
 * through a3.b. The modifier chain adds a GroupClickAction for the index, then a border of value 2
 * in #C4C4C4 drawn by GroupBorderDrawer, then the padding.
 */
package app.filters.ui;

import com.dorravex.model.config.FiltersTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ListCellTheme;
import com.dorravex.model.config.theme.brands.ListTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import java.util.List;

import app.filter.state.FilterGroupState;
import app.ui.util.ColorKt;
import w.g.c.a3;

public final class GroupItemContent extends e0.w.c.j implements e0.w.b.r {
    public final FiltersTheme filtersTheme;
    public final List<FilterGroupState> groups;
    public final e0.w.b.l<FilterGroupState, e0.r> onGroupClicked;

    public GroupItemContent(FiltersTheme filtersTheme, List<FilterGroupState> groups, e0.w.b.l<? super FilterGroupState, e0.r> onGroupClicked) {
        super(4);
        this.filtersTheme = filtersTheme;
        this.groups = groups;
        this.onGroupClicked = (e0.w.b.l<FilterGroupState, e0.r>) onGroupClicked;
    }

    @Override
    public Object O(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        w.g.b.q0.l itemScope = (w.g.b.q0.l) itemScopeArg;
        // indexArg is the position within groups; each lookup below uses it, and composer.g(index)
        // feeds the flag bits.
        int intValue = ((Number) indexArg).intValue();
        w.g.d.g composer = (w.g.d.g) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // If mask 14 is empty, bit 4 or 2 is added from composer.g(index), then 48 is ORed in, and
        // the skip test needs the result masked by 731 to equal 146. For example, changed 128 with
        // g false gives 178, and 178 & 731 = 146, so t() runs if n() is true. Changed 0 gives 50 &
        // 731 = 18, which renders.
        if (((((intValue2 & 14) == 0 ? intValue2 | (composer.g(intValue) ? 4 : 2) : intValue2) | 48) & 731 ^ 146) == 0
                && composer.n()) {
            composer.t();
        } else {
            FiltersTheme filtersTheme = this.filtersTheme;
            VennPadding padding = null;
            LabelTheme labelTheme = null;
            // A null filtersTheme, masterList, cell or cell state leaves labelTheme null, and that
            // null goes to LabelStyles.toTextStyle.
            ListTheme listTheme = filtersTheme == null ? null : filtersTheme.masterList;
            ListCellTheme cellTheme;
            if (!(listTheme == null || (cellTheme = listTheme.cell) == null)) {
                labelTheme = FiltersSplitViewKt.labelTheme(cellTheme, this.groups.get(intValue).selected);
            }

            w.g.e.u.u textStyle = LabelStyles.toTextStyle(labelTheme);
            int modifierFlag = w.g.e.i.c_3;
            w.g.e.i clickable = w.g.b.p.c(z.a.a.r.n(w.g.e.i.a.m, 0.3f), false, null, null, new GroupClickAction(this.onGroupClicked, this.groups, intValue), 7);
            w.g.e.i bordered = w.g.b.d.a(clickable, 2, w.g.e.k.n.b(ColorKt.parseColor("#C4C4C4", 0, 1)), new w.g.b.s0.e(new GroupBorderDrawer(this.groups, intValue)));
            // The same theme chain is walked again to get the padding; a null at any step leaves
            // padding null for LabelStyles.withPadding.
            FiltersTheme filtersTheme2 = this.filtersTheme;
            ListTheme listTheme2 = filtersTheme2 == null ? null : filtersTheme2.masterList;
            ListCellTheme cellTheme2 = listTheme2 == null ? null : listTheme2.cell;
            if (cellTheme2 != null) {
                LabelTheme labelTheme2 = FiltersSplitViewKt.labelTheme(cellTheme2, this.groups.get(intValue).selected);
                if (labelTheme2 != null) {
                    padding = labelTheme2.padding;
                }
            }
            w.g.e.i padded = LabelStyles.withPadding(bordered, padding);
            // The shown text is the name of the group at index, drawn with the textStyle and
            // padded modifier built above.
            String str = this.groups.get(intValue).name;
            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
            w.g.e.w.j textAlignCompanion = w.g.e.w.j.a_4;
            a3.b(str, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, null, false, 0, null, textStyle, composer, 0, 0, 32764);
        }
        return kotlin.Unit.INSTANCE;
    }
}
