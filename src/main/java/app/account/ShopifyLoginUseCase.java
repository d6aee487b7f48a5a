package app.account;

import app.facebook.FacebookAuthService;
import app.account.auth.CustomerAccountService;
import app.settings.VennConfig;
import app.shopify.ShopifyApiClient;
import app.shopify.service.ShopifyAuthService;
import app.shopify.service.ShopifyCustomerService;
import app.shopify.service.ShopifyMultipassLoginService;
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
    public final VennConfig vennConfig;

    public ShopifyLoginUseCase(ShopifyStore shopifyStore, ShopifyAuthService shopifyAuthService, ShopifyMultipassLoginService shopifyMultipassLoginService, ShopifyCustomerService shopifyCustomerService, ShopifyApiClient shopifyApiClient, FacebookAuthService facebookAuthService, VennConfig vennConfig, CustomerAccountService customerAccountService) {
        z.f.x0.f0.d.g.k(shopifyStore, "shopifySharedPreferences");
        z.f.x0.f0.d.g.k(shopifyAuthService, "shopifyLoginService");
        z.f.x0.f0.d.g.k(shopifyMultipassLoginService, "shopifyMultipassLoginService");
        z.f.x0.f0.d.g.k(shopifyCustomerService, "shopifyCustomerService");
        z.f.x0.f0.d.g.k(shopifyApiClient, "vennEndpoint");
        z.f.x0.f0.d.g.k(facebookAuthService, "facebookAuthService");
        z.f.x0.f0.d.g.k(vennConfig, "vennConfig");
        z.f.x0.f0.d.g.k(customerAccountService, "customerService");
        this.sharedPreferences = shopifyStore;
        this.loginService = shopifyAuthService;
        this.multipassLoginService = shopifyMultipassLoginService;
        this.shopifyCustomerService = shopifyCustomerService;
        this.vennEndpoint = shopifyApiClient;
        this.facebookAuthService = facebookAuthService;
        this.vennConfig = vennConfig;
        this.customerService = customerAccountService;
    }

    public final Observable<Unit> login(final String email, final String password) {
        z.f.x0.f0.d.g.k(email, "email");
        z.f.x0.f0.d.g.k(password, "password");
        Observable<String> credentialsLogin = this.loginService.login(email, password);
        Consumer<String> saveCredentials = new Consumer<String>() {
            @Override
            public void accept(String accessToken) {
                sharedPreferences.setUsername(email);
                sharedPreferences.setPassword(password);
                StorefrontPrefsKt.putString(sharedPreferences.shopifyPrefs, "customerShopifyAccessToken", accessToken);
            }
        };
        return credentialsLogin.doOnNext(saveCredentials).flatMap(new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String accessToken) {
                z.f.x0.f0.d.g.k(accessToken, "it");
                return shopifyCustomerService.fetchCustomer();
            }
        }).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String customerId) {
                StorefrontPrefsKt.putString(sharedPreferences.shopifyPrefs, "customerId", customerId);
            }
        }).map(LoginResultMapper.INSTANCE);
    }
}
