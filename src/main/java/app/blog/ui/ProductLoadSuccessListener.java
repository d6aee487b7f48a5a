package app.blog.ui;

import app.ui.ProductActionListener;
import com.dorravex.model.Product;

import c0.d.v.e;

public final class ProductLoadSuccessListener implements e<Product> {
    public final BlogPostFragment host;

    public ProductLoadSuccessListener(BlogPostFragment blogPostFragment) {
        this.host = blogPostFragment;
    }

    @Override
    public void a(Product product) {
        // Mask 2 marks the boolean as omitted, so its default applies instead of false.
        ProductActionListener.Defaults.openProduct$default(this.host.getRouter(), product.id, false, 2, null);
        this.host.setLoadingVisible(false);
    }
}
