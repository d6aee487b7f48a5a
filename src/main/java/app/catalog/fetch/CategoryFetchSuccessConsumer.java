/*
 * Takes a fetched Category, opens it by id through the fragment's router, and then hides the
 * loading indicator.
 */
package app.catalog.fetch;

import com.dorravex.model.Category;

import app.homepage.Navigator;

public final class CategoryFetchSuccessConsumer implements io.reactivex.functions.Consumer<Object> {
    public final WebViewFragment fragment;

    public CategoryFetchSuccessConsumer(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void accept(Object o) {
        Category category = (Category) o;
        // Navigation is started before the loader is hidden.
        Navigator.openCategory$default(this.fragment.getRouter(), category.id, null, false, 6);
        this.fragment.setLoadingVisible(false);
    }
}
