/*
 * Stateless function that wraps a product list in a PagedProducts with null as the second
 * constructor argument; the one INSTANCE is shared.
 */
package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPageWrapper<T, R> implements io.reactivex.functions.Function<java.util.List<com.dorravex.model.Product>, com.dorravex.model.PagedProducts> {
    public static final ProductPageWrapper INSTANCE = new ProductPageWrapper();

    @Override
    public com.dorravex.model.PagedProducts apply(java.util.List<com.dorravex.model.Product> obj) {
        List<Product> it = (List) obj;
        // A null list fails the Kotlin null check instead of being wrapped.
        Intrinsics.checkNotNullParameter(it, "it");
        return new PagedProducts(it, null);
    }
}
