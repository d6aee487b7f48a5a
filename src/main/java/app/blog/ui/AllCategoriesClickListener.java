/*
 * Opens the all-categories blog listing on click by pushing a BlogCategoryFragment for the fixed
 * id BLOG_CATEGORY_ALL through the categories view's router.
 */
package app.blog.ui;

import android.view.View;

import app.homepage.Navigator;
import com.dorravex.android.ui.blog.BlogCategoriesView;

import java.util.Objects;

public final class AllCategoriesClickListener implements View.OnClickListener {
    public final BlogCategoriesView view;

    public AllCategoriesClickListener(BlogCategoriesView blogCategoriesView) {
        this.view = blogCategoriesView;
    }

    @Override
    public void onClick(View view2) {
        Navigator router = this.view.getRouter();
        // Throws if the view has no router, before any fragment is created.
        Objects.requireNonNull(router);
        router.pushFragment(BlogCategoryFragment.newInstance("BLOG_CATEGORY_ALL"));
    }
}
