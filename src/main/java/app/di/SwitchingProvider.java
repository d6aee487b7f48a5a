/*
 * Switching provider covering twenty-one bindings with one class: get() reads switchId, fetches
 * from contextProvider and then settingsProvider, casts each value and passes both to a
 * constructor. Ids 0 to 19 each name one type, and any other value, including 20 and negatives,
 * falls to the default that builds ProductRepository. Several ids take a type that another id
 * builds, for example id 8 takes id 0's StoreKeyResolver and id 6 takes id 4's ApiClientFactory.
 * No instance is cached, so every get() creates a new object.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.account.LoyaltyUrlBuilder;
import app.account.auth.CustomerAccountService;
import app.account.details.state.AccountScreenSources;
import app.bookmarks.ui.RestockNotificationManager;
import app.brands.BrandMenuRepository;
import app.category.CategoryEndpoint;
import app.category.CategoryRepository;
import app.homepage.TabBarController;
import app.product.ProductEndpoint;
import app.product.ProductRepository;
import app.product.ProductRepository2;
import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.shopify.ShopifyApiClient;
import app.account2.ShopifyCustomerService;
import app.start.model.StartFragmentViewModel;
import app.storage.LocaleStore;
import app.storage.ShopifyStore;
import app.storage.VennStore;
import app.tagcache.SharedPrefsTagsRepository;
import app.tagcache.TagRepository;
import com.squareup.moshi.Moshi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import venn.products.repository.VennProductRepository;

// Builds the dependency selected by switchId from two providers.
public final class SwitchingProvider implements Provider {
    /**
     * Used only by get(); the constructor's switch stores the same two fields under every id.
     */
    public final int switchId;
    /**
     * The field names fit only case 0. Other ids use these two providers for
     * other types, for example case 7 takes AppConfig from contextProvider and Context from
     * settingsProvider. The wiring must match the casts in get(), or get() throws
     * ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider settingsProvider;

    /**
     * Every case below, including default for id 0 and anything above 20, assigns both arguments
     * unchanged, so construction never fails on the id; an unknown id only shows up as a
     * ProductRepository from get().
     */
    public SwitchingProvider(Provider contextProvider, Provider settingsProvider, int switchId) {
        this.switchId = switchId;
        switch (switchId) {
            case 1:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 2:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 3:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 4:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 5:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 6:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 7:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 8:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 9:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 10:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 11:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 12:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 13:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 14:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 15:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 16:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 17:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 18:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 19:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            case 20:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
            default:
                this.contextProvider = contextProvider;
                this.settingsProvider = settingsProvider;
                break;
        }
    }

    @Override
    public Object get() {
        // Each case reads contextProvider first and settingsProvider second, so a provider with
        // side effects is triggered in that order.
        switch (this.switchId) {
            // StoreKeyResolver needs a Context and a LocaleStore; DependencyProvider id 1 and id 8
            // here both take this type.
            case 0: {
                Context context = (Context) this.contextProvider.get();
                LocaleStore localeStore = (LocaleStore) this.settingsProvider.get();
                return new StoreKeyResolver(context, localeStore);
            }
            // Id 1 takes ResourceStrings as its second input, the same type DependencyProvider id
            // 1 takes from its seventh slot.
            case 1: {
                Context context = (Context) this.contextProvider.get();
                ResourceStrings resourceStrings = (ResourceStrings) this.settingsProvider.get();
                return new AlarmScheduler(context, resourceStrings);
            }
            // Id 2 builds InfoConfigFileCache, which InfoConfigHolder reads from whenever its
            // in-memory InfoConfig is null.
            case 2: {
                Context context = (Context) this.contextProvider.get();
                Moshi moshi = (Moshi) this.settingsProvider.get();
                return new InfoConfigFileCache(context, moshi);
            }
            // Id 3 pairs Context with ReleaseValues; no other case in this class takes
            // ReleaseValues.
            case 3: {
                Context context = (Context) this.contextProvider.get();
                ReleaseValues releaseValues = (ReleaseValues) this.settingsProvider.get();
                return new StripeInitialiser(context, releaseValues);
            }
            // The ApiClientFactory built here is the type id 6 expects from its settingsProvider.
            case 4: {
                Context context = (Context) this.contextProvider.get();
                AppConfig vennConfig = (AppConfig) this.settingsProvider.get();
                return new ApiClientFactory(context, vennConfig);
            }
            // Ids 2 and 5 both expect Context first and Moshi second but build different objects.
            case 5: {
                Context context = (Context) this.contextProvider.get();
                Moshi moshi = (Moshi) this.settingsProvider.get();
                return new VennStore(context, moshi);
            }
            // Id 6 is the first case whose contextProvider must not hold a Context; it has to
            // supply a ShopifyStore.
            case 6: {
                ShopifyStore shopifyStore = (ShopifyStore) this.contextProvider.get();
                ApiClientFactory apiClientFactory = (ApiClientFactory) this.settingsProvider.get();
                return new ShopifyCustomerService(shopifyStore, apiClientFactory);
            }
            // Wiring this pair in the order used by ids 0 to 5 would make this first cast throw
            // ClassCastException.
            case 7: {
                AppConfig vennConfig = (AppConfig) this.contextProvider.get();
                Context context = (Context) this.settingsProvider.get();
                return new TabBarController(vennConfig, context);
            }
            // Id 8 combines id 0's StoreKeyResolver with a ShopifyStore.
            case 8: {
                StoreKeyResolver storeKeyResolver = (StoreKeyResolver) this.contextProvider.get();
                ShopifyStore shopifyStore = (ShopifyStore) this.settingsProvider.get();
                return new LoyaltyUrlBuilder(storeKeyResolver, shopifyStore);
            }
            case 9: {
                AppConfig vennConfig = (AppConfig) this.contextProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.settingsProvider.get();
                return new AccountScreenSources(vennConfig, vennSharedPreferences);
            }
            // Ids 10, 11, 14 and 15 all take ShopifyApiClient first while 13 takes it second, so
            // the two AppConfig-and-ShopifyApiClient bindings 11 and 13 need their providers in
            // opposite slots.
            case 10: {
                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.contextProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.settingsProvider.get();
                return new RestockNotificationManager(shopifyApiClient, vennSharedPreferences);
            }
            case 11: {
                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.contextProvider.get();
                AppConfig vennConfig = (AppConfig) this.settingsProvider.get();
                return new BrandMenuRepository(shopifyApiClient, vennConfig);
            }
            // Only id 12 wraps a slot in DoubleCheck.lazy: the first provider is not called now,
            // it is called at most once when the Lazy is first read, and no cast happens here, so
            // a wrong type in that slot is not caught by get().
            case 12: {
                Lazy lazy = DoubleCheck.lazy(this.contextProvider);
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.settingsProvider.get();
                return new SharedPrefsTagsRepository(lazy, vennSharedPreferences);
            }
            // The TagRepository built here is the type DependencyProvider id 1 reads from its
            // third slot.
            case 13: {
                AppConfig vennConfig = (AppConfig) this.contextProvider.get();
                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.settingsProvider.get();
                return new TagRepository(vennConfig, shopifyApiClient);
            }
            // Id 14 returns a VennProductRepository from the venn.products package, not the
            // app.product ProductRepository built by default.
            case 14: {
                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.contextProvider.get();
                AppConfig vennConfig = (AppConfig) this.settingsProvider.get();
                return new VennProductRepository(shopifyApiClient, vennConfig);
            }
            // CustomerAccountService takes the same ShopifyApiClient and AppSharedPreferences pair
            // as id 10.
            case 15: {
                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.contextProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.settingsProvider.get();
                return new CustomerAccountService(shopifyApiClient, vennSharedPreferences);
            }
            // Ids 9, 16 and 17 take the same AppConfig and AppSharedPreferences pair in the same
            // order.
            case 16: {
                AppConfig vennConfig = (AppConfig) this.contextProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.settingsProvider.get();
                return new StartFragmentViewModel(vennConfig, vennSharedPreferences);
            }
            case 17: {
                AppConfig vennConfig = (AppConfig) this.contextProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.settingsProvider.get();
                return new CurrencySelectedService(vennConfig, vennSharedPreferences);
            }
            // Id 18 needs a CurrencySelectedService, the type id 17 builds, in its second slot.
            case 18: {
                AppConfig vennConfig = (AppConfig) this.contextProvider.get();
                CurrencySelectedService currencySelectedService = (CurrencySelectedService) this.settingsProvider.get();
                return new CurrencyFormatter(vennConfig, currencySelectedService);
            }
            // Id 19 is the last numbered case; id 20 has its own branch in the constructor but,
            // like any other unlisted id, reaches default here.
            case 19: {
                CategoryEndpoint categoryEndpoint = (CategoryEndpoint) this.contextProvider.get();
                AppConfig vennConfig = (AppConfig) this.settingsProvider.get();
                return new CategoryRepository(categoryEndpoint, vennConfig);
            }
            // Default builds ProductRepository from a ProductRepository2 and a ProductEndpoint;
            // ids 20 and up, negative ids and other unmatched values all land here.
            default: {
                ProductRepository2 productRepository2 = (ProductRepository2) this.contextProvider.get();
                ProductEndpoint productEndpoint = (ProductEndpoint) this.settingsProvider.get();
                return new ProductRepository(productRepository2, productEndpoint);
            }
        }
    }
}
