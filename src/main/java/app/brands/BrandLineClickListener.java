/*
 * Handles a tap on a brand row by asking the row's router to open the category whose id is on the
 * row's current menu item.
 */
package app.brands;

import android.view.View;

import com.dorravex.android.ui.brands.BrandLineItemView;

import app.homepage.Navigator;

public final class BrandLineClickListener implements View.OnClickListener {
    public final BrandLineItemView lineItemView;

    public BrandLineClickListener(BrandLineItemView brandLineItemView) {
        this.lineItemView = brandLineItemView;
    }

    @Override
    public final void onClick(View view) {
        // The item is read at click time, so a recycled row opens whatever item was bound to it
        // last.
        Navigator.openCategory$default(this.lineItemView.getRouter(), this.lineItemView.getCategoryMenuItem().id, null, false, 6);
    }
}
