package app.product.row;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e0.w.b.q;
import app.product2.Orientation;

/**
 * Adds spacing below every item, and on the trailing side when the predicate agrees.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final q<RecyclerView, Boolean, View, Boolean> shouldAddSpacer;

    public SpacingDecoration(int spacing2, q<? super RecyclerView, ? super Boolean, ? super View, Boolean> shouldAddSpacer2) {
        z.f.x0.f0.d.g.k(shouldAddSpacer2, "shouldAddSpacer");
        this.spacing = spacing2;
        this.shouldAddSpacer = (q) shouldAddSpacer2;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        z.f.x0.f0.d.g.k(outRect, "outRect");
        z.f.x0.f0.d.g.k(state, "state");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof ProductListAdapter)) {
            adapter = null;
        }
        ProductListAdapter productListAdapter = (ProductListAdapter) adapter;
        Boolean bool = null;
        if (productListAdapter != null) {
            Orientation orientation = productListAdapter.orientation;
            // The predicate is told the list is vertical only for a ProductListAdapter in VERTICAL
            // orientation. Any other adapter counts as not vertical.
            bool = orientation != null ? Boolean.valueOf(orientation.equals(Orientation.VERTICAL)) : null;
        }
        Context context = recyclerView.getContext();
        z.f.x0.f0.d.g.j(context, "parent.context");
        Resources resources = context.getResources();
        z.f.x0.f0.d.g.j(resources, "parent.context.resources");
        Configuration configuration = resources.getConfiguration();
        z.f.x0.f0.d.g.j(configuration, "parent.context.resources.configuration");
        boolean isLeftToRight = configuration.getLayoutDirection() == 0;
        boolean shouldAddSpacing = this.shouldAddSpacer.H(recyclerView, z.f.x0.f0.d.g.f(bool, Boolean.TRUE), view).booleanValue();
        int spacing = this.spacing;
        if (shouldAddSpacing) {
            // The side spacer goes on the right in left-to-right layouts and on the left
            // otherwise.
            if (isLeftToRight) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
        // Bottom spacing applies to every item, the last one included.
        outRect.bottom = spacing;
    }
}
