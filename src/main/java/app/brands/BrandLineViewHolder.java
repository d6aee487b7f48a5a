/*
 * Holds one brand row of the list and caches its line view so the adapter can bind a menu item to
 * it without a fresh lookup.
 */
package app.brands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.brands.BrandLineItemView;

import kotlin.jvm.internal.Intrinsics;

public final class BrandLineViewHolder extends RecyclerView.ViewHolder {
    public final BrandLineItemView lineItemView;

    public BrandLineViewHolder(View view) {
        super(view);
        // Throws at construction if the inflated layout lacks this view id.
        View findViewById = view.findViewById(R.id.brandLineItemView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.brandLineItemView)");
        this.lineItemView = (BrandLineItemView) findViewById;
    }
}
