/*
 * Clears locally stored session data when reset() is called. It touches the app preferences, the
 * address service's cache, the Shopify store and the login use case's Facebook session, in that
 * order. reset() returns nothing, so a caller learns of a failed step only if it throws.
 */
package app.di;

import com.dorravex.android.application.MainApplication;

import app.account.ShopifyLoginUseCase;
import app.settings.AppSharedPreferences;
import app.account2.ShopifyAddressService;
import app.storage.ShopifyStore;

import kotlin.jvm.internal.Intrinsics;

public final class SessionCleaner {

    public final MainApplication application;
    public final InfoConfigFileCache infoConfigFileCache;
    public final AppSharedPreferences vennPreferences;
    /**
     * The same preferences, under the name the settings listeners read them by.
     */
    public final AppSharedPreferences appPreferences;
    public final ShopifyStore shopifyPreferences;
    public final ShopifyAddressService shopifyAddressService;
    public final ShopifyLoginUseCase loginService;

    public SessionCleaner(MainApplication mainApplication,
                          InfoConfigFileCache infoConfigFileCache,
                          AppSharedPreferences vennPreferences,
                          ShopifyStore shopifyPreferences,
                          ShopifyAddressService shopifyAddressService,
                          ShopifyLoginUseCase loginService) {

        super();

        // Null arguments fail here; the messages name vennSharedPreferences and
        // shopifySharedPreferences for the two preference parameters, so a stack trace shows those
        // names rather than the field names.
        Intrinsics.checkNotNullParameter(mainApplication, "mainApplication");
        Intrinsics.checkNotNullParameter(infoConfigFileCache, "infoConfigFileCache");
        Intrinsics.checkNotNullParameter(vennPreferences, "vennSharedPreferences");
        Intrinsics.checkNotNullParameter(shopifyPreferences, "shopifySharedPreferences");
        Intrinsics.checkNotNullParameter(shopifyAddressService, "shopifyAddressService");
        Intrinsics.checkNotNullParameter(loginService, "loginService");

        this.application = mainApplication;
        this.infoConfigFileCache = infoConfigFileCache;
        this.vennPreferences = vennPreferences;
        // Both fields hold one object, so a change made through either name is seen through the
        // other.
        this.appPreferences = vennPreferences;
        this.shopifyPreferences = shopifyPreferences;
        this.shopifyAddressService = shopifyAddressService;
        this.loginService = loginService;
    }

    /**
     * Clears the stored session and user data.
     */
    public final void reset() {

        // Clears the preferences session first, then the cached address, the stored Shopify
        // credentials and ids, and finally the login use case's Facebook session.
        vennPreferences.clearSession();
        // Sets the service's public cached-address field to null directly, with no call into the
        // service.
        shopifyAddressService.cachedAddress = null;
        shopifyPreferences.setUsername(null);
        shopifyPreferences.setPassword(null);
        shopifyPreferences.clearCustomerShopifyAccessToken(null);
        shopifyPreferences.clearCustomerId(null);
        shopifyPreferences.setPassword(null);

        // If this call throws, the steps above have already run, so the stored data stays cleared.
        loginService.facebookAuthService.logout();
    }
}
