/*
 * Maps a list of product ids to the repository's resolveProducts Observable, shaped as an RxJava
 * Function for flatMap-style chaining.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductsPageLoader<T, R> implements io.reactivex.functions.Function<java.util.List<String>, io.reactivex.Observable<java.util.List<com.dorravex.model.Product>>> {
    public final ProductRepository2 productsService;

    public ProductsPageLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public io.reactivex.Observable<java.util.List<com.dorravex.model.Product>> apply(java.util.List<String> obj) {
        List it = (List) obj;
        // Only null-checks the list; an empty list is passed on to resolveProducts unchanged.
        Intrinsics.checkNotNullParameter(it, "it");
        return productsService.resolveProducts(it);
    }
}
