/*
 * Records a product identifier in the short recent list kept in app preferences, under the
 * recent-searches key. The list holds the newest entry last, has no repeats of the added item, and
 * is capped at ten.
 */
package app.outfit.picker;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSharedPreferences;
import app.product.ProductRepository2;

public final class RecentlyViewedStore {

    public final AppSharedPreferences preferences;

    public final ProductRepository2 productsService;

    public RecentlyViewedStore(AppSharedPreferences appSharedPreferences, ProductRepository2 productRepository2) {
        this.preferences = appSharedPreferences;
        this.productsService = productRepository2;
    }

    // Moves the product to the end of the list and keeps the ten most recent entries.
    public final void recordRecentProduct(String str) {
        // Removing the item before appending it moves a repeat to the end instead of duplicating
        // it; for example, [a, b, c] with b gives [a, c, b].
        List combined = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.minus(preferences.getRecentSearches(), str), str);
        // With eleven entries, sublist indices 10 and onward are kept, counted from the end, so
        // the oldest entry is dropped; copying the sublist detaches it from the combined list.
        List list = combined.size() > 10 ? new ArrayList(combined.subList(combined.size() - 10, combined.size())) : combined;
        preferences.setRecentSearches(list);
    }
}
