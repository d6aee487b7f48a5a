/*
 * Gathers the services and stored settings that the email login flow and the helper consumers and
 * mappers in this package read through its public fields. login sends email and password to the
 * auth service, and for each access token it stores the credentials and token, then fetches and
 * stores the customer id before emitting Unit. The helpers FacebookLoginMapper,
 * CustomerFetchMapper and the savers only read these fields and never replace them.
 */
package app.account;

import app.auth.facebook.FacebookAuthService;
import app.account.auth.CustomerAccountService;
import app.settings.AppConfig;
import app.shopify.ShopifyApiClient;
import app.account2.ShopifyAuthService;
import app.account2.ShopifyCustomerService;
import app.account2.ShopifyMultipassLoginService;
import app.storage.ShopifyStore;
import app.ui.account.StorefrontPrefsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class ShopifyLoginUseCase {
    public final CustomerAccountService customerService;
    public final FacebookAuthService facebookAuthService;
    public final ShopifyAuthService loginService;
    public final ShopifyMultipassLoginService multipassLoginService;
    public final ShopifyStore sharedPreferences;
    public final ShopifyCustomerService shopifyCustomerService;
    public final ShopifyApiClient vennEndpoint;
    public final AppConfig vennConfig;

    /**
     * Every argument is checked for null before any field is assigned, so a missing dependency
     * fails here rather than later inside a reactive chain.
     */
    public ShopifyLoginUseCase(ShopifyStore shopifyStore, ShopifyAuthService shopifyAuthService, ShopifyMultipassLoginService shopifyMultipassLoginService, ShopifyCustomerService shopifyCustomerService, ShopifyApiClient shopifyApiClient, FacebookAuthService facebookAuthService, AppConfig vennConfig, CustomerAccountService customerAccountService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyStore, "shopifySharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyAuthService, "shopifyLoginService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyMultipassLoginService, "shopifyMultipassLoginService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyCustomerService, "shopifyCustomerService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyApiClient, "vennEndpoint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookAuthService, "facebookAuthService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerAccountService, "customerService");
        this.sharedPreferences = shopifyStore;
        this.loginService = shopifyAuthService;
        this.multipassLoginService = shopifyMultipassLoginService;
        this.shopifyCustomerService = shopifyCustomerService;
        this.vennEndpoint = shopifyApiClient;
        this.facebookAuthService = facebookAuthService;
        this.vennConfig = vennConfig;
        this.customerService = customerAccountService;
    }

    /**
     * Emits one Unit for each customer id obtained after a successful login; a failed login emits
     * the error and nothing is stored.
     */
    public final Observable<Unit> login(final String email, final String password) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        Observable<String> credentialsLogin = this.loginService.login(email, password);
        // The anonymous classes capture email, password and the preferences field, which is why
        // the parameters are final.
        Consumer<String> saveCredentials = new Consumer<String>() {
            @Override
            public void accept(String accessToken) {
                sharedPreferences.setUsername(email);
                sharedPreferences.setPassword(password);
                // The access token is stored under the same key that AccessTokenSaver writes, so
                // both login paths leave it in one place.
                StorefrontPrefsKt.putString(sharedPreferences.shopifyPrefs, "customerShopifyAccessToken", accessToken);
            }
        };
        // doOnNext runs before flatMap, so credentials and token are saved before the customer id
        // request starts.
        return credentialsLogin.doOnNext(saveCredentials).flatMap(new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String accessToken) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessToken, "it");
                // The token value is unused here; only its arrival starts the customer id fetch.
                return shopifyCustomerService.getCustomerId();
            }
        }).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String customerId) {
                // Stored under "customerId", the key CustomerIdSaver also uses.
                StorefrontPrefsKt.putString(sharedPreferences.shopifyPrefs, "customerId", customerId);
            }
        }).map(LoginResultMapper.INSTANCE);
    }
}
