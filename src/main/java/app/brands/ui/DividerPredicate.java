/*
 * Decides, for SectionDividerDecoration, whether a divider goes under a row by reading both
 * positions from the adapter's current list. When both positions are equal, as for the last row,
 * nextRow is the row itself, so an item row gets no divider.
 */
package app.brands.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DividerPredicate extends Lambda<Boolean> implements Function2<Integer, Integer, Boolean> {
    public final BrandsAdapter adapter;

    public DividerPredicate(BrandsAdapter brandsAdapter) {
        super(2);
        this.adapter = brandsAdapter;
    }

    // True when an item row is directly followed by a section row
    @Override
    public Boolean invoke(Integer position, Integer nextPosition) {
        BrandListRow row = (BrandListRow) this.adapter.getCurrentList().get(position.intValue());
        BrandListRow nextRow = (BrandListRow) this.adapter.getCurrentList().get(nextPosition.intValue());
        return row instanceof BrandListRow.ItemRow && nextRow instanceof BrandListRow.SectionRow;
    }
}
