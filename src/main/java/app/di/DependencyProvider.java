/*
 * One javax.inject Provider class serving three bindings, chosen by switchId: 0 builds
 * AppDependencies, 1 builds FilterOptionsRepository, and every other value builds
 * ProductListViewModel. The constructor only stores the id and the nine providers; get() reads
 * switchId, pulls from the slots in order and casts each result to the type the chosen constructor
 * expects. No instance is kept between calls, so each get() builds a new object.
 */
package app.di;

import javax.inject.Provider;

import app.basket.ui.BasketManager;
import app.category.CategoryRepository;
import app.discover.ui.FilterSettingsStore;
import app.filter.model.FilterRepository;
import app.filters.api.FilterApi;
import app.product.ProductRepository;
import app.product.ProductRepository2;
import app.product.listing.ProductItemMapper;
import app.product.listing.ProductListViewModel;
import app.saved.ProductIdStore;
import app.settings.SchedulerProvider;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.shopify.ShopifyApiClient;
import app.account2.ShopifyAuthService;
import app.storage.ShopifyStore;
import app.tagcache.TagRepository;
import app.venn.tagfilter.options.FilterGroupParser;
import app.venn.tagfilter.options.FilterOptionsRepository;
import app.venn.tagfilter.options.SelectedFiltersMapper;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

// Builds the dependency selected by switchId from nine providers.
public final class DependencyProvider implements Provider {
    /**
     * Read only in get(), where it selects the branch; the constructor stores the same fields
     * whatever its value.
     */
    public final int switchId;
    /**
     * The field names follow the id 0 case only. Other ids reuse the same nine slots for
     * other dependencies and cast them in get(). The order in which providers are passed must
     * match each constructor's argument order.
     */
    public final Provider apiClientProvider;
    public final Provider vennConfigProvider;
    public final Provider sharedPreferencesProvider;
    public final Provider infoConfigServiceProvider;
    public final Provider shopifyStoreProvider;
    public final Provider authServiceProvider;
    public final Provider intercomProvider;
    public final Provider zendeskProvider;
    public final Provider listSorterProvider;

    /**
     * Each branch below assigns the nine arguments to the same fields, so for id 1, id 2 and any
     * other value the resulting object differs only in switchId.
     */
    public DependencyProvider(Provider apiClientProvider, Provider vennConfigProvider, Provider sharedPreferencesProvider, Provider infoConfigServiceProvider, Provider shopifyStoreProvider, Provider authServiceProvider, Provider intercomProvider, Provider zendeskProvider, Provider listSorterProvider, int switchId) {
        this.switchId = switchId;
        if (switchId != 1) {
            if (switchId != 2) {
                this.apiClientProvider = apiClientProvider;
                this.vennConfigProvider = vennConfigProvider;
                this.sharedPreferencesProvider = sharedPreferencesProvider;
                this.infoConfigServiceProvider = infoConfigServiceProvider;
                this.shopifyStoreProvider = shopifyStoreProvider;
                this.authServiceProvider = authServiceProvider;
                this.intercomProvider = intercomProvider;
                this.zendeskProvider = zendeskProvider;
                this.listSorterProvider = listSorterProvider;
                return;
            }
            this.apiClientProvider = apiClientProvider;
            this.vennConfigProvider = vennConfigProvider;
            this.sharedPreferencesProvider = sharedPreferencesProvider;
            this.infoConfigServiceProvider = infoConfigServiceProvider;
            this.shopifyStoreProvider = shopifyStoreProvider;
            this.authServiceProvider = authServiceProvider;
            this.intercomProvider = intercomProvider;
            this.zendeskProvider = zendeskProvider;
            this.listSorterProvider = listSorterProvider;
            return;
        }
        this.apiClientProvider = apiClientProvider;
        this.vennConfigProvider = vennConfigProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.infoConfigServiceProvider = infoConfigServiceProvider;
        this.shopifyStoreProvider = shopifyStoreProvider;
        this.authServiceProvider = authServiceProvider;
        this.intercomProvider = intercomProvider;
        this.zendeskProvider = zendeskProvider;
        this.listSorterProvider = listSorterProvider;
    }

