/*
 * One Provider class serves several bindings: index, fixed at construction, picks in get() which
 * object is built from the four providers and in which role each provider is read. The field type
 * parameters fit only index 0; the other cases cast provider results through Object to the types
 * they need, which compiles because generics are erased, so a wrong provider fails with
 * ClassCastException only when get() runs. Each call builds a new object, and any reuse comes from
 * the providers themselves.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.account.ShopifyLoginUseCase;
import app.account.auth.CustomerRegistrationStore;
import app.basket.ui.AbandonedBasketNotifier;
import app.basket.ui.BasketManager;
import app.basket.ui.BasketSummary;
import app.filter.state.FilterStateMapper;
import app.filter.state.FiltersViewModel;
import app.filter.state.SelectedFiltersMapper;
import app.product.ProductRepository2;
import app.product.config.Pair;
import app.product.listing.ProductItemMapper;
import app.saved.ProductIdStore;
import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.settings.SchedulerProvider;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.shopify.ShopifyApiClient;
import app.account2.ShopifyCreateAccountService;
import app.venn.tagfilter.options.FilterOptionsRepository;

/**
 * Builds one of several objects from the same four providers; {@code index} selects which one.
 */
public final class SwitchingFactory
    implements Provider<Object> {

    /**
     * Read only by get(); it does not change after construction.
     */
    public final int index;
    /**
     * The declared element types match index 0 only; for other indexes each provider supplies
     * whatever that case casts it to.
     */
    public final Provider<FirebaseAnalytics> firstProvider;
    public final Provider<AppSharedPreferences> secondProvider;
    public final Provider<ProductRepository2> thirdProvider;
    public final Provider<Context> fourthProvider;

    /**
     * Raw Provider parameters accept any provider; the assignments below are unchecked casts,
     * which are not verified at runtime.
     */
    public SwitchingFactory(Provider firstProvider, Provider secondProvider,
                            Provider thirdProvider, Provider fourthProvider, int index) {

        this.index = index;

        // Every branch, including default, assigns the four providers unchanged, so the index
        // affects only get(); index 0 takes the default branch.
        switch(index) {

            case 1:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            case 2:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            case 3:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            case 4:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            case 5:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            case 6:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            case 7:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

            default:
                this.firstProvider = (Provider<FirebaseAnalytics>) firstProvider;
                this.secondProvider = (Provider<AppSharedPreferences>) secondProvider;
                this.thirdProvider = (Provider<ProductRepository2>) thirdProvider;
                this.fourthProvider = (Provider<Context>) fourthProvider;
                break;

        }
    }

    /**
     * Index to result: 0 Analytics, 1 InfoConfigRepository, 2 AbandonedBasketNotifier, 3
     * BasketManager, 4 BasketSummary, 5 FiltersViewModel, 6 CustomerRegistrationStore; any other
     * value, including 7 and negatives, builds a ProductItemMapper. Each case calls its providers
     * in argument order, so their side effects happen in that order.
     */
    @Override
    public Object get() {

        switch(index) {

            // The only case whose provider types match the declared fields, so no casts are
            // needed.
            case 0: {

                FirebaseAnalytics firebaseAnalytics = firstProvider.get();
                AppSharedPreferences vennSharedPreferences = secondProvider.get();
                ProductRepository2 productRepository2 = thirdProvider.get();
                Context context = fourthProvider.get();

                return new Analytics(//index: 0
                        firebaseAnalytics,
                        vennSharedPreferences,
                        productRepository2,
                        context);
            }

            case 1: {

                // The cast through Object lets the compiler accept a type unrelated to the field's
                // declared type; the actual check happens at runtime.
                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) (Object) firstProvider.get();
                InfoConfigHolder infoConfigHolder = (InfoConfigHolder) (Object) secondProvider.get();
                InfoConfigFileCache infoConfigFileCache = (InfoConfigFileCache) (Object) thirdProvider.get();
                // The fourth provider, the alarm scheduler here, is not called. DoubleCheck.lazy defers it to the first
                // Lazy.get() and then reuses that value, but each get() call on this factory wraps
                // it in a fresh Lazy.
                Lazy lazyContext = DoubleCheck.lazy(fourthProvider);

                return new InfoConfigRepository(//index: 1
                        shopifyApiClient,
                        infoConfigHolder,
                        infoConfigFileCache,
                        lazyContext);
            }

            case 2: {

                // The providers passed to the constructor must be in the order each case reads
                // them; for this index that is context, resource strings, app config, app
                // preferences.
                Context context = (Context) (Object) firstProvider.get();
                ResourceStrings resourceStrings = (ResourceStrings) (Object) secondProvider.get();
                AppConfig vennConfig = (AppConfig) (Object) thirdProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) (Object) fourthProvider.get();

                return new AbandonedBasketNotifier(//index: 2
                        context,
                        resourceStrings,
                        vennConfig,
                        vennSharedPreferences);
            }

            case 3: {

                AppConfig vennConfig = (AppConfig) (Object) firstProvider.get();
                // No extra cast is needed because secondProvider is already declared as
                // AppSharedPreferences; the same holds for thirdProvider in case 4.
                AppSharedPreferences vennSharedPreferences = secondProvider.get();
                // Takes an Analytics and an AbandonedBasketNotifier, the types indexes 0 and 2
                // build; whether they are shared or fresh depends on the providers given.
                Analytics analytics = (Analytics) (Object) thirdProvider.get();
                AbandonedBasketNotifier abandonedBasketNotifier = (AbandonedBasketNotifier) (Object) fourthProvider.get();

                return new BasketManager(//index: 3
                        vennConfig,
                        vennSharedPreferences,
                        analytics,
                        abandonedBasketNotifier);
            }

            case 4: {

                // Likewise takes a BasketManager, the type index 3 builds.
                BasketManager basketRepository = (BasketManager) (Object) firstProvider.get();
                ProductIdStore productIdStore = (ProductIdStore) (Object) secondProvider.get();
                ProductRepository2 productRepository2 = thirdProvider.get();
                CurrencySelectedService currencySelectedService = (CurrencySelectedService) (Object) fourthProvider.get();

                return new BasketSummary(//index: 4
                        basketRepository,
                        productIdStore,
                        productRepository2,
                        currencySelectedService);
            }

            case 5: {

                // Each value is fetched at call time, so a provider that yields a new object per
                // call gives each FiltersViewModel its own mapper and scheduler provider.
                FilterOptionsRepository filterOptionsRepository = (FilterOptionsRepository) (Object) firstProvider.get();
                SelectedFiltersMapper selectedFiltersMapper = (SelectedFiltersMapper) (Object) secondProvider.get();
                FilterStateMapper filterStateMapper = (FilterStateMapper) (Object) thirdProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) (Object) fourthProvider.get();

                return new FiltersViewModel(//index: 5
                        filterOptionsRepository,
                        selectedFiltersMapper,
                        filterStateMapper,
                        schedulerProvider);
            }

            case 6: {

                ShopifyApiClient shopifyApiClient = (ShopifyApiClient) (Object) firstProvider.get();
                ShopifyCreateAccountService shopifyCreateAccountService = (ShopifyCreateAccountService) (Object) secondProvider.get();
                ShopifyLoginUseCase shopifyLoginUseCase = (ShopifyLoginUseCase) (Object) thirdProvider.get();
                AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) (Object) fourthProvider.get();

                return new CustomerRegistrationStore(//index: 6
                        shopifyApiClient,
                        shopifyCreateAccountService,
                        shopifyLoginUseCase,
                        vennSharedPreferences);
            }

            // Reached for index 7 and for any index outside 0 to 6, so a mistyped index builds a
            // ProductItemMapper and fails at a cast only if its providers hold other types.
            default: {

                AppConfig vennConfig = (AppConfig) (Object) firstProvider.get();
                CurrencySelectedService currencySelectedService = (CurrencySelectedService) (Object) secondProvider.get();
                CurrencyFormatter currencyFormatter = (CurrencyFormatter) (Object) thirdProvider.get();
                Pair pair = (Pair) (Object) fourthProvider.get();

                return new ProductItemMapper(
                        vennConfig,
                        currencySelectedService,
                        currencyFormatter,
                        pair);

            }//default:

        }//switch
    }
}
