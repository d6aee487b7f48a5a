package app.account2;

import app.account.CustomerDetails;
import app.di.ApiClientFactory;
import app.settings.PlatformPreferences;
import app.storage.ShopifyStore;

/**
 * Holds the customer data sources, which are fixed at construction, and the last fetched
 * CustomerDetails.
 */
public final class CustomerStore {
    /**
     * Null until CustomerDetailsConsumer assigns the first fetched value.
     */
    public CustomerDetails details;
    public final ShopifyStore shopifySharedPreferences;
    public final PlatformPreferences platformPreferences;
    public final ApiClientFactory shopifyGraphClientFactory;

    public CustomerStore(ShopifyStore shopifyStore, ApiClientFactory apiClientFactory, PlatformPreferences platformPreferences) {
        z.f.x0.f0.d.g.k(shopifyStore, "shopifySharedPreferences");
        z.f.x0.f0.d.g.k(apiClientFactory, "shopifyGraphClientFactory");
        z.f.x0.f0.d.g.k(platformPreferences, "platformSharedPreferences");
        this.shopifySharedPreferences = shopifyStore;
        this.shopifyGraphClientFactory = apiClientFactory;
        this.platformPreferences = platformPreferences;
    }
}
