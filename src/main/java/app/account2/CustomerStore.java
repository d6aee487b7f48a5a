/*
 * Shared holder for the customer-details flow. It carries the Shopify preferences that supply the
 * access token, the factory for the GraphQL client, and the platform preferences that
 * CustomerPrefsConsumer writes to, plus the cached details set by CustomerDetailsConsumer.
 */
package app.account2;

import app.account.CustomerDetails;
import app.di.ApiClientFactory;
import app.settings.AppSharedPreferences;
import app.storage.ShopifyStore;

public final class CustomerStore {
    /**
     * Null until a CustomerDetailsConsumer has run; it is mutable and not synchronised.
     */
    public CustomerDetails details;
    public final ShopifyStore shopifySharedPreferences;
    public final AppSharedPreferences platformPreferences;
    public final ApiClientFactory shopifyGraphClientFactory;

    public CustomerStore(ShopifyStore shopifyStore, ApiClientFactory apiClientFactory, AppSharedPreferences platformPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyStore, "shopifySharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiClientFactory, "shopifyGraphClientFactory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformPreferences, "platformSharedPreferences");
        this.shopifySharedPreferences = shopifyStore;
        this.shopifyGraphClientFactory = apiClientFactory;
        this.platformPreferences = platformPreferences;
    }
}
