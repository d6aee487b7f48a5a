/*
 * Pairs each saved bookmark with the resolved product that has the same id, and produces the list
 * that BookmarkProductsLoader emits. The output follows the bookmarks' order, not the products'
 * order. It holds one entry for each matched bookmark, so two bookmarks for the same product both
 * appear.
 */
package app.bookmarks.ui;

import com.dorravex.model.Product;

import app.product.config.Bookmark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookmarkProductMatcher implements io.reactivex.functions.Function {
    public final List<Bookmark> bookmarks;
    public final BookmarkProductsLoader loader;

    public BookmarkProductMatcher(List<Bookmark> list, BookmarkProductsLoader bookmarkProductsLoader) {
        this.bookmarks = list;
        this.loader = bookmarkProductsLoader;
    }

    @Override
    public Object apply(Object o) {
        List<Product> list = (List<Product>) o;
        ProductBookmark productBookmark;
        Product product;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "products");
        List<Bookmark> bookmarkList = this.bookmarks;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bookmarkList, "bookmarks");
        BookmarkProductsLoader bookmarkProductsLoader = this.loader;
        ArrayList<ProductBookmark> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bookmarkList, 10));
        // Each bookmark scans the product list linearly, so the work grows as bookmarks times
        // products; the first product with an equal id wins.
        for (Bookmark bookmark : bookmarkList) {
            Iterator<Product> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    product = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(bookmark.productId, product.id)) {
                        break;
                    }
                } else {
                    product = null;
                    break;
                }
            }
            Product matchedProduct = product;
            // Bookmarks whose product no longer resolves are removed from the store
            if (matchedProduct == null) {
                bookmarkProductsLoader.bookmarkRepository.updateSaved(false, bookmark.productId, bookmark.variationId);
                // A null placeholder keeps every bookmark producing one element, and filterNotNull
                // below drops it.
                productBookmark = null;
            } else {
                productBookmark = new ProductBookmark(matchedProduct, bookmark.variationId);
            }
            arrayList.add(productBookmark);
        }
        // Example: bookmarks A, B and C where only A and C resolve give [A, C], each with its
        // variation id, after B's removal has been requested.
        return kotlin.collections.CollectionsKt.filterNotNull(arrayList);
    }
}
