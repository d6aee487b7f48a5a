/*
 * An RxJava consumer that receives a product list for a ProductRecommendationsView. It drops the
 * product the view currently shows and every product without an in-stock variation. It then hides
 * the carousel layout when nothing is left and gives the remaining list to the view's product
 * adapter wrapper.
 */
package app.ui.modules;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lebs.android.R;
import com.dorravex.model.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ProductListUpdater implements io.reactivex.functions.Consumer {
    public final ProductRecommendationsView carousel;

    @Override
    public void accept(Object o) {
        // The emitted value must be a List of Product, or the casts fail.
        Iterable products = (List) o;
        Collection otherProducts = new ArrayList();
        Iterator iterator = products.iterator();

        // Leave out the product that is currently shown.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            Product product = (Product) element;
            // When no product is shown, shownId is null, so only products with a null id are
            // dropped.
            Product shownProduct = this.carousel.getProductContext().product;
            if (!Objects.equals(product.id, shownProduct == null ? null : shownProduct.id)) {
                otherProducts.add(element);
            }
        }

        Collection inStockProducts = new ArrayList();
        iterator = otherProducts.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            Product product = (Product) element;
            boolean inStock;
            // A product counts as in stock when it has at least one in-stock variation.
            if (ProductUtilsKt.getFirstVariationInStock(product) != null) {
                inStock = true;
            } else {
                inStock = false;
            }

            if (inStock) {
                inStockProducts.add(element);
            }
        }

        ConstraintLayout carouselLayout = (ConstraintLayout)this.carousel.findViewById(R.id.carouselLayout);
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty result hides the carousel.
        carouselLayout.setVisibility(((List)inStockProducts).isEmpty() ? 8 : 0);
        // The filtered list is passed on even when empty, clearing any earlier products.
        this.carousel.getProductAdapterWrapper().setProducts((List)inStockProducts);
    }

    public ProductListUpdater(ProductRecommendationsView carousel) {
        this.carousel = carousel;
    }
}
