/*
 * Dependency injection provider that builds a new ShopifyLoginUseCase on each get call. It holds
 * one provider per collaborator: preferences store, email login service, multipass login service,
 * Shopify customer service, store API client, Facebook auth service, app config and customer
 * account service. get asks each provider once, then passes the results in the order the use case
 * constructor declares them. Whether dependencies are shared between use cases depends on how each
 * provider is scoped.
 */
package app.account;

import javax.inject.Provider;

import app.account.auth.CustomerAccountService;
import app.auth.facebook.FacebookAuthService;
import app.settings.AppConfig;
import app.shopify.ShopifyApiClient;
import app.account2.ShopifyAuthService;
import app.account2.ShopifyCustomerService;
import app.account2.ShopifyMultipassLoginService;
import app.storage.ShopifyStore;

public final class ShopifyLoginFactory implements Provider {
    public final Provider<CustomerAccountService> customerServiceProvider;
    public final Provider<ShopifyCustomerService> shopifyCustomerServiceProvider;
    public final Provider<FacebookAuthService> facebookAuthServiceProvider;
    public final Provider<ShopifyAuthService> loginServiceProvider;
    public final Provider<ShopifyMultipassLoginService> multipassLoginServiceProvider;
    public final Provider<ShopifyStore> sharedPreferencesProvider;
    public final Provider<AppConfig> vennConfigProvider;
    public final Provider<ShopifyApiClient> vennEndpointProvider;

    /**
     * Constructor parameter order follows the use case constructor, except that the order of the
     * assignments and field declarations differs; every type is distinct, so a swapped argument
     * fails to compile.
     */
    public ShopifyLoginFactory(Provider<ShopifyStore> sharedPreferencesProvider, Provider<ShopifyAuthService> loginServiceProvider, Provider<ShopifyMultipassLoginService> multipassLoginServiceProvider, Provider<ShopifyCustomerService> shopifyCustomerServiceProvider, Provider<ShopifyApiClient> vennEndpointProvider, Provider<FacebookAuthService> facebookAuthServiceProvider, Provider<AppConfig> vennConfigProvider, Provider<CustomerAccountService> customerServiceProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.multipassLoginServiceProvider = multipassLoginServiceProvider;
        this.shopifyCustomerServiceProvider = shopifyCustomerServiceProvider;
        this.vennEndpointProvider = vennEndpointProvider;
        this.facebookAuthServiceProvider = facebookAuthServiceProvider;
        this.vennConfigProvider = vennConfigProvider;
        this.customerServiceProvider = customerServiceProvider;
    }

    @Override
    public Object get() {
        // The casts are needed because this class implements the raw Provider type and get returns
        // Object.
        ShopifyStore shopifyStore = (ShopifyStore) this.sharedPreferencesProvider.get();
        ShopifyAuthService shopifyAuthService = (ShopifyAuthService) this.loginServiceProvider.get();
        ShopifyMultipassLoginService shopifyMultipassLoginService = (ShopifyMultipassLoginService) this.multipassLoginServiceProvider.get();
        ShopifyCustomerService shopifyCustomerService = (ShopifyCustomerService) this.shopifyCustomerServiceProvider.get();
        ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.vennEndpointProvider.get();
        FacebookAuthService facebookAuthService = (FacebookAuthService) this.facebookAuthServiceProvider.get();
        AppConfig vennConfig = (AppConfig) this.vennConfigProvider.get();
        // The customer account provider is asked last, inline, after the seven values above.
        return new ShopifyLoginUseCase(shopifyStore, shopifyAuthService, shopifyMultipassLoginService, shopifyCustomerService, shopifyApiClient, facebookAuthService, vennConfig, (CustomerAccountService) this.customerServiceProvider.get());
    }
}
