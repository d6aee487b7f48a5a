/*
 * Opens the category listing for a row, reading the row's id and title through its getters at tap
 * time.
 */
package app.discover.ui;

import android.view.View;

import app.homepage.Navigator;

import com.dorravex.android.ui.discover.CategoryRowView;

public final class CategoryRowClickListener implements View.OnClickListener {
    public final CategoryRowView rowView;

    public CategoryRowClickListener(CategoryRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void onClick(View view) {
        Navigator navigator = this.rowView.getRouter();
        // Because the getters run on each click, a row whose id or title changes after
        // construction opens the current values.
        Navigator.openCategory$default(navigator, this.rowView.getCategoryId(), this.rowView.getCategoryTitle(), false, 4);
    }
}
