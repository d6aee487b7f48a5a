/*
 * Turns the saved-bookmark store into a live list of products, each with its chosen variation. The
 * store supplies the bookmark list and its change signal, and the product repository resolves ids.
 * BookmarkProductMatcher then joins the two and prunes bookmarks that no longer resolve.
 */
package app.bookmarks.ui;

import app.product.ProductRepository2;
import app.product.config.Bookmark;
import app.saved.ProductIdStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookmarkProductsLoader {
    public final ProductIdStore bookmarkRepository;
    public final ProductRepository2 productsService;

    /**
     * Every emission from changes reloads the whole saved list, then resolves all its product ids
     * at once; a newer list replaces a lookup still running. BookmarkProductMatcher pairs the results
     * back to bookmarks.
     */
    public final io.reactivex.Observable<List<ProductBookmark>> loadBookmarks() {
        // startWith supplies one trigger on subscribe, so the list loads at once instead of
        // waiting for the first change. Mapping changes to Unit gives both kinds of trigger the
        // same type.
        return this.bookmarkRepository.changes.map(BookmarkLoaderMapper.instance).startWith(kotlin.Unit.INSTANCE).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) o, "it");
                // subscribeOn below moves the subscription, and so this first read, to the io
                // scheduler; later reads run on whichever thread delivers each change.
                return BookmarkProductsLoader.this.bookmarkRepository.getSavedProducts();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).switchMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                List<Bookmark> list = (List<Bookmark>) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "bookmarks");
                // Ids are collected in bookmark order, with duplicates kept.
                ArrayList<String> productIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<Bookmark> it = list.iterator();
                while (it.hasNext()) {
                    productIds.add(it.next().productId);
                }
                return BookmarkProductsLoader.this.productsService.resolveProducts(productIds).map(new BookmarkProductMatcher(list, BookmarkProductsLoader.this));
            }
        });
    }

    public BookmarkProductsLoader(ProductIdStore productIdStore, ProductRepository2 productRepository2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productIdStore, "bookmarkRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productRepository2, "productsService");
        this.bookmarkRepository = productIdStore;
        this.productsService = productRepository2;
    }
}
