/*
 * Flattens the cached pages of a feed into one product list in page order. When there is nothing
 * to show yet but more may come, it also asks the repository to load the request.
 */
package app.product;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductPagesMerger<T, R> implements io.reactivex.functions.Function<java.util.List<ProductRepository2.ProductPage>, java.util.List<com.dorravex.model.Product>> {
    public final ProductRepository2 productsService;
    public final FeedRequest request;

    public ProductPagesMerger(ProductRepository2 productRepository2, FeedRequest feedRequest) {
        this.productsService = productRepository2;
        this.request = feedRequest;
    }

    @Override
    public java.util.List<com.dorravex.model.Product> apply(java.util.List<ProductRepository2.ProductPage> obj) {
        List pages = (List) obj;
        Intrinsics.checkNotNullParameter(pages, "pages");
        // Sizes the buffer from the page count, or 10 when the input is not a Collection.
        ArrayList mergedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pages, 10));
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            mergedList.add(((ProductRepository2.ProductPage) it.next()).getProducts());
        }
        // Flattening keeps page order, so products of earlier pages come first.
        List mergedProducts = CollectionsKt.flatten(mergedList);
        if (!pages.isEmpty()) {
            if (!mergedProducts.isEmpty()) {
                return mergedProducts;
            }
            // e.g. one empty page with cursor c: merged is empty and the cursor is non-null, so
            // load runs and an empty list is returned; the same page with a null cursor returns
            // empty without loading.
            ProductRepository2.ProductPage lastPage = (ProductRepository2.ProductPage) CollectionsKt.lastOrNull(pages);
            if ((lastPage != null ? lastPage.getNextPageCursor() : null) == null) {
                return mergedProducts;
            }
        }
        // No pages yet, or only empty pages while the last one still has a cursor: load more.
        this.productsService.load(this.request);
        return mergedProducts;
    }
}
