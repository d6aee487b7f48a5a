/*
 * Wraps a list of products as a PagedProducts whose second argument is null, through the shared
 * stateless INSTANCE.
 */
package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPageWrapperAlt<T, R> implements io.reactivex.functions.Function<java.util.List<com.dorravex.model.Product>, com.dorravex.model.PagedProducts> {
    public static final ProductPageWrapperAlt INSTANCE = new ProductPageWrapperAlt();

    @Override
    public com.dorravex.model.PagedProducts apply(java.util.List<com.dorravex.model.Product> obj) {
        List<Product> it = (List) obj;
        // Null input is rejected by the Kotlin check; an empty list is still wrapped.
        Intrinsics.checkNotNullParameter(it, "it");
        return new PagedProducts(it, null);
    }
}
