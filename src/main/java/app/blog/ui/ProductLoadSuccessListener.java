/*
 * Opens a loaded product by id through the fragment's router, then hides the loading indicator.
 */
package app.blog.ui;

import app.ui.ProductActionListener;
import com.dorravex.model.Product;

import io.reactivex.functions.Consumer;

public final class ProductLoadSuccessListener implements Consumer<Product> {
    public final BlogPostFragment host;

    public ProductLoadSuccessListener(BlogPostFragment blogPostFragment) {
        this.host = blogPostFragment;
    }

    @Override
    public void accept(Product product) {
        // 2 is the default-argument mask: bit 1 makes the bridge use the declared default instead
        // of the false passed here.
        ProductActionListener.Defaults.onItemSelected(this.host.getRouter(), product.id, false, 2, null);
        this.host.setLoadingVisible(false);
    }
}
