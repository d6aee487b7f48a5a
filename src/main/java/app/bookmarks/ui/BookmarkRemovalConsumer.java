/*
 * Deletes from the saved records in app preferences every restock notification record whose
 * product id equals the stored id, then writes the remaining records back. The emitted value is
 * ignored.
 */
package app.bookmarks.ui;

import java.util.ArrayList;

import app.product.config.RestockNotificationRecord;
import app.settings.AppSharedPreferences;

public final class BookmarkRemovalConsumer implements io.reactivex.functions.Consumer {
    public final String productId;
    public final RestockNotificationManager repository;

    public BookmarkRemovalConsumer(RestockNotificationManager restockNotificationManager, String str) {
        this.repository = restockNotificationManager;
        this.productId = str;
    }

    @Override
    public void accept(Object o) {
        AppSharedPreferences vennSharedPreferences = this.repository.preferences;
        Iterable savedProducts = vennSharedPreferences.getSavedProducts();
        String str = this.productId;
        ArrayList arrayList = new ArrayList();
        // Kept records stay in their original order; if none match, the same contents are written
        // back unchanged.
        for (Object record : savedProducts) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((RestockNotificationRecord) record).productId, str)) {
                arrayList.add(record);
            }
        }
        vennSharedPreferences.setSavedProducts(arrayList);
    }
}
