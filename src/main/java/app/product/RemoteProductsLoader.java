/*
 * Hands a list of product ids to ProductRepository2.resolveProducts and returns its product-list
 * Observable, for use as an RxJava mapping function.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RemoteProductsLoader<T, R> implements io.reactivex.functions.Function<java.util.List<String>, io.reactivex.Observable<java.util.List<com.dorravex.model.Product>>> {
    public final ProductRepository2 productsService;

    public RemoteProductsLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public io.reactivex.Observable<java.util.List<com.dorravex.model.Product>> apply(java.util.List<String> obj) {
        List it = (List) obj;
        // Fails fast on a null list; ids are forwarded in the order given.
        Intrinsics.checkNotNullParameter(it, "it");
        return productsService.resolveProducts(it);
    }
}