    @Override
    public Object get() {
        int id = this.switchId;
        // Branches are tested as 0, then 1, then everything else, so an unexpected id such as 2 or
        // -1 yields a ProductListViewModel rather than failing.
        if (id != 0) {
            if (id != 1) {
                // In this branch the slots hold, in order, AppConfig, ProductRepository2,
                // ProductRepository, CategoryRepository, ProductItemMapper, BasketManager,
                // ProductIdStore, FilterRepository and SchedulerProvider; each is fetched eagerly
                // before the view model is built.
                AppConfig vennConfig = (AppConfig) this.apiClientProvider.get();
                ProductRepository2 productRepository2 = (ProductRepository2) this.vennConfigProvider.get();
                ProductRepository productRepository = (ProductRepository) this.sharedPreferencesProvider.get();
                CategoryRepository categoryRepository = (CategoryRepository) this.infoConfigServiceProvider.get();
                ProductItemMapper productItemMapper = (ProductItemMapper) this.shopifyStoreProvider.get();
                BasketManager basketManager = (BasketManager) this.authServiceProvider.get();
                ProductIdStore productIdStore = (ProductIdStore) this.intercomProvider.get();
                FilterRepository filterRepository = (FilterRepository) this.zendeskProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.listSorterProvider.get();
                // The view model receives the nine values in slot order, so moving a dependency to
                // another slot means changing both the cast above and this argument list.
                return new ProductListViewModel(vennConfig, productRepository2, productRepository, categoryRepository, productItemMapper, basketManager, productIdStore, filterRepository, schedulerProvider);
            }
            // Id 1 needs FilterSettingsStore in the first slot; if the wiring put, say, a
            // ShopifyApiClient there, this cast throws ClassCastException before any other slot is
            // read.
            FilterSettingsStore filterSettingsStore = (FilterSettingsStore) this.apiClientProvider.get();
            AppConfig vennConfig = (AppConfig) this.vennConfigProvider.get();
            TagRepository tagRepository = (TagRepository) this.sharedPreferencesProvider.get();
            FilterApi filterApi = (FilterApi) this.infoConfigServiceProvider.get();
            FilterGroupParser filterGroupParser = (FilterGroupParser) this.shopifyStoreProvider.get();
            SelectedFiltersMapper selectedFiltersMapper = (SelectedFiltersMapper) this.authServiceProvider.get();
            ResourceStrings resourceStrings = (ResourceStrings) this.intercomProvider.get();
            // StoreKeyResolver here is the type SwitchingProvider builds for its id 0.
            StoreKeyResolver storeKeyResolver = (StoreKeyResolver) this.zendeskProvider.get();
            SchedulerProvider schedulerProvider = (SchedulerProvider) this.listSorterProvider.get();
            return new FilterOptionsRepository(filterSettingsStore, vennConfig, tagRepository, filterApi, filterGroupParser, selectedFiltersMapper, resourceStrings, storeKeyResolver, schedulerProvider);
        }
        // Id 0 calls get() on the first six providers at once, in slot order.
        ShopifyApiClient shopifyApiClient = (ShopifyApiClient) this.apiClientProvider.get();
        AppConfig vennConfig = (AppConfig) this.vennConfigProvider.get();
        AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) this.sharedPreferencesProvider.get();
        InfoConfigRepository infoConfigService = (InfoConfigRepository) this.infoConfigServiceProvider.get();
        ShopifyStore shopifyStore = (ShopifyStore) this.shopifyStoreProvider.get();
        ShopifyAuthService shopifyAuthService = (ShopifyAuthService) this.authServiceProvider.get();
        // The last three slots are wrapped by DoubleCheck.lazy instead: their providers are not
        // called until AppDependencies first reads the Lazy, and after that the same value comes
        // back from that Lazy.
        Lazy intercomLazy = DoubleCheck.lazy(this.intercomProvider);
        Lazy zendeskLazy = DoubleCheck.lazy(this.zendeskProvider);
        Lazy listSorterLazy = DoubleCheck.lazy(this.listSorterProvider);
        // Argument order mirrors the slot order, so constructor parameters and field names line up
        // only in this branch.
        return new AppDependencies(shopifyApiClient, vennConfig, vennSharedPreferences, infoConfigService, shopifyStore, shopifyAuthService, intercomLazy, zendeskLazy, listSorterLazy);
    }
}
