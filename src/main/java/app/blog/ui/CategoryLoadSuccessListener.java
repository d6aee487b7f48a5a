package app.blog.ui;

import app.homepage.Navigator;
import com.dorravex.model.Category;

import c0.d.v.e;

public final class CategoryLoadSuccessListener implements e<Category> {
    public final BlogPostFragment host;

    public CategoryLoadSuccessListener(BlogPostFragment blogPostFragment) {
        this.host = blogPostFragment;
    }

    @Override
    public void a(Category category) {
        Category category2 = category;
        // Mask 6 marks the last two arguments as omitted, so their defaults apply instead of null
        // and false.
        Navigator.pushProductsWithCategoryId$default(this.host.getRouter(), category2.id, null, false, 6);
        this.host.setLoadingVisible(false);
    }
}
