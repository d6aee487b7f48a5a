/*
 * A single javax.inject.Provider class that builds one of eleven types from three other providers,
 * with providerId choosing the type. Each get() call asks all three providers and constructs a new
 * object, and nothing is cached here. The fields are used by position only: their names fit case
 * 0, while the other cases cast the same providers to different types. Each id must therefore be
 * paired with providers of the matching types, or the casts throw ClassCastException.
 */
package app.di;

import app.account.AccountServices;
import app.brands.model.BrandsViewModel;
import app.brands.model.LetterIndexer;
import app.product.ProductRepository2;
import app.account2.AccountSettings;
import app.account2.CustomerStore;
import app.account2.ShopifyAddressService;
import app.account2.ShopifyCreateAccountService;
import app.shopify.NetworkInterceptor;
import app.shopify.ShopifyApiClient;
import app.storage.LocaleStore;
import app.storage.ShopifyStore;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.brands.BrandMenuRepository;
import app.settings.SchedulerProvider;
import com.dorravex.android.application.MainApplication;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceProviderFactory implements Provider {

    public final Provider vennSharedPrefsProvider;

    public final Provider vennConfigProvider;

    public final Provider mainAppProvider;

    /**
     * providerId is fixed at construction. Values 0 to 9 select a specific case, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int providerId;
    
    @Override
    public Object get() {
        // Every branch reads the first, second and third provider in that order, matching the
        // argument order of the constructor it calls.
        switch (this.providerId) {
            
            case 0: {
                return new AppDependencies3((AppSharedPreferences) this.vennSharedPrefsProvider.get(), (AppConfig) vennConfigProvider.get(), (MainApplication) mainAppProvider.get());
            }
            
            case 1: {
                // Id 1 passes config, locale store and session cleaner, the argument order
                // StoreLocaleManager's constructor takes.
                return new StoreLocaleManager((AppConfig) this.vennSharedPrefsProvider.get(), (LocaleStore) vennConfigProvider.get(), (SessionCleaner) mainAppProvider.get());
            }
            
            case 2: {
                return new ZendeskInitialiser((AppSharedPreferences) this.vennSharedPrefsProvider.get(), (AppConfig) vennConfigProvider.get(), (MainApplication) mainAppProvider.get());
            }
            
            case 3: {
                // Each call yields a separate endpoint client, so sharing one client requires
                // caching outside this class.
                return new ShopifyApiClient((Retrofit) this.vennSharedPrefsProvider.get(), (ResourceStrings) vennConfigProvider.get(), (StoreKeyResolver) mainAppProvider.get());
            }
            
            case 4: {
                return new NetworkInterceptor((LocaleStore) this.vennSharedPrefsProvider.get(), (ShopifyStore) vennConfigProvider.get(), (AppSharedPreferences) mainAppProvider.get());
            }
            
            case 5: {
                return new ShopifyAddressService((ShopifyStore) this.vennSharedPrefsProvider.get(), (ApiClientFactory) vennConfigProvider.get(), (AppSharedPreferences) mainAppProvider.get());
            }
            
            case 6: {
                return new ShopifyCreateAccountService((ApiClientFactory) this.vennSharedPrefsProvider.get(), (ShopifyApiClient) vennConfigProvider.get(), (ShopifyStore) mainAppProvider.get());
            }
            
            case 7: {
                return new CustomerStore((ShopifyStore) this.vennSharedPrefsProvider.get(), (ApiClientFactory) vennConfigProvider.get(), (AppSharedPreferences) mainAppProvider.get());
            }
            
            case 8: {
                return new AccountSettings((ShopifyApiClient) this.vennSharedPrefsProvider.get(), (ShopifyStore) vennConfigProvider.get(), (ApiClientFactory) mainAppProvider.get());
            }
            
            case 9: {
                return new AccountServices((ShopifyApiClient) this.vennSharedPrefsProvider.get(), (ShopifyStore) vennConfigProvider.get(), (ProductRepository2) mainAppProvider.get());
            }
            
            default: {
                // Any id outside 0 to 9 builds a BrandsViewModel from a menu repository, a letter
                // indexer and a scheduler provider.
                return new BrandsViewModel((BrandMenuRepository) this.vennSharedPrefsProvider.get(), (LetterIndexer) vennConfigProvider.get(), (SchedulerProvider) mainAppProvider.get());
            }
        }
    }

    public ServiceProviderFactory(Provider vennSharedPrefsProvider, Provider vennConfigProvider,
                                  Provider mainAppProvider, int providerId) {
        this.providerId = providerId;
        this.vennSharedPrefsProvider = vennSharedPrefsProvider;
        this.vennConfigProvider = vennConfigProvider;
        this.mainAppProvider = mainAppProvider;
    }
}
