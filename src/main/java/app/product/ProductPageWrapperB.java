/*
 * Shared stateless function turning a product list into a PagedProducts, leaving its second
 * constructor argument null.
 */
package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPageWrapperB<T, R> implements io.reactivex.functions.Function<java.util.List<com.dorravex.model.Product>, com.dorravex.model.PagedProducts> {
    public static final ProductPageWrapperB INSTANCE = new ProductPageWrapperB();

    @Override
    public com.dorravex.model.PagedProducts apply(java.util.List<com.dorravex.model.Product> obj) {
        List<Product> it = (List) obj;
        // Rejects a null list via the Kotlin check; any other list, empty included, is wrapped.
        Intrinsics.checkNotNullParameter(it, "it");
        return new PagedProducts(it, null);
    }
}
