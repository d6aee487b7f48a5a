package app.brands;

import e0.w.b.l;
import e0.w.c.j;

/**
 * Marks the adapter positions that hold header rows, using the adapter's own type numbering.
 */
public final class HeaderPositionPredicate extends j implements l {
    public final BrandsFragment fragment;

    public HeaderPositionPredicate(BrandsFragment brandsFragment) {
        super(1);
        this.fragment = brandsFragment;
    }

    // Header rows use view type 2
    @Override
    public Object invoke(Object o) {
        int position = ((Number) o).intValue();
        return this.fragment.adapter.getItemViewType(position) == 2;
    }
}
