/*
 * Factory that, given a RecyclerView, builds a StickyHeaderDecoration tied to the fragment's
 * fast-scroller view.
 */
package app.brands.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FastScrollerProvider extends Lambda<RecyclerView.ItemDecoration> implements Function1<RecyclerView, RecyclerView.ItemDecoration> {
    public final BrandsFragment fragment;

    @Override
    public RecyclerView.ItemDecoration invoke(RecyclerView o) {
        RecyclerView recyclerView = (RecyclerView) o;
        Intrinsics.checkNotNullParameter(recyclerView, "it");
        BrandsFastScrollerView fastScroller = this.fragment.getFastScroller();
        // A null scroller raises an uninitialized-property error naming fastScroller; the throw
        // after it is never reached.
        if (fastScroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastScroller");
            throw null;
        }
        // Each call builds a new decoration, and the scroller is read from the fragment on every
        // call rather than kept.
        return new StickyHeaderDecoration(recyclerView, fastScroller);
    }

    public FastScrollerProvider(@NotNull BrandsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
