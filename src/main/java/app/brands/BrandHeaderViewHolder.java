/*
 * Holds one header row of the brand list, looking up its header view once at construction so that
 * binding can set its text without searching again.
 */
package app.brands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.brands.BrandHeaderItemView;

import kotlin.jvm.internal.Intrinsics;

public final class BrandHeaderViewHolder extends RecyclerView.ViewHolder {
    public final BrandHeaderItemView headerItemView;

    public BrandHeaderViewHolder(View view) {
        super(view);
        // The lookup must succeed: a layout without this id makes the null check throw.
        View findViewById = view.findViewById(R.id.brandHeaderItemView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.brandHeaderItemView)");
        this.headerItemView = (BrandHeaderItemView) findViewById;
    }
}
