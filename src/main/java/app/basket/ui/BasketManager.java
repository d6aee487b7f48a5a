/*
 * Keeps the basket as a list of items in shared preferences and mirrors it into a BehaviorRelay
 * for observers. Every public entry point first runs migrateLegacyBasket, so items saved in the
 * older format are converted before any read or write. Writes go through setBasketItems followed
 * by refreshAutoPush, which republishes the stored list and cancels abandoned-basket notifications
 * once the basket is empty. addItem checks variation stock and then delegates to updateItem, which
 * logs analytics, rewrites the list and, for a non-empty basket, schedules abandoned-basket
 * alarms.
 */
package app.basket.ui;

import android.app.PendingIntent;

import app.di.Analytics;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.Observable;
import com.dorravex.model.BasketItem;
import com.dorravex.model.LegacyBasketItem;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BasketManager implements app.basket.BasketManager {
    public final AppConfig vennConfig;
    public final AppSharedPreferences vennSharedPreferences;
    public final Analytics analytics;
    public final AbandonedBasketNotifier autoPushService;
    /**
     * Holds the last list published by refreshAutoPush; getItems and observeItems read from here,
     * while getAll reads preferences directly.
     */
    public final BehaviorRelay<List<BasketItem>> basketSubject;

    public BasketManager(AppConfig vennConfig, AppSharedPreferences vennSharedPreferences, Analytics analytics, AbandonedBasketNotifier abandonedBasketNotifier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vennSharedPreferences, "vennSharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(abandonedBasketNotifier, "autoPushService");
        this.vennConfig = vennConfig;
        this.vennSharedPreferences = vennSharedPreferences;
        this.analytics = analytics;
        this.autoPushService = abandonedBasketNotifier;
        // Must run after the fields are assigned, because getAll migrates and reads through
        // vennSharedPreferences; the relay therefore starts with the stored basket.
        this.basketSubject = BehaviorRelay.createDefault(getAll());
    }

    /**
     * Does nothing when no legacy items exist, so the repeated calls from every method cost one
     * preference read. Each legacy item keeps its product id and quantity and takes the variation
     * id found at its stored variationIndex, e.g. index 1 picks product.variations[1].variationId.
     */
    public final void migrateLegacyBasket() {
        if (!this.vennSharedPreferences.getLegacyBasketItems().isEmpty()) {
            timber.log.Timber.d("Migrating legacyBasket...");
            Iterable legacyItems = this.vennSharedPreferences.getLegacyBasketItems();
            ArrayList<BasketItem> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(legacyItems, 10));
            for (LegacyBasketItem legacyBasketItem : (Iterable<LegacyBasketItem>) legacyItems) {
                arrayList.add(new BasketItem(legacyBasketItem.product.id, legacyBasketItem.product.variations.get(legacyBasketItem.variationIndex).variationId, legacyBasketItem.quantity));
            }
            // The legacy list is emptied before the converted list is written, and setBasketItems
            // replaces whatever basket was stored rather than merging with it.
            this.vennSharedPreferences.setLegacyBasketItems(kotlin.collections.CollectionsKt.emptyList());
            this.vennSharedPreferences.setBasketItems(arrayList);
        }
    }

    /**
     * Publishes the stored list to all relay subscribers; the emptiness check reads preferences
     * again rather than using the published list.
     */
    public final void refreshAutoPush() {
        migrateLegacyBasket();
        List<BasketItem> all = getAll();
        this.basketSubject.accept(all);
        if (this.vennSharedPreferences.getBasketItems().isEmpty()) {
            this.autoPushService.cancelAbandonedBasketNotifications();
        }
    }

    @Override
    public void clear() {
        migrateLegacyBasket();
        this.vennSharedPreferences.setBasketItems(kotlin.collections.CollectionsKt.emptyList());
        refreshAutoPush();
    }

    @Override
    public List<BasketItem> getAll() {
        migrateLegacyBasket();
        return this.vennSharedPreferences.getBasketItems();
    }

    @Override
    public List<BasketItem> getItems() {
        migrateLegacyBasket();
        List<BasketItem> items = this.basketSubject.getValue();
        // The relay is seeded in the constructor, but a null value still yields an empty list
        // instead of null.
        return items == null ? kotlin.collections.CollectionsKt.emptyList() : items;
    }

    @Override
    public Observable<List<BasketItem>> observeItems() {
        migrateLegacyBasket();
        // As a BehaviorRelay, each new subscriber immediately receives the latest published list.
        return this.basketSubject;
    }

    @Override
    public app.basket.BasketManager.AddResult addItem(Product product, String variationId, int quantity) {
        Object obj;
        Object variation;
        app.basket.BasketManager.AddResult addResult;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variationId, "variationId");
        migrateLegacyBasket();
        // With the basketV2 flag the basket is emptied first, so the new product becomes the only
        // item and any earlier quantity for it counts as 0.
        if (this.vennConfig.getInfo().basketV2) {
            this.vennSharedPreferences.setBasketItems(kotlin.collections.CollectionsKt.emptyList());
            refreshAutoPush();
        }
        // Finds the first stored item with the same product id and variation id, or null.
        Iterator<BasketItem> it2 = this.vennSharedPreferences.getBasketItems().iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            BasketItem basketItem = (BasketItem) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(basketItem.productId, product.id) && kotlin.jvm.internal.Intrinsics.areEqual(basketItem.variationId, variationId)) {
                break;
            }
        }
        BasketItem existingItem = (BasketItem) obj;
        Iterator<ProductVariationConfig> it3 = product.variations.iterator();
        while (true) {
            if (!it3.hasNext()) {
                variation = null;
                break;
            }
            variation = it3.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductVariationConfig) variation).variationId, variationId)) {
                break;
            }
        }
        ProductVariationConfig productVariationConfig = (ProductVariationConfig) variation;
        // A variation id absent from the product is treated the same as zero stock.
        int stock = productVariationConfig == null ? 0 : productVariationConfig.quantity;
        if (stock == 0) {
            return app.basket.BasketManager.AddResult.OutOfStock;
        }
        // Stock is checked against the combined quantity: with 2 already stored, adding 3 gives 5,
        // which fails against stock 4 and returns NoMoreInStock without saving, but succeeds
        // against stock 5 and stores 5.
        int newQuantity = (existingItem == null ? 0 : existingItem.quantity) + quantity;
        if (newQuantity <= stock) {
            updateItem(product.id, variationId, newQuantity);
            addResult = app.basket.BasketManager.AddResult.Success;
        } else {
            addResult = app.basket.BasketManager.AddResult.NoMoreInStock;
        }
        return addResult;
    }

    @Override
    public void updateItem(String productId, String variationId, int quantity) {
        Object obj;
        List list;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variationId, "variationId");
        migrateLegacyBasket();
        List<BasketItem> items = this.vennSharedPreferences.getBasketItems();
        Iterator<BasketItem> it2 = items.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            BasketItem basketItem = (BasketItem) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(basketItem.productId, productId) && kotlin.jvm.internal.Intrinsics.areEqual(basketItem.variationId, variationId)) {
                break;
            }
        }
        BasketItem existingItem = (BasketItem) obj;
        if (existingItem != null) {
            // A higher quantity is tracked as a product change; an equal or lower one logs
            // removed_product_from_bag with the product name, which is null when the repository
            // does not know the product.
            if (existingItem.quantity < quantity) {
                this.analytics.trackProductChange(productId, variationId);
            } else {
                Analytics analytics = this.analytics;
                kotlin.Pair[] pairs = new kotlin.Pair[3];
                pairs[0] = new kotlin.Pair<>("product_id", productId);
                Product product = analytics.productRepository.getProduct(productId);
                pairs[1] = new kotlin.Pair<>("product_name", product != null ? product.name : null);
                pairs[2] = new kotlin.Pair<>("variation_id", variationId);
                analytics.logEvent("removed_product_from_bag", androidx.core.os.BundleKt.bundleOf(pairs));
            }
            if (quantity == 0) {
                // Zero drops the matching item from the list.
                list = kotlin.collections.CollectionsKt.minus(items, existingItem);
            } else {
                // Otherwise every element equal to the matched item is replaced by a copy with the
                // new quantity, keeping list order.
                Iterable iterable = kotlin.collections.CollectionsKt.toList(items);
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (BasketItem basketItem : (Iterable<BasketItem>) iterable) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(basketItem, existingItem)) {
                        basketItem = new BasketItem(existingItem.productId, existingItem.variationId, quantity);
                    }
                    arrayList.add(basketItem);
                }
                list = kotlin.collections.CollectionsKt.toMutableList(arrayList);
            }
        } else {
            this.analytics.trackProductChange(productId, variationId);
            // An item not yet in the basket is appended at the end with the given quantity.
            list = kotlin.collections.CollectionsKt.plus(items, new BasketItem(productId, variationId, quantity));
        }
        this.vennSharedPreferences.setBasketItems(list);
        // Persist first so refreshAutoPush republishes and checks emptiness against the new list.
        refreshAutoPush();
        if (!list.isEmpty()) {
            AbandonedBasketNotifier abandonedBasketNotifier = this.autoPushService;
            // This preference holds the latest alarm trigger time written at the end of the
            // scheduling loop below, so while any alarm lies in the future no new schedule is
            // made.
            Long lastOrderId = abandonedBasketNotifier.vennSharedPreferences.getLastOrderId();
            long currentTimeMillis = System.currentTimeMillis();
            // Only reschedule once every previously scheduled reminder has passed
            if (lastOrderId == null || lastOrderId <= currentTimeMillis) {
                abandonedBasketNotifier.cancelAbandonedBasketNotifications();
                if (abandonedBasketNotifier.vennConfig.getInfo().abandonedBasketPushNotification != null) {
                    Integer num = abandonedBasketNotifier.vennConfig.getInfo().abandonedBasketPushNotificationTime;
                    // If a reminder is configured but its time is missing, this throws instead of
                    // scheduling.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                    int intValue = num.intValue();
                    timber.log.Timber.d("Starting abandoned cart push notification timer");
                    PendingIntent buildPendingIntent = abandonedBasketNotifier.buildPendingIntent();
                    // The configured time is in seconds: 3600 gives a trigger of now plus
                    // 3,600,000 ms; type 0 is AlarmManager.RTC_WAKEUP, a wall-clock alarm.
                    abandonedBasketNotifier.alarmManager.set(0, System.currentTimeMillis() + ((long) (intValue * 1000)), buildPendingIntent);
                }
                if (abandonedBasketNotifier.vennConfig.getInfo().automaticPushNotifications != null) {
                    Iterable buildV2PendingIntents = abandonedBasketNotifier.buildV2PendingIntents();
                    // Tracks the latest trigger time among all scheduled pairs; offsets of 60 and
                    // 300 seconds store now plus 300,000 ms.
                    long j = 0;
                    for (kotlin.Pair pair : (Iterable<kotlin.Pair>) buildV2PendingIntents) {
                        long triggerTime = System.currentTimeMillis() + ((long) (((Number) pair.getFirst()).intValue() * 1000));
                        abandonedBasketNotifier.alarmManager.set(0, triggerTime, (PendingIntent) pair.getSecond());
                        if (triggerTime > j) {
                            j = triggerTime;
                        }
                    }
                    abandonedBasketNotifier.vennSharedPreferences.setLastOrderId(j);
                }
            }
        }
    }
}
