/*
 * Wraps a product list into a PagedProducts with null for the second argument, using one shared
 * stateless INSTANCE.
 */
package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPageWrapperC<T, R> implements io.reactivex.functions.Function<java.util.List<com.dorravex.model.Product>, com.dorravex.model.PagedProducts> {
    public static final ProductPageWrapperC INSTANCE = new ProductPageWrapperC();

    @Override
    public com.dorravex.model.PagedProducts apply(java.util.List<com.dorravex.model.Product> obj) {
        List<Product> it = (List) obj;
        // Null fails the Kotlin parameter check; an empty list is still wrapped.
        Intrinsics.checkNotNullParameter(it, "it");
        return new PagedProducts(it, null);
    }
}
