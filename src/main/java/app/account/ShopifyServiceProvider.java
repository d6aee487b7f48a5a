/*
 * Dependency injection provider that returns a new ShopifyService on each get call.
 */
package app.account;

import javax.inject.Provider;

import app.shopify.ShopifyService;

public final class ShopifyServiceProvider implements Provider {

    /**
     * The holder class creates the single provider instance lazily, on first access.
     */
    public static final class InstanceHolder {
        public static final ShopifyServiceProvider INSTANCE = new ShopifyServiceProvider();
    }

    @Override
    public Object get() {
        return new ShopifyService();
    }
}
