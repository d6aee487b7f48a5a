/*
 * Checks, at construction, that the Storefront API client, the Shopify store and the API client
 * factory are all non-null, and throws Kotlin's null-parameter exception naming the first one that
 * is missing; it stores none of them.
 */
package app.account2;

import app.di.ApiClientFactory;

import app.shopify.ShopifyApiClient;

import app.storage.ShopifyStore;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSettings {
    public AccountSettings(
            ShopifyApiClient appEndpoint, ShopifyStore shopifySharedPreferences, ApiClientFactory shopifyGraphClientFactory) {

        Intrinsics.checkNotNullParameter(appEndpoint, "appEndpoint");
        Intrinsics.checkNotNullParameter(shopifySharedPreferences, "shopifySharedPreferences");
        Intrinsics.checkNotNullParameter(shopifyGraphClientFactory, "shopifyGraphClientFactory");
    }
}
