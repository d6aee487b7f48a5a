/*
 * Adapts a list of product ids into the repository's resolveProducts stream, as an RxJava Function
 * whose Observable result fits flatMap-style operators.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CachedProductsLoader<T, R> implements io.reactivex.functions.Function<java.util.List<String>, io.reactivex.Observable<java.util.List<com.dorravex.model.Product>>> {
    public final ProductRepository2 productsService;

    public CachedProductsLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public io.reactivex.Observable<java.util.List<com.dorravex.model.Product>> apply(java.util.List<String> obj) {
        List it = (List) obj;
        // A null id list fails the Kotlin null check here, before the repository is called.
        Intrinsics.checkNotNullParameter(it, "it");
        return this.productsService.resolveProducts(it);
    }
}
