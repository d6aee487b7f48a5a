/*
 * Turns each tick of a Long stream into a fresh remote fetch of one fixed product. Each fetched
 * product is also written into the repository's product cache by ProductFetcherConsumer.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

// The emitted Long is ignored; every emission fetches the product again.
public final class ProductFetcher<T, R> implements io.reactivex.functions.Function<Long, io.reactivex.Observable<com.dorravex.model.Product>> {
    public final ProductRepository repository;
    public final String productId;

    public ProductFetcher(ProductRepository repository, String productId) {
        this.repository = repository;
        this.productId = productId;
    }

    @Override
    public io.reactivex.Observable<com.dorravex.model.Product> apply(Long obj) {
        Intrinsics.checkNotNullParameter((Long) obj, "it");
        // doOnNext runs the cache write before each product is passed downstream.
        return this.repository.productEndpoint.getProductById(this.productId).doOnNext(new ProductFetcherConsumer(this));
    }
}
