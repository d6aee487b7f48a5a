/*
 * Filters products loaded for a recommendation carousel before showing them. Products whose id
 * equals the id of the product held by the carousel are dropped first. Of the rest, only those for
 * which getFirstVariationInStock returns a value are kept. The carousel layout is hidden when none
 * are left, and the adapter wrapper is updated with the kept list either way.
 */
package app.ui.modules;

import com.lebs.android.R;
import com.dorravex.model.Product;

import java.util.ArrayList;
import java.util.List;

public final class ProductCarouselConsumer implements io.reactivex.functions.Consumer {
    public final ProductRecommendationsView carousel;

    @Override
    public void accept(Object result) {
        List products = (List) result;
        ProductRecommendationsView carousel = this.carousel;

        // Leave out the product currently shown
        ArrayList<Product> otherProducts = new ArrayList<>();
        for (Object item : products) {
            Product product = (Product) item;
            String productId = product.id;
            // Read on every item; when the holder has no product, the comparison is with null, so
            // only products with a null id are dropped.
            Product currentProduct = carousel.getProductContext().product;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(productId, currentProduct != null ? currentProduct.id : null)) {
                otherProducts.add(product);
            }
        }

        ArrayList<Product> inStockProducts = new ArrayList<>();
        for (Product product : otherProducts) {
            // A null result from getFirstVariationInStock drops the product; any other result
            // keeps it.
            if (ProductUtilsKt.getFirstVariationInStock(product) != null) {
                inStockProducts.add(product);
            }
        }

        // 8 is View.GONE and 0 is View.VISIBLE, so an empty list removes the layout from view and
        // from layout space.
        this.carousel.findViewById(R.id.carouselLayout).setVisibility(inStockProducts.isEmpty() ? 8 : 0);
        // The adapter is updated even when empty, so old products do not remain in it while the
        // layout is hidden.
        this.carousel.getProductAdapterWrapper().update(inStockProducts);
    }

    public ProductCarouselConsumer(ProductRecommendationsView carousel) {
        this.carousel = carousel;
    }
}
