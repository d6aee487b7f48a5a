/*
 * Builds one row of the filter detail list for a given index. It picks the icon, padding and label
 * styles from the optional FiltersTheme according to whether the item is selected, adds a
 * clickable step that reports the selected group and the item, and hands everything to
 * FilterCheckboxKt.FilterCheckbox with the item's label and selection state. The theme path,
 * detailList then cell then selected or unselected, is null-checked at each level, so a missing
 * level leaves that style null.
 */
package app.filters.ui;

import app.filter.state.FilterGroupState;
import app.filter.state.FilterGroupValueState;
import com.dorravex.model.config.FiltersTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ListCellIconTheme;
import com.dorravex.model.config.theme.brands.ListCellTheme;
import com.dorravex.model.config.theme.brands.ListTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Invoked for each index with (scope, index, composer, changed); scope is not read.
 */
public final class FilterListItem extends Lambda implements Function4 {
    public final FiltersTheme theme;
    public final List<FilterGroupValueState> items;
    public final Function2<FilterGroupState, FilterGroupValueState, Unit> onItemClicked;
    /**
     * Passed unchanged into each click action, so the callback receives the group along with the
     * item.
     */
    public final FilterGroupState selectedGroup;

    public FilterListItem(FiltersTheme filtersTheme, List<FilterGroupValueState> list, Function2<? super FilterGroupState, ? super FilterGroupValueState, Unit> onClick, FilterGroupState filterGroupState) {
        super(4);
        this.theme = filtersTheme;
        this.items = list;
        this.onItemClicked = (Function2<FilterGroupState, FilterGroupValueState, Unit>) onClick;
        this.selectedGroup = filterGroupState;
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
            FiltersTheme filtersTheme = this.theme;
            ListTheme listTheme = filtersTheme == null ? null : filtersTheme.detailList;
            ListCellIconTheme listCellIconTheme = null;
            if (listTheme != null) {
                ListCellTheme listCellTheme = listTheme.cell;
                if (listCellTheme != null) {
                    // Selection decides which cell variant supplies the icon: a selected item
                    // reads cell.selected.icon and an unselected one reads cell.unselected.icon; a
                    // null at any step leaves the icon theme null.
                    if (this.items.get(index).isSelected) {
                        ListCellTheme listCellTheme2 = listCellTheme.selected;
                        if (listCellTheme2 != null) {
                            listCellIconTheme = listCellTheme2.icon;
                        }
                    } else {
                        ListCellTheme listCellTheme3 = listCellTheme.unselected;
                        if (listCellTheme3 != null) {
                            listCellIconTheme = listCellTheme3.icon;
                        }
                    }
                }
            }
            // toLabel throws for unmapped value types, so an unsupported item stops composition
            // here, before the click step is built.
            String label = FilterLabelKt.toLabel(this.items.get(index).label, composer);
            boolean isSelected = this.items.get(index).isSelected;
            int modifierFlags = w.g.e.i.c_3;
            // The click action captures the list and the index, so it reads the item at click
            // time; index must stay valid for that list.
            w.g.e.i clickableModifier = w.g.b.p.c(z.a.a.r.o(w.g.e.i.a.m, 0.0F, 1), false, null, null, new GroupItemClickAction(this.onItemClicked, this.selectedGroup, this.items, index), 7);
            FiltersTheme filtersTheme2 = this.theme;
            ListCellTheme listCellTheme4 = null;
            if (filtersTheme2 != null) {
                ListTheme listTheme2 = filtersTheme2.detailList;
                if (listTheme2 != null) {
                    listCellTheme4 = listTheme2.cell;
                }
            }
            VennPadding padding = null;
            if (listCellTheme4 != null) {
                // selectLabelTheme gets the item's isSelected flag. Its result supplies only the
                // padding here, and it is looked up again below for the text style.
                LabelTheme selectLabelTheme = FiltersSplitViewKt.selectLabelTheme(listCellTheme4, this.items.get(index).isSelected);
                if (selectLabelTheme != null) {
                    padding = selectLabelTheme.padding;
                }
            }
            w.g.e.i paddedModifier = LabelStyles.withPadding(clickableModifier, padding);
            FiltersTheme filtersTheme3 = this.theme;
            ListTheme listTheme3 = filtersTheme3 == null ? null : filtersTheme3.detailList;
            LabelTheme labelTheme = null;
            if (listTheme3 != null) {
                ListCellTheme listCellTheme5 = listTheme3.cell;
                if (listCellTheme5 != null) {
                    labelTheme = FiltersSplitViewKt.selectLabelTheme(listCellTheme5, this.items.get(index).isSelected);
                }
            }
            // The padded modifier, text style, selection, label and icon theme go to
            // FilterCheckbox with fixed int arguments 32768 and 0.
            FilterCheckboxKt.FilterCheckbox(paddedModifier, LabelStyles.toTextStyle(labelTheme), isSelected, label, listCellIconTheme, composer, 32768, 0);
        }
        return Unit.INSTANCE;
    }
}
