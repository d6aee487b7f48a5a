/*
 * Opens a loaded category by id through the fragment's router, then hides the loading indicator.
 */
package app.blog.ui;

import app.homepage.Navigator;
import com.dorravex.model.Category;

import io.reactivex.functions.Consumer;

public final class CategoryLoadSuccessListener implements Consumer<Category> {
    public final BlogPostFragment host;

    public CategoryLoadSuccessListener(BlogPostFragment blogPostFragment) {
        this.host = blogPostFragment;
    }

    @Override
    public void accept(Category category) {
        Category category2 = category;
        // 6 is the default-argument mask: bits 1 and 2 make the bridge use the declared defaults
        // for the last two parameters.
        Navigator.openCategory$default(this.host.getRouter(), category2.id, null, false, 6);
        this.host.setLoadingVisible(false);
    }
}
