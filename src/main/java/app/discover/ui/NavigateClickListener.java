/*
 * Opens the category set by discoverMoreNewInCategoryId in the app config when tapped.
 */
package app.discover.ui;

import android.view.View;

import app.homepage.Navigator;

public final class NavigateClickListener implements View.OnClickListener {
    public final CategoriesFragment host;

    public final String categoryId;

    public NavigateClickListener(CategoriesFragment host, String categoryId) {
        this.host = host;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View view) {
        // The stored categoryId goes in the slot that the other listeners fill with a title.
        Navigator.openCategory$default(
                this.host.getRouter(),
                this.host.getAppConfig().getInfo().discoverMoreNewInCategoryId,
                this.categoryId,
                false,
                4);
    }
}
