/*
 * Keeps the given API client factory after rejecting null with Kotlin's parameter check; it has no
 * other behavior.
 */
package app.account2;

import app.di.ApiClientFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ShopifyMultipassLoginService {
    public final ApiClientFactory graphClientFactory;

    public ShopifyMultipassLoginService(ApiClientFactory shopifyGraphClientFactory) {
        Intrinsics.checkNotNullParameter(shopifyGraphClientFactory, "shopifyGraphClientFactory");
        this.graphClientFactory = shopifyGraphClientFactory;
    }
}
