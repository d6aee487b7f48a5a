/*
 * Answers, for an adapter position, whether the fragment's brand list shows a header row there, by
 * asking the adapter for that position's view type.
 */
package app.brands;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderPositionPredicate extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public final BrandsFragment fragment;

    public HeaderPositionPredicate(BrandsFragment brandsFragment) {
        super(1);
        this.fragment = brandsFragment;
    }

    // Header rows use view type 2
    @Override
    public Boolean invoke(Integer o) {
        int position = ((Number) o).intValue();
        return this.fragment.adapter.getItemViewType(position) == 2;
    }
}
