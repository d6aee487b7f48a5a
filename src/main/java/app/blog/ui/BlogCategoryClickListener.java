/*
 * Opens one blog category on click by pushing a BlogCategoryFragment for the bound category's id
 * through the categories view's router.
 */
package app.blog.ui;

import android.view.View;

import app.homepage.Navigator;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.model.BlogCategory;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BlogCategoryClickListener implements View.OnClickListener {
    public final BlogCategory category;
    public final BlogCategoriesView view;

    public BlogCategoryClickListener(BlogCategoriesView blogCategoriesView, BlogCategory blogCategory) {
        this.view = blogCategoriesView;
        this.category = blogCategory;
    }

    @Override
    public void onClick(View view2) {
        Navigator router = this.view.getRouter();
        String str = this.category.id;
        // The router is checked before the id, so a missing router throws first; a null id then
        // fails the Kotlin null check under the name blogCategoryId instead of reaching
        // newInstance.
        Objects.requireNonNull(router);
        Intrinsics.checkNotNullParameter(str, "blogCategoryId");
        router.pushFragment(BlogCategoryFragment.newInstance(str));
    }
}
