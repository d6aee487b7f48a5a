/*
 * Builds a new SessionCleaner on each get() from six injected providers. The constructor only
 * stores the providers, so nothing is resolved until get(), which calls each provider once, in the
 * order of the SessionCleaner constructor's parameters, and passes the results straight through.
 * Whether parts are shared between cleaners depends on what each provider returns.
 */
package app.di;

import com.dorravex.android.application.MainApplication;

import javax.inject.Provider;

import app.account.ShopifyLoginUseCase;
import app.settings.AppSharedPreferences;
import app.account2.ShopifyAddressService;
import app.storage.ShopifyStore;

public final class SessionCleanerFactory
    implements Provider<Object> {

    public final Provider<MainApplication> applicationProvider;
    public final Provider<InfoConfigFileCache> infoConfigFileCacheProvider;
    public final Provider<AppSharedPreferences> vennPreferencesProvider;
    public final Provider<ShopifyStore> shopifyPreferencesProvider;
    public final Provider<ShopifyAddressService> shopifyAddressServiceProvider;
    public final Provider<ShopifyLoginUseCase> loginServiceProvider;

    public SessionCleanerFactory(Provider<MainApplication> applicationProvider,
                                 Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
                                 Provider<AppSharedPreferences> vennPreferencesProvider,
                                 Provider<ShopifyStore> shopifyPreferencesProvider,
                                 Provider<ShopifyAddressService> shopifyAddressServiceProvider,
                                 Provider<ShopifyLoginUseCase> loginServiceProvider) {

        super();

        // Only references are stored; calling get() on a provider here would create the
        // dependencies when the factory itself is built.
        this.applicationProvider = applicationProvider;
        this.infoConfigFileCacheProvider = infoConfigFileCacheProvider;
        this.vennPreferencesProvider = vennPreferencesProvider;
        this.shopifyPreferencesProvider = shopifyPreferencesProvider;
        this.shopifyAddressServiceProvider = shopifyAddressServiceProvider;
        this.loginServiceProvider = loginServiceProvider;
    }

    /**
     * Typed as Object because the class implements Provider<Object>, so callers must cast the
     * result to SessionCleaner; a null from any provider surfaces as the SessionCleaner
     * constructor's null-argument error.
     */
    @Override
    public Object get() {

        MainApplication mainApplication = this.applicationProvider.get();
        InfoConfigFileCache infoConfigFileCache = this.infoConfigFileCacheProvider.get();
        AppSharedPreferences vennSharedPreferences = this.vennPreferencesProvider.get();
        ShopifyStore shopifySharedPreferences = this.shopifyPreferencesProvider.get();
        ShopifyAddressService shopifyAddressService = this.shopifyAddressServiceProvider.get();
        ShopifyLoginUseCase shopifyLoginService = this.loginServiceProvider.get();

        return new SessionCleaner(mainApplication, infoConfigFileCache, vennSharedPreferences, shopifySharedPreferences, shopifyAddressService, shopifyLoginService);
    }
}
