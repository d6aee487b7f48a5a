/*
 * Serves single products by id or handle. Each call first emits a copy from the ProductRepository2
 * cache when one is found, then the remote result, which is also written back into that cache.
 * distinctUntilChanged drops a remote product equal to the one just emitted.
 */
package app.product;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

public final class ProductRepository {
    public final ProductRepository2 productsService;
    public final ProductEndpoint productEndpoint;

    public final Observable<Product> getProductById(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        // doOnNext stores each remote product in the cache before it reaches the subscriber.
        Observable<Product> observable = this.productEndpoint.getProductById(productId).doOnNext(new Consumer<Product>() {
            @Override
            public void accept(Product t) {
                Product it = (Product) t;
                ProductRepository.this.productsService.addProducts(kotlin.collections.CollectionsKt.listOf(it));
            }
        });
        // The cache is read when this method is called, not at subscription, so a product cached
        // later is not picked up by this Observable.
        Product cachedProduct = this.productsService.findProductById(productId);
        if (cachedProduct != null) {
            // startWith makes the cached copy come first, ahead of the network result.
            observable = observable.startWith(cachedProduct);
        }
        // e.g. cached P followed by a fetched product equal to P emits P once; a changed fetch
        // emits both.
        Observable<Product> cached = observable.distinctUntilChanged();
        return cached;
    }

    public final Observable<Product> getProductByHandle(String handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Observable<Product> observable = this.productEndpoint.getProductByHandle(handle).doOnNext(new Consumer<Product>() {
            @Override
            public void accept(Product t) {
                Product it = (Product) t;
                ProductRepository.this.productsService.addProducts(kotlin.collections.CollectionsKt.listOf(it));
            }
        });
        // The handle lookup scans the cache with ProductHandleFilter, the URL-based
        // case-insensitive match.
        Product cachedProduct = this.productsService.findProduct(new ProductHandleFilter(this.productsService, handle));
        if (cachedProduct != null) {
            observable = observable.startWith(cachedProduct);
        }
        Observable<Product> cached = observable.distinctUntilChanged();
        return cached;
    }

    public ProductRepository(ProductRepository2 productsService, ProductEndpoint productEndpoint) {
        Intrinsics.checkNotNullParameter(productsService, "productsService");
        Intrinsics.checkNotNullParameter(productEndpoint, "productEndpoint");
        this.productsService = productsService;
        this.productEndpoint = productEndpoint;
    }

    // The name the product list uses for getProductById.
    public final Observable<Product> fetchProduct(String productId) {
        return getProductById(productId);
    }
}
