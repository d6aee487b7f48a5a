/*
 * Keeps the user's saved products as Bookmark entries, each a product id with an optional
 * variation id, in AppSharedPreferences through its recent-categories accessors, and announces
 * each change on a relay. containsProduct, updateSaved and getSavedProducts first run
 * migrateLegacyIds, which moves ids from the order-ids preference into bookmarks. updateSaved
 * adds, replaces or removes the bookmark for one product id and then emits the bookmark built for
 * that call.
 */
package app.saved;

import app.product.config.Bookmark;
import app.settings.AppSharedPreferences;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProductIdStore {
    public final AppSharedPreferences preferences;
    /**
     * PublishRelay replays nothing, so a subscriber sees only changes made after it subscribes.
     */
    public final PublishRelay<Bookmark> changes;

    public ProductIdStore(AppSharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "vennSharedPreferences");
        this.preferences = preferences;
        PublishRelay<Bookmark> create = PublishRelay.create();
        this.changes = create;
    }

    public final boolean containsProduct(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Migrating first makes legacy ids count as saved.
        migrateLegacyIds();
        List<Bookmark> recentCategories = this.preferences.getRecentCategories();
        boolean found = false;
        // A List is always a Collection, so this guard only skips the scan when the list is empty.
        if (!(recentCategories instanceof Collection) || !recentCategories.isEmpty()) {
            Iterator<Bookmark> it = recentCategories.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(((Bookmark) it.next()).productId, productId)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final void updateSaved(boolean saved, String productId, String variationId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        // The migration inside containsProduct below then changes nothing, since this run has
        // either cleared the order ids or found its condition false.
        migrateLegacyIds();
        // Built even for a removal, since it is what the relay emits at the end.
        Bookmark bookmark = new Bookmark(productId, variationId);
        if (saved) {
            // Replacing keeps each entry's position; e.g. [A with v1, B] saved again as A with v2
            // gives [A with v2, B], and every entry with id A is replaced.
            if (containsProduct(productId)) {
                AppSharedPreferences vennSharedPreferences = this.preferences;
                Iterable recentCategories = vennSharedPreferences.getRecentCategories();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentCategories, 10));
                Iterator it = recentCategories.iterator();
                while (it.hasNext()) {
                    Bookmark existing = (Bookmark) it.next();
                    arrayList.add(Intrinsics.areEqual(existing.productId, productId) ? bookmark : existing);
                }
                vennSharedPreferences.setRecentCategories(arrayList);
            } else {
                AppSharedPreferences vennSharedPreferences = this.preferences;
                // A product not yet saved is appended at the end of the list.
                vennSharedPreferences.setRecentCategories(CollectionsKt.plus(vennSharedPreferences.getRecentCategories(), bookmark));
            }
        } else {
            // Removal looks for the first bookmark with this product id, whatever its variation.
            Iterable savedBookmarks = this.preferences.getRecentCategories();
            ArrayList matches = new ArrayList();
            Iterator iterator = savedBookmarks.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (Intrinsics.areEqual(((Bookmark) next).productId, productId)) {
                    matches.add(next);
                }
            }
            Bookmark match = (Bookmark) CollectionsKt.firstOrNull(matches);
            // With no match nothing is written, yet the relay below still emits.
            if (match != null) {
                AppSharedPreferences vennSharedPreferences = this.preferences;
                // minus drops only the first element equal to the match, so a second bookmark with
                // the same id stays.
                vennSharedPreferences.setRecentCategories(CollectionsKt.minus(vennSharedPreferences.getRecentCategories(), match));
            }
        }
        // Fires on every call, save or remove; the emitted bookmark carries this call's variation
        // id.
        this.changes.accept(bookmark);
    }

    public final List<Bookmark> getSavedProducts() {
        migrateLegacyIds();
        return this.preferences.getRecentCategories();
    }

    public final void migrateLegacyIds() {
        // Runs only when legacy ids exist and no bookmarks do; e.g. order ids [p1, p2] with no
        // bookmarks become [Bookmark(p1, null), Bookmark(p2, null)].
        if (!this.preferences.getOrderIds().isEmpty() && this.preferences.getRecentCategories().isEmpty()) {
            Iterable orderIds = this.preferences.getOrderIds();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderIds, 10));
            Iterator it = orderIds.iterator();
            while (it.hasNext()) {
                arrayList.add(new Bookmark((String) it.next(), null));
            }
            AppSharedPreferences vennSharedPreferences = this.preferences;
            vennSharedPreferences.setRecentCategories(CollectionsKt.plus(vennSharedPreferences.getRecentCategories(), (Iterable<Bookmark>) arrayList));
            // Clearing the legacy ids leaves later calls nothing to move.
            this.preferences.setOrderIds(CollectionsKt.emptyList());
        }
    }
}
