/*
 * Side effect for ProductFetcher: each received product is stored, as a one-element list, in the
 * cache of the fetcher's repository.
 */
package app.product;

import io.reactivex.functions.Consumer;
import com.dorravex.model.Product;

public final class ProductFetcherConsumer<T> implements Consumer {
    public final ProductFetcher fetcher;

    public ProductFetcherConsumer(ProductFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void accept(Object t) {
        Product it = (Product) t;
        ProductFetcher fetcher = this.fetcher;
        fetcher.repository.productsService.addProducts(kotlin.collections.CollectionsKt.listOf(it));
    }
}
