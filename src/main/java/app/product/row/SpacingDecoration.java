/*
 * Adds spacing between list items: every item gets spacing below it, and items the predicate
 * accepts also get it on their trailing side. The predicate receives the list, whether its
 * ProductListAdapter is vertical, and the item view.
 */
package app.product.row;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import app.product2.Orientation;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final Function3<RecyclerView, Boolean, View, Boolean> shouldAddSpacer;

    public SpacingDecoration(int spacing2, Function3<? super RecyclerView, ? super Boolean, ? super View, Boolean> shouldAddSpacer2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shouldAddSpacer2, "shouldAddSpacer");
        this.spacing = spacing2;
        this.shouldAddSpacer = (Function3) shouldAddSpacer2;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof ProductListAdapter)) {
            adapter = null;
        }
        ProductListAdapter productListAdapter = (ProductListAdapter) adapter;
        Boolean bool = null;
        // Any adapter that is not a ProductListAdapter, or no adapter at all, leaves bool null,
        // and the predicate then receives false.
        if (productListAdapter != null) {
            Orientation orientation = productListAdapter.orientation;
            bool = orientation != null ? Boolean.valueOf(orientation.equals(Orientation.VERTICAL)) : null;
        }
        Context context = recyclerView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "parent.context.resources");
        Configuration configuration = resources.getConfiguration();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "parent.context.resources.configuration");
        // Layout direction 0 is left-to-right, so any other value is handled as right-to-left.
        boolean isLeftToRight = configuration.getLayoutDirection() == 0;
        boolean shouldAddSpacing = this.shouldAddSpacer.invoke(recyclerView, kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE), view).booleanValue();
        int spacing = this.spacing;
        // The trailing side follows reading direction. For example, with SpacingPredicate in a
        // vertical left-to-right list, the item at position 2 gets spacing on its right and the
        // item at position 3 gets none there.
        if (shouldAddSpacing) {
            if (isLeftToRight) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
        // Bottom spacing is applied to every item, whatever the predicate returns.
        outRect.bottom = spacing;
    }
}
