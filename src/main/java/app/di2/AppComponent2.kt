@file:Suppress("UNCHECKED_CAST")

package app.di2

import android.app.Application
import android.content.Context
import android.location.LocationManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.AddToBasketResultDispatcher as ImageLinks
import app.ui.ColorConfigResolver as LabelFormatter
import app.homepage.Typefaces
import app.product.row.ProductListFragment as BaseInjectedFragment
import app.product.cell.ProductCellFactory as TextStyler
import app.di.Analytics as AnalyticsTracker
import app.di.AdjustInitialiser as AppState
import app.di.SessionCleaner as CartSync
import app.di.SessionCleanerFactory as CartSyncFactory
import app.di.ResourceStrings as CookieStore
import app.di.DataFactory
import app.di.DependencyProvider as DataGroupFactory
import app.di.SwitchingProvider as DataPairFactory
import app.di.SwitchingFactory as DataQuadFactory
import app.di.ServiceProviderFactory as DataTripleFactory
import app.di.AppDependencies3 as DeviceRegistration
import app.di.StoreLocaleManager as LinkHandler
import app.di.StripeInitialiser as LocaleConfig
import app.di.StoreKeyResolver as LocationStore
import app.di.ZendeskInitialiser as MediaSettings
import app.di.InfoConfigFileCache as NetworkClient
import app.di.ReleaseValues as PaymentConfig
import app.product.ProductRepository
import app.settings.AppConfig as RequestFactory
import app.di.AlarmScheduler as SessionStore
import app.di.AppDependencies as StartupCoordinator
import app.di.LocaleDependencies as StartupTasks
import app.di.InfoConfigRepository as TokenManager
import app.auth.facebook.FacebookAuthService as ModuleSettings
import app.shopify.ShopifyApiClient as ApiService
import app.shopify.NetworkInterceptor as HttpSettings
import app.storage.LocaleStore as CacheDataSource
import app.storage.ShopifyStore as CacheStore
import app.settings.AppSharedPreferences as ConfigStore
import app.homepage.MainActivityRouter as ActivityNavigator
import app.homepage.TabBarController as BannerManager
import app.homepage.ModuleVisibilityService as BookmarkBadge
import app.homepage.HomepageRouter as HomePageRouter
import app.homepage.HomepageFragment
import app.homepage.Navigator as RouterImpl
import app.homepage.Typefaces as TypefacesImpl
import app.account.AuctionBidsFragment
import app.account.AboutYouFragment
import app.account.ShopifyLoginUseCase as AccountRepository
import app.account.ShopifyLoginFactory as AccountRepositoryFactory
import app.account.AccountAddressFragment
import app.account.BusinessDetailsFragment
import app.account.ApprovalGuard as AddressFormatter
import app.account.EndpointHolder as AddressLoader
import app.account.LoyaltyUrlBuilder as AddressValidator
import app.account.CoordinatesSubject as CountryList
import app.account.ToolbarVisibilityHelper as OrderFormatter
import app.account.OrdersFragment
import app.account.AccountServices as SessionRouter
import app.account.details.contract.AccountContract as AccountAction
import app.account.details.AccountDetailsFragment
import app.account.details.AccountDetailsHostFragment
import app.account.details.ComposeAccountDetailsFragment
import app.account.menu.AccountFragment2
import app.account.details.state.AccountScreenSources as AddressForm
import app.account.details.state.AccountViewModel as AddressViewModel
import app.account.details.state.AccountViewModelFactory as AddressViewModelFactory
import app.account.details.contract.AccountDetailsContract
import app.account.details.state2.AccountDetailsViewModel as PaymentProcessor
import app.account.details.state2.AccountDetailsViewModelFactory as PaymentServiceFactory
import app.account.auth.BusinessRegistrationFragment
import app.account.auth.IntercomRegistrar as AuthNavigator
import app.account.auth.WelcomeFragment
import app.account.auth.CustomerRegistrationStore as LocationSelection
import app.account.auth.LoginFragment
import app.account.auth.LoginRouter as LoginNavigator
import app.account.auth.CustomerAccountService as LoginState
import app.account.auth.RegistrationFragment
import app.blog.ui.BlogCategoryFragment
import app.blog.ui.BlogWithCategoriesFragment
import app.blog.ui.BlogFragment
import app.blog.ui.BlogPostFragment
import app.blog.ui.BlogDataSource as BlogRepository
import app.basket.ui.BasketManager as Basket
import app.basket.ui.BasketFragment
import app.basket.ui.CheckoutManager as CheckoutHelper
import app.basket.ui.AbandonedBasketNotifier as CheckoutState
import app.basket.ui.CheckoutDependencies as CheckoutSummary
import app.basket.ui.BasketPricingParams as CheckoutValidator
import app.basket.ui.BasketStore as CreditService
import app.basket.ui.BasketStoreProvider
import app.basket.ui.BasketSummary as OrderManager
import app.basket.ui.CheckoutDataFlowStore as PaymentHelper
import app.basket.ui.CheckoutDataFlowStoreProvider as PaymentHelperFactory
import app.brands.ui.BrandsPlaceholder as FeatureAdapter
import app.brands.BrandsFragment
import app.brands.model.LetterIndexer as ExperimentRepository
import app.brands.model.BrandsViewModel as FeatureViewModel
import app.discover.ui.CategoriesFragment
import app.discover.ui.SubCategoryGridView
import app.discover.ui.FilterSettingsStore as FilterOptions
import app.discover.ui.FilterSettingsStoreFactory
import app.discover.ui.SubCategoryFragment
import app.discover.ui.DiscoverFragment2
import app.discover.ui.DiscoverFragment
import app.base.BaseActivity
import app.base.ContentHolder as HostShareLinks
import app.layout.feedback.BasketFeedback as HostImageLinks
import app.layout.feedback.ServiceDependencies as HostShareHelper
import app.layout.toolbar.ExpandableRowView
import app.layout.toolbar.SideBarButtonView
import app.ui.modules.ColourOptionView
import app.productresults.ProductCellRowContext as LayoutPreference
import app.productresults.ProductCellRowContextProvider
import app.outfit.picker.VariationSelector
import app.ui.module.ModuleViewFactory as ModuleActionHandler
import app.ui.modules.FourSixtyView
import app.ui.modules.ReviewsView
import app.ui.modules.VariationSelectorView
import app.ui.modules.CountdownView
import app.ui.modules.ProductPhotoGridView
import app.ui.modules.ButtonBarView
import app.ui.modules.CategoryCarouselView
import app.ui.modules.ProductGridView
import app.ui.modules.CategoryGridView
import app.ui.modules.BannerView
import app.ui.modules.ImageWithPaddingView
import app.ui.modules.GalleryView
import app.layout.toolbar.ProductCellTagView
import app.ui.modules.ImageCarouselView
import app.ui.modules.ProductDescriptionView
import app.ui.modules.HorizontalButtonStackView
import app.ui.modules.ImageGalleryItemView
import app.ui.modules.ButtonLinker as ModuleRenderer
import app.ui.modules.ProductTagsView
import app.ui.modules.FixedWidthButton
import app.ui.modules.ImageGridModuleView
import app.ui.modules.ProductQuantityView
import app.ui.modules.ColourPickerView
import app.ui.modules.ProductInfoBar
import app.ui.modules.BookmarksRowView
import app.ui.modules.StackImageView
import app.ui.modules.ImageCarouselItemView
import app.ui.modules.ExpandingTextView
import app.ui.modules.ProductAttributeView
import app.ui.modules.ProductPriceBar
import app.ui.modules.VideoPlayerView
import app.ui.modules.TagButton
import app.ui.modules.ExpandingLinkView
import app.ui.modules.MultiBidPickerView
import app.ui.modules.ProductRecommendationsView
import app.ui.modules.BlogCarouselView
import app.ui.modules.BlogPageView
import app.catalog.fetch.CheckoutWebFragment
import app.instagram.feed.InstagramFeedFragment
import app.outfit.picker.MultiBidContext as CountdownTimer
import app.outfit.picker.BidContextProvider
import app.outfit.picker.SelectedIndexHolder as ImageViewerState
import app.outfit.picker.SelectedIndexProvider
import app.outfit.picker.ProductHolder as ModuleHolder
import app.outfit.picker.ProductHolderProvider
import app.outfit.picker.ProductHolder
import app.outfit.picker.MultiBidVariationView
import app.outfit.picker.OutfitPickerCard
import app.outfit.picker.OutfitPickerView
import app.outfit.picker.RecentlyViewedStore as ProductTracker
import app.outfit.picker.RequestCounter
import app.outfit.picker.RequestCounterFactory
import app.product.list.ProductListController as RecommendationLoader
import app.tagcache.TagRepository
import app.tagcache.InstagramPostRepository as SearchNavigator
import app.tagcache.TagsRepository as SearchSuggestions
import app.tagcache.SharedPrefsTagsRepository as SearchTags
import venn.products.repository.VennProductRepository as SearchHistory
import app.venn.tagfilter.options.FilterGroupParserFactory
import app.venn.tagfilter.options.FilterOptionsRepository as SearchRemoteSource
import app.venn.tagfilter.options.SelectedFiltersMapperFactory
import app.filters.api.FilterApi as SearchApi
import app.instagram.feed.InstagramPostViewHolder
import app.account.SettingsFragment
import app.catalog.fetch.WebViewFragment
import app.bookmarks.ui.RestockNotificationManager as StockAlerts
import app.bookmarks.ui.BookmarksFragment
import app.bookmarks.ui.BookmarkProductsLoader as StockRequestHandler
import app.brands.BrandMenuRepository as MapService
import app.brands.BrandsTabsFragment
import app.filter.ui.CategoryFilterFragment
import app.productresults.ProductResultsFragment
import app.filter.state.SelectedFiltersMapper as StateRepository
import app.filter.state.SelectedFiltersMapperFactory as StateRepositoryFactory
import app.filter.state.FilterStateMapperFactory as StyleMapperFactory
import app.filter.state.FiltersViewModel as StyleViewModel
import app.start.state.StartFragmentState
import app.start.ui.StartScreenFragment
import app.start.model.StartFragmentViewModel as ViewerState
import app.basket.ui2.BasketWishlistFragment
import app.account2.ShopifyCreateAccountService as BrandRoutesLoader
import app.account2.ShopifyCustomerService as CatalogUseCase
import app.account2.ShopifyForgotPasswordService as CustomerServiceUseCase
import app.account2.CustomerStore as PaymentUseCase
import app.account2.ShopifyAuthService as ProfileRequestUseCase
import app.account2.ShopifyMultipassLoginService as ProfileResponseUseCase
import app.account2.AccountSettings as TrackingUseCase
import app.account2.ShopifyAddressService as WishlistUseCase
import app.settings.SchedulerProvider as AppScheduler
import app.util.rx.AppSchedulerProviderFactory as AppSchedulerFactory
import app.util.rx.PhoneNumberFormatter as LinkResolver
import app.util.rx.ViewModelFactory
import app.settings.CurrencySelectedService as ApiClient
import app.settings.CurrencyFormatter as ProductPricing
import app.saved.ProductIdStore as BookmarkService
import app.di.ApiClientFactory
import app.product.ProductRepository2 as CatalogService
import app.category.CategoryEndpoint as Api
import app.category.CategoryRepository as ContentService
import app.product.config.Pair as ImageLoader
import app.product.config.PairFactory
import app.product.listing.ProductListViewModel as CatalogViewModel
import app.product.listing.ProductItemMapper as ProductCardMapper
import app.di2.AppProvider as AppModuleProvider
import app.di2.EndpointProvider as InjectorFactoryProvider
import app.di2.RetrofitBuilderProvider as ApiBuilderProvider
import app.di2.RetrofitProvider as ApiProvider
import app.di2.ServiceFactory as AppModuleDependencyProvider
import app.di2.ServiceProviderFactory as ActivityModuleProviders
import com.dorravex.android.application.MainApplication
import com.dorravex.android.network.ProIPEndpoint
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.account.AuctionBidRowView
import com.dorravex.android.ui.account.AvailableCreditBar
import com.dorravex.android.ui.account.BillingShippingAddressView
import com.dorravex.android.ui.account.OrderView
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.basket.AuctionBidActivity
import com.dorravex.android.ui.basket.BasketItemView
import com.dorravex.android.ui.basket.BasketItemViewV2
import com.dorravex.android.ui.basket.BasketRowView
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity
import com.dorravex.android.ui.basket.GooglePayActivity
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity
import com.dorravex.android.ui.blog.BlogCategoriesView
import com.dorravex.android.ui.blog.MostRecentBlogPostsView
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView
import com.dorravex.android.ui.brands.BrandHeaderItemView
import com.dorravex.android.ui.brands.BrandLineItemView
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView
import com.dorravex.android.ui.common.widget.BlogCellView
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView
import com.dorravex.android.ui.common.widget.BookmarkView
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.common.widget.FormBoxLayout
import com.dorravex.android.ui.common.widget.OptionSelectedView
import com.dorravex.android.ui.common.widget.ProductCellView
import com.dorravex.android.ui.common.widget.ProductShareButtonsView
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView
import com.dorravex.android.ui.common.widget.QuantityPickerView
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.discover.CategoryGridCellView
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.android.ui.discover.FilterActivity
import com.dorravex.android.ui.discover.NostoProductsActivity
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SeachBarView
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.android.ui.login.LoginActivity
import com.dorravex.android.ui.module.widget.ProductVariationButton
import com.dorravex.android.ui.module.widget.StyledButton
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.android.ui.module.widget.VImageCarouselImageView
import com.dorravex.android.ui.product.GalleryActivity
import com.dorravex.android.ui.product.ProductActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivity
import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import dagger.internal.SingleCheck

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import io.noties.markwon.Markwon
import com.apollographql.apollo.ApolloClient

import java.util.Collections

import javax.inject.Provider

import com.squareup.moshi.Moshi

/**
 * Keeps module as a property and reads emptyModule once, in init. Every provider field is assigned
 * in init, so no inject method, new* function or activity component can run before construction
 * ends. Reading a lateinit provider before its assignment throws
 * UninitializedPropertyAccessException, which is why init assigns the fields in dependency order.
 */
class AppComponent2(
    val module: ApplicationModule, emptyModule: EmptyModule, marker: ComponentMarker?
) : AppScope {

    /**
     * Memoized Context from the module with selector 0; configStore, cacheProvider, cacheStore,
     * cookieStore and several other factories take it, so it is the first field assigned.
     */
    lateinit var context: Provider<Context>

    /**
     * Memoized Moshi from the module with selector 2; configStore, networkClientProvider, the
     * Retrofit builder, newCartSync and the ProIPEndpoint built during splash injection all read
     * it.
     */
    lateinit var preferences: Provider<Moshi>

    /**
     * One ConfigStore for the whole component, built from context and the Moshi instance; every
     * inject method that fills a shared-preferences field receives this same object, and more than
     * a dozen providers below take it.
     */
    lateinit var configStore: Provider<ConfigStore>

    /**
     * Memoized MainApplication from the module with selector 1; appStateProvider, cartProvider,
     * deviceProvider, mediaProvider, newCartSync and the location picker injection read it.
     */
    lateinit var application: Provider<MainApplication>

    lateinit var appStateProvider: Provider<AppState>

    /**
     * Unwrapped, so any sharing is left to the factory; requestFactory, cartProvider and
     * tokenProvider are built from it, while newCartSync constructs its own NetworkClient instead.
     */
    lateinit var networkClientProvider: Provider<NetworkClient>

    /**
     * Memoized RequestFactory; nearly every inject method copies it into a config field, and most
     * providers below take it, so all of them hold the same instance.
     */
    lateinit var requestFactory: Provider<RequestFactory>

    /**
     * Memoized FirebaseAnalytics from the module with context and selector 2; billingProvider is
     * its only reader.
     */
    lateinit var analytics: Provider<FirebaseAnalytics>

    /**
     * Memoized FilterOptions from a shared holder instance; searchProvider is built from it, and
     * the product results fragment, CategoryActivity and FilterActivity all receive this one
     * object as filterState.
     */
    lateinit var appPreferencesProvider: Provider<FilterOptions>

    /**
     * Memoized, from context with selector 4; repositoryProvider, locationProvider, linkProvider,
     * newLocationStore() and the StartupTasks built for SplashActivity read it.
     */
    lateinit var cacheProvider: Provider<CacheDataSource>

    /**
     * Memoized, from context with selector 5; assigned directly to several activities and fed into
     * the wishlist, catalog, account and address providers.
     */
    lateinit var cacheStore: Provider<CacheStore>

    /**
     * Unwrapped HttpSettings from the two caches and configStore; its only reader is authProvider.
     */
    lateinit var repositoryProvider: Provider<HttpSettings>

    /**
     * Memoized OkHttpClient built by the module from HttpSettings with selector 4, so the
     * component holds one HTTP client; sessionProvider is its only reader.
     */
    lateinit var authProvider: Provider<OkHttpClient>

    /**
     * Memoized Retrofit.Builder built by the module from the OkHttpClient and Moshi; userProvider
     * is its only reader.
     */
    lateinit var sessionProvider: Provider<Retrofit.Builder>

    /**
     * Unwrapped CookieStore from context with selector 1; newCookieStore() constructs the same
     * type directly and so never shares an object with this provider.
     */
    lateinit var cookieStore: Provider<CookieStore>

    /**
     * Memoized Retrofit built from the builder and cookieStore; settingsProvider, profileProvider
     * and newApiService() all read this one instance.
     */
    lateinit var userProvider: Provider<Retrofit>

    /**
     * Unwrapped LocationStore from context and cacheProvider; newLocationStore() repeats the same
     * construction by hand.
     */
    lateinit var locationProvider: Provider<LocationStore>

    /**
     * Unwrapped ApiService from the Retrofit, cookieStore and locationProvider; it is the most
     * widely passed input below, feeding tag, search, catalog, account, blog and startup
     * providers.
     */
    lateinit var settingsProvider: Provider<ApiService>

    /**
     * Memoized TagRepository from requestFactory and the ApiService with selector 13;
     * searchProvider is built from it and FilterActivity receives it as tagService.
     */
    lateinit var accountProvider: Provider<TagRepository>

    /**
     * Memoized SearchApi built by the module from the Retrofit with selector 1; only
     * searchProvider takes it.
     */
    lateinit var profileProvider: Provider<SearchApi>

    /**
     * Memoized AppScheduler from a shared holder; searchProvider, stringsProvider,
     * featureProvider, viewModel, stateFactory and the account details payment provider all take
     * it.
     */
    lateinit var proIpProvider: Provider<AppScheduler>

    /**
     * Memoized SearchRemoteSource; stringsProvider, viewModel and stateFactory are built from it,
     * and the product results fragment and CategoryActivity receive it directly.
     */
    lateinit var searchProvider: Provider<SearchRemoteSource>

    /**
     * Memoized SearchHistory from the ApiService and requestFactory with selector 14;
     * stringsProvider and brandProvider take it.
     */
    lateinit var productProvider: Provider<SearchHistory>

    /**
     * Memoized ApolloClient built by the module from requestFactory with selector 0; tagsProvider
     * and geoProvider are its readers.
     */
    lateinit var locationManagerProvider: Provider<ApolloClient>

    /**
     * Memoized SearchTags from the ApolloClient and configStore; stringsProvider takes it and
     * ProductRecommendationsView receives it.
     */
    lateinit var tagsProvider: Provider<SearchTags>

    /**
     * Memoized SearchSuggestions from the ApolloClient with selector 13; stringsProvider is its
     * only reader.
     */
    lateinit var geoProvider: Provider<SearchSuggestions>

    /**
     * Memoized CatalogService built from seven earlier providers; most product lists and cells
     * receive it as their products service.
     */
    lateinit var stringsProvider: Provider<CatalogService>

    /**
     * Memoized AnalyticsTracker from FirebaseAnalytics, configStore, CatalogService and context;
     * every analytics or tracker field set below receives this one object.
     */
    lateinit var billingProvider: Provider<AnalyticsTracker>

    /**
     * Unwrapped CheckoutState; basketProvider is its only reader.
     */
    lateinit var checkoutProvider: Provider<CheckoutState>

    /**
     * Memoized Basket; all basket fields across activities, fragments and views hold the same
     * object, and orderProvider and viewModel are built from it.
     */
    lateinit var basketProvider: Provider<Basket>

    /**
     * Memoized BookmarkService from configStore with selector 19; bookmark fields, stock request
     * handlers, the homepage badge and the recommendation loaders all share it.
     */
    lateinit var bookmarkProvider: Provider<BookmarkService>

    /**
     * Unwrapped ApiClient from requestFactory and configStore; newApiClient() builds the same type
     * from the same two inputs without going through this provider.
     */
    lateinit var routerProvider: Provider<ApiClient>

    /**
     * Memoized OrderManager from the Basket, BookmarkService, CatalogService and ApiClient;
     * checkout helpers, checkout activities and basket screens all share it.
     */
    lateinit var orderProvider: Provider<OrderManager>

    /**
     * Memoized BannerManager from requestFactory and context with selector 7; MainActivity
     * receives it as its tab bar view model.
     */
    lateinit var bannerProvider: Provider<BannerManager>

    /**
     * Memoized ApiClientFactory from context and requestFactory; the wishlist, profile, catalog,
     * customer and registration use cases are all built from it.
     */
    lateinit var productRepositoryProvider: Provider<ApiClientFactory>

    /**
     * Memoized WishlistUseCase; cartProvider, newCartSync and CheckoutActivity read it.
     */
    lateinit var wishlistProvider: Provider<WishlistUseCase>

    /**
     * Unwrapped; homeProvider reads it, while newAccountRepository() constructs
     * ProfileRequestUseCase itself.
     */
    lateinit var requestProvider: Provider<ProfileRequestUseCase>

    /**
     * Unwrapped; homeProvider reads it, while newAccountRepository() constructs
     * ProfileResponseUseCase itself.
     */
    lateinit var responseProvider: Provider<ProfileResponseUseCase>

    /**
     * Memoized CatalogUseCase from cacheStore and ApiClientFactory; homeProvider and
     * newAccountRepository() both take this one instance.
     */
    lateinit var catalogProvider: Provider<CatalogUseCase>

    /**
     * Memoized ModuleSettings from the EmptyModule; the account repositories from homeProvider and
     * newAccountRepository() both receive it.
     */
    lateinit var nostoProvider: Provider<ModuleSettings>

    /**
     * Memoized LoginState from the ApiService and configStore; the account, checkout and login
     * screens receive it as their customer service or login view model.
     */
    lateinit var recentlyViewedProvider: Provider<LoginState>

    /**
     * Unwrapped AccountRepository built from eight providers; cartProvider takes it, while the
     * login screens get repositories from newAccountRepository() instead.
     */
    lateinit var homeProvider: Provider<AccountRepository>

    /**
     * Unwrapped CartSync; linkProvider is built from it, and each account screen component passes
     * it to its view model and its fragment.
     */
    lateinit var cartProvider: Provider<CartSync>

    /**
     * Memoized LinkHandler from requestFactory, cacheProvider and the CartSync; it keeps whatever
     * CartSync cartProvider yielded on its first get().
     */
    lateinit var linkProvider: Provider<LinkHandler>

    /**
     * Unwrapped, from context and cookieStore with selector 1; tokenProvider is its only reader.
     */
    lateinit var sessionStoreProvider: Provider<SessionStore>

    /**
     * Memoized TokenManager; colorProvider is built from it and HomepageFragment receives it.
     */
    lateinit var tokenProvider: Provider<TokenManager>

    /**
     * Unwrapped, from configStore, requestFactory and application with selector 0; colorProvider
     * is its only reader.
     */
    lateinit var deviceProvider: Provider<DeviceRegistration>

    /**
     * Unwrapped, from the same three inputs as deviceProvider but selector 2; colorProvider is its
     * only reader.
     */
    lateinit var mediaProvider: Provider<MediaSettings>

    /**
     * Unwrapped PaymentConfig from requestFactory with selector 2; sizeProvider reads it, while
     * newPaymentConfig() builds PaymentConfig directly.
     */
    lateinit var splashProvider: Provider<PaymentConfig>

    /**
     * Memoized LocaleConfig from context and the PaymentConfig provider; colorProvider is its only
     * reader.
     */
    lateinit var sizeProvider: Provider<LocaleConfig>

    /**
     * Memoized StartupCoordinator built from nine startup inputs; SplashActivity receives it.
     */
    lateinit var colorProvider: Provider<StartupCoordinator>

    /**
     * Memoized ProductRepository from CatalogService and SearchHistory with selector 20; product,
     * gallery, quick add and blog screens share it.
     */
    lateinit var brandProvider: Provider<ProductRepository>

    /**
     * Memoized first result of settingsProvider, typed as Api; galleryProvider is built from it.
     */
    lateinit var blogProvider: Provider<Api>

    /**
     * Memoized ContentService from the Api and requestFactory with selector 19; every categories
     * service field receives it.
     */
    lateinit var galleryProvider: Provider<ContentService>

    /**
     * Memoized BlogRepository from the ApiService with selector 11; every blog service field
     * receives it.
     */
    lateinit var fontProvider: Provider<BlogRepository>

    /**
     * Memoized ImageViewerState from a shared holder; GalleryActivity, ProductActivity and
     * GalleryView receive the same object as galleryPositionTracker.
     */
    lateinit var localeProvider: Provider<ImageViewerState>

    /**
     * Memoized TypefacesImpl from context with selector 10; typefaces() returns it and every
     * typefaces field receives it.
     */
    lateinit var dialogProvider: Provider<TypefacesImpl>

    /**
     * Unwrapped BrandRoutesLoader; cacheStoreProvider is built from it, while
     * newBrandRoutesLoader() builds its own.
     */
    lateinit var socialProvider: Provider<BrandRoutesLoader>

    /**
     * Memoized LocationSelection; BusinessRegistrationFragment, RegistrationFragment and
     * LocationPickerActivity receive the same object.
     */
    lateinit var cacheStoreProvider: Provider<LocationSelection>

    /**
     * Memoized CountryList; BusinessDetailsFragment and LocationPickerActivity receive the same
     * object.
     */
    lateinit var instagramProvider: Provider<CountryList>

    /**
     * Memoized ImageLoader from a shared holder; every image preference field receives it, and the
     * application-level ProductCardMapper is built from it.
     */
    lateinit var videoProvider: Provider<ImageLoader>

    /**
     * Memoized StockAlerts from the ApiService and configStore with selector 10; the bookmark
     * variation view and the restock sheet share it.
     */
    lateinit var imageProvider: Provider<StockAlerts>

    /**
     * Memoized LayoutPreference from a shared holder; the search, recently viewed, results,
     * category, bookmarks and product list screens all receive this one object.
     */
    lateinit var viewModelProvider: Provider<LayoutPreference>

    /**
     * Memoized PaymentUseCase; CheckoutActivity is its only reader.
     */
    lateinit var viewModelFactoryProvider: Provider<PaymentUseCase>

    /**
     * Memoized TrackingUseCase from the ApiService, cacheStore and ApiClientFactory; only
     * CheckoutActivity requests it.
     */
    lateinit var trackingProvider: Provider<TrackingUseCase>

    /**
     * Memoized CountdownTimer from a shared holder; MultiBidVariationView, AuctionBidActivity and
     * MultiBidPickerView share it.
     */
    lateinit var dependencyProvider: Provider<CountdownTimer>

    /**
     * Memoized CreditService from a shared holder; CheckoutActivityV2 and
     * CreditCheckoutReviewActivity share it.
     */
    lateinit var serviceProvider: Provider<CreditService>

    /**
     * Memoized MapService from the ApiService and requestFactory with selector 11; featureProvider
     * is built from it and both brands fragments receive it.
     */
    lateinit var mapProvider: Provider<MapService>

    /**
     * Memoized SessionRouter; AuctionBidsFragment and ProductAttributeView share it.
     */
    lateinit var sessionRouterProvider: Provider<SessionRouter>

    /**
     * Memoized Markwon built by the module from context with selector 3; ExpandingTextView and
     * ProductDescriptionView share one renderer.
     */
    lateinit var cookieProvider: Provider<Markwon>

    /**
     * Memoized SearchNavigator from the ApiService with selector 14; the posts feed fragment, the
     * post activity, FourSixtyView and the image grid's lazy handle all reach the same object.
     */
    lateinit var notificationProvider: Provider<SearchNavigator>

    /**
     * Memoized PaymentHelper from a shared holder; the two pay activities receive the same object.
     */
    lateinit var paymentHelperProvider: Provider<PaymentHelper>

    /**
     * ExperimentRepository cached with SingleCheck; featureProvider is its only reader.
     */
    lateinit var experimentProvider: Provider<ExperimentRepository>

    /**
     * Unwrapped FeatureViewModel provider; it enters the view model map, so a view model is built
     * only when that map's entry is asked for one.
     */
    lateinit var featureProvider: Provider<FeatureViewModel>

    /**
     * Unwrapped ProductPricing from requestFactory and the ApiClient provider; unlike
     * productPricing(), it draws its ApiClient from routerProvider.
     */
    lateinit var viewModelMapProvider: Provider<ProductPricing>

    /**
     * ProductCardMapper cached with SingleCheck; viewModel is its only reader.
     */
    lateinit var viewModelFactory: Provider<ProductCardMapper>

    /**
     * Unwrapped CatalogViewModel provider built from nine inputs; it enters the view model map.
     */
    lateinit var viewModel: Provider<CatalogViewModel>

    /**
     * StateRepository cached with SingleCheck, so the StyleViewModels built by stateFactory
     * receive the one instance it holds.
     */
    lateinit var modelFactory: Provider<StateRepository>

    /**
     * Unwrapped StyleViewModel provider; it enters the view model map.
     */
    lateinit var stateFactory: Provider<StyleViewModel>

    /**
     * Provider of a map from view model class to a provider of that view model, holding
     * FeatureViewModel, CatalogViewModel and StyleViewModel.
     */
    lateinit var viewModelsMap: Provider<Map<Class<out ViewModel>, Provider<ViewModel>>>

    /**
     * Memoized ViewModelFactory over that map; the brands.ui fragment, CategoryFilterFragment and
     * every BaseInjectedFragment receive this one factory.
     */
    lateinit var viewModelFactoryProvider2: Provider<ViewModelFactory>

    // The shared factories take a selector id as last argument that picks the dependency they build.
    init {
        // Context is assigned first because configStore, cacheProvider, cacheStore and cookieStore
        // read it as they are constructed; any later line that passed a field not yet assigned
        // would throw.
        context = cached(AppModuleProvider(module, 0))
        preferences = cached(AppModuleProvider(module, 2))
        // configStore needs both context and preferences, so it follows them; application comes
        // after it because nothing before appStateProvider asks for it.
        configStore = cached(DataPairFactory(context, preferences, 5))
        application = cached(AppModuleProvider(module, 1))
        appStateProvider = typed(DataFactory(application, 0))
        networkClientProvider = typed(DataPairFactory(context, preferences, 2))
        // requestFactory must follow networkClientProvider, and since most providers below take
        // it, it comes before all of them.
        requestFactory = cached(DataFactory(networkClientProvider, 3))
        analytics = cached(AppModuleDependencyProvider(module, context, 2))
        appPreferencesProvider = cached(FilterSettingsStoreFactory.SingletonHolder.INSTANCE)
        cacheProvider = cached(DataFactory(context, 4))
        cacheStore = cached(DataFactory(context, 5))
        // These five lines form the HTTP chain in order: HttpSettings from the two caches and
        // configStore, the OkHttpClient from it, the Retrofit.Builder from the client and Moshi,
        // then the Retrofit from the builder and cookieStore; cookieStore sits between the last
        // two because userProvider is its first reader.
        repositoryProvider = typed(DataTripleFactory(cacheProvider, cacheStore, configStore, 4))
        authProvider = cached(AppModuleDependencyProvider(module, repositoryProvider, 4))
        sessionProvider = cached(ApiBuilderProvider(module, authProvider, preferences))
        cookieStore = typed(DataFactory(context, 1))
        userProvider = cached(ApiProvider(module, sessionProvider, cookieStore))
        // locationProvider must precede settingsProvider, which takes the Retrofit, cookieStore
        // and locationProvider together.
        locationProvider = typed(DataPairFactory(context, cacheProvider, 0))
        settingsProvider = typed(DataTripleFactory(userProvider, cookieStore, locationProvider, 3))
        // accountProvider and profileProvider must both exist before searchProvider, which takes
        // them among its ten arguments.
        accountProvider = cached(DataPairFactory(requestFactory, settingsProvider, 13))
        profileProvider = cached(AppModuleDependencyProvider(module, userProvider, 1))
        proIpProvider = cached(AppSchedulerFactory.InstanceHolder.INSTANCE)
        // The two parser and mapper holder instances go in unwrapped while every other argument is
        // a field; the trailing 1 is the selector, and the same factory class builds colorProvider
        // with 0 and viewModel with 2.
        searchProvider = cached(
            DataGroupFactory(
                appPreferencesProvider,
                requestFactory,
                accountProvider,
                profileProvider,
                FilterGroupParserFactory.Holder.INSTANCE,
                SelectedFiltersMapperFactory.Holder.INSTANCE,
                cookieStore,
                locationProvider,
                proIpProvider,
                1
            )
        )
        // productProvider must exist before stringsProvider and brandProvider, both of which take
        // it.
        productProvider = cached(DataPairFactory(settingsProvider, requestFactory, 14))
        // The ApolloClient is built here with selector 0; tagsProvider and geoProvider follow
        // because both read it.
        locationManagerProvider = cached(AppModuleDependencyProvider(module, requestFactory, 0))
        tagsProvider = cached(DataPairFactory(locationManagerProvider, configStore, 12))
        geoProvider = cached(DataFactory(locationManagerProvider, 13))
        // stringsProvider gathers seven earlier providers with selector 1; the account details
        // component reuses the same factory class with selector 0 and a different argument list to
        // build PaymentProcessor.
        stringsProvider = cached(
            PaymentServiceFactory(
                searchProvider,
                productProvider,
                proIpProvider,
                requestFactory,
                configStore,
                tagsProvider,
                geoProvider,
                1
            )
        )
        // billingProvider reads stringsProvider, so it can be assigned only after the whole search
        // and catalog chain above it.
        billingProvider = cached(DataQuadFactory(analytics, configStore, stringsProvider, context, 0))
        checkoutProvider = typed(DataQuadFactory(context, cookieStore, requestFactory, configStore, 2))
        // basketProvider needs billingProvider and checkoutProvider, and orderProvider three lines
        // down needs basketProvider, bookmarkProvider and routerProvider, which fixes the order of
        // these lines.
        basketProvider = cached(DataQuadFactory(requestFactory, configStore, billingProvider, checkoutProvider, 3))
        bookmarkProvider = cached(DataFactory(configStore, 19))
        routerProvider = typed(DataPairFactory(requestFactory, configStore, 17))
        orderProvider = cached(DataQuadFactory(basketProvider, bookmarkProvider, stringsProvider, routerProvider, 4))
        bannerProvider = cached(DataPairFactory(requestFactory, context, 7))
        // productRepositoryProvider precedes the account chain: wishlist, request, response,
        // catalog, socialProvider, viewModelFactoryProvider and trackingProvider all take it.
        productRepositoryProvider = cached(DataPairFactory(context, requestFactory, 4))
        wishlistProvider = cached(DataTripleFactory(cacheStore, productRepositoryProvider, configStore, 5))
        requestProvider = typed(DataFactory(productRepositoryProvider, 7))
        responseProvider = typed(DataFactory(productRepositoryProvider, 8))
        catalogProvider = cached(DataPairFactory(cacheStore, productRepositoryProvider, 6))
        nostoProvider = cached(AppModuleProvider(emptyModule))
        recentlyViewedProvider = cached(DataPairFactory(settingsProvider, configStore, 15))
        // homeProvider takes eight providers, ending with requestFactory and
        // recentlyViewedProvider, so both must be assigned above it; newAccountRepository() passes
        // the same kinds of argument in the same order.
        homeProvider = typed(
            AccountRepositoryFactory(
                cacheStore,
                requestProvider,
                responseProvider,
                catalogProvider,
                settingsProvider,
                nostoProvider,
                requestFactory,
                recentlyViewedProvider
            )
        )
        // cartProvider needs homeProvider and wishlistProvider, and linkProvider on the next line
        // needs cartProvider, so the account chain must be complete before either.
        cartProvider = typed(
            CartSyncFactory(application, networkClientProvider, configStore, cacheStore, wishlistProvider, homeProvider)
        )
        linkProvider = cached(DataTripleFactory(requestFactory, cacheProvider, cartProvider, 1))
        sessionStoreProvider = typed(DataPairFactory(context, cookieStore, 1))
        // tokenProvider combines the ApiService, requestFactory, networkClientProvider and
        // sessionStoreProvider, and it must precede colorProvider, which takes it.
        tokenProvider = cached(
            DataQuadFactory(settingsProvider, requestFactory, networkClientProvider, sessionStoreProvider, 1)
        )
        // deviceProvider and mediaProvider share the same three inputs and factory class, told
        // apart only by selectors 0 and 2.
        deviceProvider = typed(DataTripleFactory(configStore, requestFactory, application, 0))
        mediaProvider = typed(DataTripleFactory(configStore, requestFactory, application, 2))
        splashProvider = typed(DataFactory(requestFactory, 2))
        sizeProvider = cached(DataPairFactory(context, splashProvider, 3))
        // colorProvider is assigned only after tokenProvider, deviceProvider, mediaProvider and
        // sizeProvider, which are among its nine inputs, with selector 0.
        colorProvider = cached(
            DataGroupFactory(
                settingsProvider,
                requestFactory,
                configStore,
                tokenProvider,
                cacheStore,
                requestProvider,
                deviceProvider,
                mediaProvider,
                sizeProvider,
                0
            )
        )
        brandProvider = cached(DataPairFactory(stringsProvider, productProvider, 20))
        // cached() around settingsProvider memoizes the first object it yields under the Api type,
        // so every reader of blogProvider shares one object even though settingsProvider itself
        // adds no caching.
        blogProvider = cached(settingsProvider)
        galleryProvider = cached(DataPairFactory(blogProvider, requestFactory, 19))
        fontProvider = cached(DataFactory(settingsProvider, 11))
        localeProvider = cached(SelectedIndexProvider.SelectedIndexProviderHolder.INSTANCE)
        dialogProvider = cached(DataFactory(context, 10))
        socialProvider = typed(DataTripleFactory(productRepositoryProvider, settingsProvider, cacheStore, 6))
        cacheStoreProvider = cached(
            DataQuadFactory(settingsProvider, socialProvider, homeProvider, configStore, 6)
        )
        // A lambda Provider calls CountryList's no-argument constructor; cached() runs it once, so
        // both screens that take a CountryList receive the same one.
        instagramProvider = cached(Provider { CountryList() })
        videoProvider = cached(PairFactory.Holder.INSTANCE)
        imageProvider = cached(DataPairFactory(settingsProvider, configStore, 10))
        viewModelProvider = cached(ProductCellRowContextProvider.SingletonHolder.instance)
        viewModelFactoryProvider = cached(DataTripleFactory(cacheStore, productRepositoryProvider, configStore, 7))
        trackingProvider = cached(DataTripleFactory(settingsProvider, cacheStore, productRepositoryProvider, 8))
        dependencyProvider = cached(BidContextProvider.Singleton.INSTANCE)
        serviceProvider = cached(BasketStoreProvider.Holder.INSTANCE)
        mapProvider = cached(DataPairFactory(settingsProvider, requestFactory, 11))
        sessionRouterProvider = cached(DataTripleFactory(settingsProvider, cacheStore, stringsProvider, 9))
        cookieProvider = cached(AppModuleDependencyProvider(module, context, 3))
        notificationProvider = cached(DataFactory(settingsProvider, 14))
        paymentHelperProvider = cached(PaymentHelperFactory.InstanceHolder.INSTANCE)
        // SingleCheck caches like DoubleCheck but without locking, so concurrent first calls may
        // each build an ExperimentRepository; the cast lets the untyped factory fit the field.
        experimentProvider = SingleCheck.provider(DataFactory(requestFactory, 12) as Provider<ExperimentRepository>)
        featureProvider = typed(DataTripleFactory(mapProvider, experimentProvider, proIpProvider, 10))
        // viewModelMapProvider and viewModelFactory use the same arguments and selectors (18 and
        // 7) that ActivityComponentImpl uses for currencySelectedProvider and
        // productItemMapperProvider, but these copies live at application level and feed only
        // viewModel.
        viewModelMapProvider = typed(DataPairFactory(requestFactory, routerProvider, 18))
        viewModelFactory = SingleCheck.provider(
            DataQuadFactory(requestFactory, routerProvider, viewModelMapProvider, videoProvider, 7)
                    as Provider<ProductCardMapper>
        )
        viewModel = typed(
            DataGroupFactory(
                requestFactory,
                stringsProvider,
                brandProvider,
                galleryProvider,
                viewModelFactory,
                basketProvider,
                bookmarkProvider,
                searchProvider,
                proIpProvider,
                2
            )
        )
        modelFactory = SingleCheck.provider(
            StateRepositoryFactory.InstanceHolder.INSTANCE as Provider<StateRepository>
        )
        stateFactory = typed(
            DataQuadFactory(searchProvider, modelFactory, StyleMapperFactory.InstanceHolder.INSTANCE, proIpProvider, 5)
        )
        // The builder is sized for the three entries put below; typed() casts each provider to
        // Provider<ViewModel> without wrapping, so a map lookup yields the provider itself and no
        // view model is built until the factory calls get() on it.
        viewModelsMap = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(3)
            .put(FeatureViewModel::class.java, typed(featureProvider))
            .put(CatalogViewModel::class.java, typed(viewModel))
            .put(StyleViewModel::class.java, typed(stateFactory))
            .build()
        // viewModelFactoryProvider2 reads viewModelsMap, so it has to be the last assignment.
        viewModelFactoryProvider2 = cached(DataFactory(viewModelsMap, 18))
    }

    /**
     * Builds a fresh AccountRepository per call with the same inputs as homeProvider, except that
     * it constructs ProfileRequestUseCase, ProfileResponseUseCase and ApiService itself rather
     * than reading requestProvider, responseProvider and settingsProvider; memoized inputs such as
     * cacheStore and catalogProvider are still shared.
     */
    fun newAccountRepository(): AccountRepository {
        return AccountRepository(
            cacheStore.get(),
            ProfileRequestUseCase(productRepositoryProvider.get()),
            ProfileResponseUseCase(productRepositoryProvider.get()),
            catalogProvider.get(),
            newApiService(),
            nostoProvider.get(),
            requestFactory.get(),
            recentlyViewedProvider.get()
        )
    }

    /**
     * Returns a new CookieStore over the memoized Context on each call, independent of the
     * cookieStore provider.
     */
    fun newCookieStore(): CookieStore {
        return CookieStore(context.get())
    }

    /**
     * Returns a new LocationStore on each call from the shared Context and the memoized
     * cacheProvider value, the same inputs locationProvider uses.
     */
    fun newLocationStore(): LocationStore {
        return LocationStore(context.get(), cacheProvider.get())
    }

    /**
     * Returns a new ApiService per call: the Retrofit is the shared memoized one, but the
     * CookieStore and LocationStore are freshly built here, so two calls never share those two
     * objects.
     */
    fun newApiService(): ApiService {
        return ApiService(userProvider.get(), newCookieStore(), newLocationStore())
    }

    /**
     * Starts the builder of one activity component; its ProviderModule holds the activity.
     */
    fun activity(): ActivityComponentBuilder = ActivityComponentBuilder()

    /**
     * Collects the one required ProviderModule and creates an ActivityComponentImpl; being inner,
     * every component it builds reads this application component's providers.
     */
    inner class ActivityComponentBuilder {
        private var providerModule: ProviderModule? = null

        // checkNotNull throws NullPointerException at once, so a null module fails here rather
        // than at build().
        fun providerModule(providerModule: ProviderModule): ActivityComponentBuilder {
            this.providerModule = Preconditions.checkNotNull(providerModule)
            return this
        }

        // checkBuilderRequirement throws IllegalStateException when providerModule was never set,
        // so the !! that follows cannot fail; each build() returns a new component that shares
        // application providers but not another component's caches.
        fun build(): AppComponent {
            Preconditions.checkBuilderRequirement(providerModule, ProviderModule::class.java)
            return ActivityComponentImpl(providerModule!!, null)
        }
    }

    /**
     * Builds the application component. ApplicationModule must be set; EmptyModule defaults to a
     * new one.
     */
    class Builder {
        /**
         * Required; build() refuses to run while it is null.
         */
        private var applicationModule: ApplicationModule? = null
        /**
         * Optional; build() falls back to a new EmptyModule when it is null.
         */
        private var emptyModule: EmptyModule? = null

        fun applicationModule(applicationModule: ApplicationModule): Builder {
            this.applicationModule = Preconditions.checkNotNull(applicationModule)
            return this
        }

        fun emptyModule(emptyModule: EmptyModule): Builder {
            this.emptyModule = Preconditions.checkNotNull(emptyModule)
            return this
        }

        /**
         * Without applicationModule, checkBuilderRequirement throws IllegalStateException; the
         * third constructor argument is always null here.
         */
        fun build(): AppComponent2 {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule::class.java)
            return AppComponent2(applicationModule!!, emptyModule ?: EmptyModule(), null)
        }
    }

    /**
     * Helpers the activity component calls with this@AppComponent2; each builds a new object per
     * call from the given component's providers.
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun newApiClient(component: AppComponent2): ApiClient =
            ApiClient(component.requestFactory.get(), component.configStore.get())

        @JvmStatic
        fun newBrandRoutesLoader(component: AppComponent2): BrandRoutesLoader =
            BrandRoutesLoader(
                component.productRepositoryProvider.get(),
                component.newApiService(),
                component.cacheStore.get()
            )

        @JvmStatic
        fun newPaymentConfig(component: AppComponent2): PaymentConfig =
            PaymentConfig(component.requestFactory.get())

        @JvmStatic
        fun newCartSync(component: AppComponent2): CartSync =
            CartSync(
                component.application.get(),
                NetworkClient(component.context.get(), component.preferences.get()),
                component.configStore.get(),
                component.cacheStore.get(),
                component.wishlistProvider.get(),
                component.newAccountRepository()
            )
    }

    class ComponentMarker

    /**
     * Child component produced by ActivityComponentBuilder.build(). The application providers it
     * reads are shared by all activity components, while the providers it creates in init cache
     * their results per component, so views injected into one activity share its ModuleHolder,
     * VariationSelector, RequestCounter and HomePageRouter. Helpers such as router(),
     * moduleRenderer() and productPricing() build new objects on every call.
     */
    inner class ActivityComponentImpl(
        val componentModule: ProviderModule,
        marker: ComponentMarker?
    ) : AppComponent {

        /**
         * HomePageRouter from requestFactory with selector 9, cached per component;
         * moduleRenderer() and the homepage and button stack injections all receive it.
         */
        var homePageRouterProvider: Provider<HomePageRouter>

        /**
         * ModuleHolder cached per component: the first get() asks the shared holder provider, and
         * later gets in this component reuse that result; product views receive it as
         * productContext.
         */
        var moduleHolderProvider: Provider<ModuleHolder>

        /**
         * VariationSelector derived from the ModuleHolder provider with selector 16 and cached per
         * component; product views receive it as productVariationContext.
         */
        var productHolderProvider: Provider<VariationSelector>

        /**
         * RequestCounter cached per component; ProductQuantityView receives it and
         * moduleRenderer() passes it on.
         */
        var requestCounterProvider: Provider<RequestCounter>

        /**
         * Unwrapped and built from this component; MainActivity's injection places it in the
         * fragment injector map, so it must yield an AndroidInjector.Factory for
         * BaseInjectedFragment.
         */
        var holderProvider: Provider<*>

        /**
         * Unwrapped ProductPricing built like the application's viewModelMapProvider;
         * productItemMapperProvider is its only reader.
         */
        var currencySelectedProvider: Provider<ProductPricing>

        /**
         * ProductCardMapper cached with SingleCheck per component; recommendationLoader() and
         * BasketFragment read it.
         */
        var productItemMapperProvider: Provider<ProductCardMapper>

        /**
         * Unwrapped AuthNavigator from configStore with selector 15; the account details component
         * passes it to its payment factory, while authNavigator() builds its own.
         */
        var navigatorProvider: Provider<AuthNavigator>

        /**
         * Unwrapped, from ApiClientFactory with selector 6; the account details component takes
         * it, while customerServiceUseCase() constructs the same type directly.
         */
        var customerServiceProvider: Provider<CustomerServiceUseCase>

        /**
         * As in the outer init, each field follows its inputs: productHolderProvider reads
         * moduleHolderProvider, and productItemMapperProvider reads currencySelectedProvider.
         */
        init {
            homePageRouterProvider = cached(DataFactory(requestFactory, 9))
            moduleHolderProvider = cached(ProductHolderProvider.ProductHolderProviderHolder.INSTANCE)
            productHolderProvider = cached(DataFactory(moduleHolderProvider, 16))
            requestCounterProvider = cached(RequestCounterFactory.Holder.instance)
            holderProvider = InjectorFactoryProvider(this)
            currencySelectedProvider = typed(DataPairFactory(requestFactory, routerProvider, 18))
            productItemMapperProvider = SingleCheck.provider(
                DataQuadFactory(requestFactory, routerProvider, currencySelectedProvider, videoProvider, 7)
                        as Provider<ProductCardMapper>
            )
            navigatorProvider = typed(DataFactory(configStore, 15))
            customerServiceProvider = typed(DataFactory(productRepositoryProvider, 6))
        }

        /**
         * Fills this pay checkout activity; CheckoutValidator is built inline from the shared
         * OrderManager and a fresh ApiService, while checkoutHelper() and productPricing() build
         * further ApiService and ApiClient objects of their own.
         */
        override fun inject(activity: GooglePayCheckoutActivity) {
            activity.checkoutService = checkoutHelper()
            activity.vennConfig = requestFactory.get()
            activity.basketRepository = basketProvider.get()
            activity.totalCostService = CheckoutValidator(orderProvider.get(), newApiService())
            activity.googlePayFlowDataService = paymentHelperProvider.get()
            activity.localFormat = productPricing()
            router()
            activity.releaseValues = newPaymentConfig(this@AppComponent2)
            activity.analytics = billingProvider.get()
        }

        /**
         * Gives the photo grid the ModuleHolder shared with the other product views of this
         * activity, plus the application-wide CatalogService and ImageLoader.
         */
        override fun injectProductPhotoGrid(view: ProductPhotoGridView) {
            view.router = router()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.productContext = moduleHolderProvider.get()
            view.productsService = stringsProvider.get()
            view.imagePreferenceContext = videoProvider.get()
        }

        /**
         * Receives a ModuleRenderer built only for this fragment, with all of moduleRenderer()'s
         * per-call objects.
         */
        override fun injectAboutYou(fragment: AboutYouFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.buttonLinker = moduleRenderer()
        }

        /**
         * The registration service is the application-wide LocationSelection, the same object
         * RegistrationFragment and LocationPickerActivity receive.
         */
        override fun injectBusinessRegistration(fragment: BusinessRegistrationFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.navigator = router()
            fragment.loginRouter = loginNavigator()
            fragment.customerRegistrationService = cacheStoreProvider.get()
        }

        override fun injectImageGalleryItemView(view: ImageGalleryItemView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.router = router()
            view.productContext = moduleHolderProvider.get()
        }

        /**
         * Receives the memoized LayoutPreference, the same object the search, results, category
         * and bookmarks screens get.
         */
        override fun injectRecentlyViewed(activity: RecentlyViewedActivity) {
            activity.vennConfig = requestFactory.get()
            activity.productsService = stringsProvider.get()
            activity.productCellRowContext = viewModelProvider.get()
        }

        override fun injectCategoryRow(view: CategoryRowView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
        }

        override fun injectBlogCell(view: BlogCellView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
        }

        /**
         * The two constants fields get a new CookieStore and LocationStore on each injection, not
         * objects from the provider fields.
         */
        override fun injectWebViewFragment(fragment: WebViewFragment) {
            fragment.router = router()
            fragment.categoriesService = galleryProvider.get()
            fragment.productService = brandProvider.get()
            fragment.shopifySharedPreferences = cacheStore.get()
            fragment.appConstants = newCookieStore()
            fragment.constants = newLocationStore()
            fragment.appConfig = requestFactory.get()
        }

        override fun inject(view: SubCategoryGridView) {
            view.router = router()
        }

        override fun injectExpandingTextView(view: ExpandingTextView) {
            view.router = router()
            view.productContext = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.markwon = cookieProvider.get()
            view.buttonLinker = moduleRenderer()
        }

        override fun injectCategories(fragment: CategoriesFragment) {
            fragment.appConfig = requestFactory.get()
            fragment.appSharedPreferences = configStore.get()
            fragment.router = router()
        }

        /**
         * The analytics field receives a new LoginNavigator and the support notification field a
         * new AuthNavigator, each built for this fragment.
         */
        override fun injectRegistration(fragment: RegistrationFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.navigator = router()
            fragment.analyticsService = loginNavigator()
            fragment.vennSharedPreferences = configStore.get()
            newBrandRoutesLoader(this@AppComponent2)
            newAccountRepository()
            fragment.customerRegistrationService = cacheStoreProvider.get()
            fragment.supportNotificationService = authNavigator()
        }

        override fun injectSearchBar(view: SeachBarView) {
            view.router = router()
            view.activity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
        }

        /**
         * currencySelectedService and the ApiClient inside productPricing() are two separate
         * ApiClient objects built from the same requestFactory and configStore.
         */
        override fun injectBasketItem(view: BasketItemView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.router = router()
            view.vennConfig = requestFactory.get()
            view.localFormat = productPricing()
            view.typefaces = dialogProvider.get()
            view.basketRepository = basketProvider.get()
            view.bookmarkRepository = bookmarkProvider.get()
            view.priceColorUtils = labelFormatter()
            view.currencySelectedService = newApiClient(this@AppComponent2)
            view.imagePreferenceContext = videoProvider.get()
        }

        override fun injectAuctionBids(fragment: AuctionBidsFragment) {
            fragment.auctionBidService = sessionRouterProvider.get()
        }

        override fun inject(view: BlogPageView) {
            view.typefaces = dialogProvider.get()
            view.router = router()
        }

        /**
         * The blog service is the memoized BlogRepository also given to the blog fragments, the
         * categories view and the recent posts view.
         */
        override fun injectBlogCarousel(view: BlogCarouselView) {
            view.blogService = fontProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        /**
         * The basket, order and wishlist inputs are application-wide, so this activity and the
         * basket screens work on the same objects, while the checkout helper and router are new.
         */
        override fun injectCheckout(activity: CheckoutActivity) {
            activity.vennConfig = requestFactory.get()
            newApiService()
            activity.checkoutService = checkoutHelper()
            activity.basketRepository = basketProvider.get()
            activity.shopifyCustomerDetailsService = viewModelFactoryProvider.get()
            activity.basketService = orderProvider.get()
            activity.shopifyAddressService = wishlistProvider.get()
            trackingProvider.get()
            activity.vennSharedPreferences = configStore.get()
            activity.userSession = router()
            activity.analytics = billingProvider.get()
            activity.supportNotificationService = authNavigator()
        }

        override fun injectInstagramDottedImage(view: InstagramDottedImageView) {
            view.vennConfig = requestFactory.get()
            view.analytics = billingProvider.get()
            view.router = router()
            view.productService = stringsProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        /**
         * The posts service is the memoized one also used by the post activity, FourSixtyView and
         * the image grid's lazy handle.
         */
        override fun injectInstagramFeed(fragment: InstagramFeedFragment) {
            fragment.shoppableInstagramPostsService = notificationProvider.get()
            fragment.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectTagButton(view: TagButton) {
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
        }

        /**
         * galleryPositionTracker is the application-wide ImageViewerState, so ProductActivity and
         * GalleryView hold the same one.
         */
        override fun injectGallery(activity: GalleryActivity) {
            activity.productService = brandProvider.get()
            activity.galleryPositionTracker = localeProvider.get()
            activity.imagePreferenceContext = videoProvider.get()
        }

        /**
         * DoubleCheck.lazy defers the first get() on notificationProvider until the view asks for
         * the service, and later asks return that first value.
         */
        override fun injectImageGridModule(view: ImageGridModuleView) {
            view.router = router()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.buttonLinker = moduleRenderer()
            view.shoppableInstagramPostsServiceLazy = DoubleCheck.lazy(notificationProvider)
        }

        /**
         * Wraps the activity host taken straight from componentModule.service in a new
         * HostImageLinks and returns a new ImageLinks around it on every call; nothing is cached.
         */
        fun imageLinks(): ImageLinks {
            val activityHost: BaseActivity = componentModule.service
            val hostImageLinks = HostImageLinks(activityHost)
            return ImageLinks(hostImageLinks)
        }

        override fun injectOrder(view: OrderView) {
            view.router = router()
        }

        override fun injectRowsColumnsButton(view: RowsColumnsButtonView) {
            view.vennConfig = requestFactory.get()
            view.productCellRowContext = viewModelProvider.get()
        }

        /**
         * New per call over the shared BookmarkService and CatalogService; BasketWishlistFragment,
         * BookmarksFragment and BookmarksRowView each get their own handler over those same
         * services.
         */
        fun stockRequestHandler(): StockRequestHandler {
            return StockRequestHandler(bookmarkProvider.get(), stringsProvider.get())
        }

        override fun injectHorizontalButtonStackView(view: HorizontalButtonStackView) {
            view.buttonLinker = moduleRenderer()
            view.homePageRouter = homePageRouterProvider.get()
        }

        override fun injectProductAttribute(view: ProductAttributeView) {
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.productContext = moduleHolderProvider.get()
            view.buttonLinker = moduleRenderer()
            view.auctionBidService = sessionRouterProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        /**
         * Builds a new ModuleRenderer with twelve arguments on each call: per-call objects from
         * imageLinks(), router() and addressFormatter(), the component-cached HomePageRouter,
         * ModuleHolder, VariationSelector and RequestCounter, and the application-wide
         * RequestFactory, LinkHandler and Basket. Views injected into one activity therefore share
         * holders and counters but not renderers.
         */
        fun moduleRenderer(): ModuleRenderer {
            val requests = requestFactory.get()
            val activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            // imageLinks() makes its own HostImageLinks, so the renderer ends up with two wrappers
            // around the host: one inside ImageLinks and the standalone one built two lines down.
            val imageLinks = imageLinks()
            val hostActivity = componentModule.service
            val hostImageLinks = HostImageLinks(hostActivity)
            val router = router()
            val linkHandler = linkProvider.get()
            val basket = basketProvider.get()
            val homePageRouter = homePageRouterProvider.get()
            val moduleHolder = moduleHolderProvider.get()
            val productHolder = productHolderProvider.get()
            val requestCounter = requestCounterProvider.get()
            val addressFormatter = addressFormatter()
            return ModuleRenderer(
                requests,
                activityHost,
                imageLinks,
                hostImageLinks,
                router,
                linkHandler,
                basket,
                homePageRouter,
                moduleHolder,
                productHolder,
                requestCounter,
                addressFormatter
            )
        }

        /**
         * The endpoint field gets a fresh ApiService, and locationPickedService the CountryList
         * shared with LocationPickerActivity.
         */
        override fun inject(fragment: BusinessDetailsFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.router = router()
            fragment.vennEndpoint = newApiService()
            fragment.vennSharedPreferences = configStore.get()
            customerServiceUseCase()
            recentlyViewedProvider.get()
            authNavigator()
            fragment.locationPickedService = instagramProvider.get()
        }

        override fun injectInstagramPost(activity: InstagramPostActivity) {
            activity.instagramPostsService = notificationProvider.get()
            router()
        }

        /**
         * New CheckoutHelper per call; its ApiService and ApiClient are freshly built while
         * RequestFactory, OrderManager and ConfigStore are application-wide. The checkout
         * activities, the credit review activity and BasketFragment each get their own.
         */
        fun checkoutHelper(): CheckoutHelper {
            return CheckoutHelper(
                requestFactory.get(),
                orderProvider.get(),
                newApiService(),
                configStore.get(),
                newApiClient(this@AppComponent2)
            )
        }

        override fun injectExpandingLink(view: ExpandingLinkView) {
            view.router = router()
            view.productContext = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.buttonLinker = moduleRenderer()
        }

        override fun injectAddress(view: AddressView) {
            view.vennConfig = requestFactory.get()
            view.vennSharedPreferences = configStore.get()
        }

        /**
         * New AddressFormatter over the activity host, the shared ConfigStore and RequestFactory;
         * price, cell and bid views receive it as customerApprovalService, and moduleRenderer()
         * passes one on.
         */
        fun addressFormatter(): AddressFormatter {
            return AddressFormatter(
                ActivityModuleProviders.provideActivityHost(componentModule),
                configStore.get(),
                requestFactory.get()
            )
        }

        /**
         * filterState and filterOptionsServiceV2 are the application-wide FilterOptions and
         * SearchRemoteSource, the same pair CategoryActivity receives.
         */
        override fun inject(fragment: ProductResultsFragment) {
            fragment.productsService = stringsProvider.get()
            fragment.categoriesService = galleryProvider.get()
            fragment.filterState = appPreferencesProvider.get()
            fragment.filterOptionsServiceV2 = searchProvider.get()
            fragment.vennConfig = requestFactory.get()
            router()
            fragment.productCellRowContext = viewModelProvider.get()
            fragment.imagePreferenceContext = videoProvider.get()
        }

        override fun inject(activity: GooglePayActivity) {
            activity.basketService = orderProvider.get()
            activity.router = router()
            activity.releaseValues = newPaymentConfig(this@AppComponent2)
            activity.vennConfig = requestFactory.get()
            activity.googlePayFlowDataService = paymentHelperProvider.get()
            activity.analytics = billingProvider.get()
        }

        /**
         * New per call; its ApiClient comes from newApiClient(), so each ProductPricing holds a
         * distinct ApiClient even within one inject method.
         */
        fun productPricing(): ProductPricing {
            return ProductPricing(requestFactory.get(), newApiClient(this@AppComponent2))
        }

        /**
         * brandsService is the memoized MapService, the same object featureProvider's view models
         * are built from.
         */
        override fun inject(fragment: BrandsFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.brandsService = mapProvider.get()
            bannerProvider.get()
        }

        override fun injectProductDescriptionView(view: ProductDescriptionView) {
            view.router = router()
            view.productContext = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.markwon = cookieProvider.get()
            view.buttonLinker = moduleRenderer()
        }

        /**
         * New per call from the activity host and the shared RequestFactory.
         */
        fun loginNavigator(): LoginNavigator {
            return LoginNavigator(ActivityModuleProviders.provideActivityHost(componentModule), requestFactory.get())
        }

        override fun injectWelcome(fragment: WelcomeFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.loginRouter = loginNavigator()
            dialogProvider.get()
            fragment.router = router()
        }

        override fun injectProductTags(view: ProductTagsView) {
            view.vennConfig = requestFactory.get()
            view.productContext = moduleHolderProvider.get()
        }

        override fun injectBookmarkWithVariation(view: BookmarkWithVariationView) {
            view.vennConfig = requestFactory.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.router = router()
            view.bookmarkRepository = bookmarkProvider.get()
            view.basketRepository = basketProvider.get()
            view.restockNotificationsService = imageProvider.get()
            view.localFormat = productPricing()
            view.addToBasketViewUtil = imageLinks()
            view.currencySelectedService = newApiClient(this@AppComponent2)
            view.imagePreferenceContext = videoProvider.get()
            view.typefaces = dialogProvider.get()
        }

        /**
         * The orders service is an AddressLoader that wraps a new ApiService on each injection.
         */
        override fun injectOrders(fragment: OrdersFragment) {
            fragment.ordersService = AddressLoader(newApiService())
            fragment.vennSharedPreferences = configStore.get()
        }

        /**
         * CheckoutSummary is built inline from the shared RequestFactory and OrderManager plus its
         * own ApiService and ApiClient; orderService receives the application-wide CreditService
         * that CreditCheckoutReviewActivity also gets.
         */
        override fun inject(activity: CheckoutActivityV2) {
            activity.vennConfig = requestFactory.get()
            newApiService()
            activity.checkoutSummaryService = CheckoutSummary(
                requestFactory.get(),
                orderProvider.get(),
                newApiService(),
                newApiClient(this@AppComponent2)
            )
            activity.checkoutService = checkoutHelper()
            activity.basketRepository = basketProvider.get()
            activity.basketService = orderProvider.get()
            activity.vennSharedPreferences = configStore.get()
            activity.router = router()
            activity.analytics = billingProvider.get()
            activity.customerService = recentlyViewedProvider.get()
            activity.orderService = serviceProvider.get()
            activity.supportNotificationService = authNavigator()
            activity.localFormat = productPricing()
            activity.typefaces = dialogProvider.get()
        }

        override fun injectStyledButton(button: StyledButton) {
            button.typefaces = dialogProvider.get()
        }

        /**
         * New per call, wrapping only the shared RequestFactory.
         */
        fun labelFormatter(): LabelFormatter {
            return LabelFormatter(requestFactory.get())
        }

        /**
         * multiBidContext is the application-wide CountdownTimer, the same one AuctionBidActivity
         * and MultiBidPickerView receive.
         */
        override fun injectMultiBidVariationView(fragment: MultiBidVariationView) {
            fragment.vennConfig = requestFactory.get()
            fragment.currencySelectedService = newApiClient(this@AppComponent2)
            fragment.localeUtil = linkProvider.get()
            fragment.multiBidContext = dependencyProvider.get()
            fragment.localFormat = productPricing()
            fragment.customerApprovalService = addressFormatter()
            fragment.typefaces = dialogProvider.get()
            fragment.imagePreferenceContext = videoProvider.get()
        }

        override fun injectBlogWithCategories(fragment: BlogWithCategoriesFragment) {
            fragment.vennConfig = requestFactory.get()
            bannerProvider.get()
        }

        /**
         * Each call creates a RecommendationLoader with a new RouterImpl, ImageLinks and
         * TextStyler, the component-cached ProductCardMapper, and the shared Basket and
         * BookmarkService; every injection that asks for one gets its own.
         */
        fun recommendationLoader(): RecommendationLoader {
            return RecommendationLoader(
                requestFactory.get(),
                router(),
                basketProvider.get(),
                bookmarkProvider.get(),
                imageLinks(),
                productItemMapperProvider.get(),
                textStyler()
            )
        }

        override fun injectBrandHeaderItem(view: BrandHeaderItemView) {
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
        }

        override fun injectFourSixty(view: FourSixtyView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.shoppableInstagramPostsService = notificationProvider.get()
            view.router = router()
        }

        /**
         * New per call over the shared RequestFactory and the memoized Typefaces returned by
         * typefaces().
         */
        internal fun textStyler(): TextStyler {
            return TextStyler(requestFactory.get(), typefaces())
        }

        override fun injectAccountAddress(fragment: AccountAddressFragment) {
            fragment.vennConfig = requestFactory.get()
            router()
            fragment.vennSharedPreferences = configStore.get()
            fragment.customerService = recentlyViewedProvider.get()
        }

        override fun injectColourPicker(view: ColourPickerView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.productContext = moduleHolderProvider.get()
            view.productVariationContext = productHolderProvider.get()
            view.productsService = stringsProvider.get()
        }

        /**
         * New per call over ConfigStore and CatalogService; ProductActivity and
         * ProductRecommendationsView each get one, and createRecentlyViewedStore() forwards here.
         */
        fun productTracker(): ProductTracker {
            return ProductTracker(configStore.get(), stringsProvider.get())
        }

        override fun injectVariationSelector(view: VariationSelectorView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.productVariationContext = productHolderProvider.get()
            view.productService = brandProvider.get()
            view.vennConfig = requestFactory.get()
            view.router = router()
        }

        override fun injectBookmarkToolbarButton(view: BookmarkToolbarButtonView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
        }

        /**
         * Each call returns a distinct RouterImpl over the activity host and the shared
         * RequestFactory; nothing caches it, even within one inject method.
         */
        fun router(): RouterImpl {
            return RouterImpl(ActivityModuleProviders.provideActivityHost(componentModule), requestFactory.get())
        }

        override fun injectMostRecentBlogPosts(view: MostRecentBlogPostsView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.blogService = fontProvider.get()
        }

        /**
         * checkoutDataFlow and appSettings receive the application-wide CreditService and Basket,
         * while the checkout helper and pricing are built for this activity.
         */
        override fun inject(activity: CreditCheckoutReviewActivity) {
            activity.vennConfig = requestFactory.get()
            activity.checkoutDataFlow = serviceProvider.get()
            activity.localFormat = productPricing()
            activity.checkoutService = checkoutHelper()
            billingProvider.get()
            activity.appSettings = basketProvider.get()
            activity.router = router()
        }

        /**
         * New per call from ApiClientFactory; the same type customerServiceProvider yields.
         */
        fun customerServiceUseCase(): CustomerServiceUseCase {
            return CustomerServiceUseCase(productRepositoryProvider.get())
        }

        override fun injectAccountToolbarButton(view: AccountToolbarButtonView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        /**
         * New per call from configStore; the same type navigatorProvider yields through its
         * factory.
         */
        fun authNavigator(): AuthNavigator {
            return AuthNavigator(configStore.get())
        }

        override fun injectStackImageView(view: StackImageView) {
            view.buttonLinker = moduleRenderer()
        }

        override fun injectProductInfoBar(view: ProductInfoBar) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.productContext = moduleHolderProvider.get()
            view.productVariationContext = productHolderProvider.get()
            view.localFormat = productPricing()
            view.priceColorUtils = labelFormatter()
            view.currencySelectedService = newApiClient(this@AppComponent2)
            view.productService = brandProvider.get()
            view.customerApprovalService = addressFormatter()
        }

        /**
         * Returns the memoized TypefacesImpl typed as Typefaces; unlike the other helpers it
         * builds nothing, so every caller gets the same object.
         */
        fun typefaces(): Typefaces {
            return dialogProvider.get()
        }

        override fun injectProductGrid(view: ProductGridView) {
            view.productsService = stringsProvider.get()
            view.categoriesService = galleryProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectSideBarButton(view: SideBarButtonView) {
            view.vennConfig = requestFactory.get()
        }

        override fun inject(view: ProductCellTagView) {
            view.typefaces = dialogProvider.get()
        }

        override fun injectCategoryGridCell(view: CategoryGridCellView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
        }

        override fun injectOutfitPickerCard(fragment: OutfitPickerCard) {
            fragment.vennConfig = requestFactory.get()
            fragment.moduleFactory = moduleActionHandler()
            fragment.buttonLinker = moduleRenderer()
            fragment.localFormat = productPricing()
            fragment.router = router()
            fragment.currencySelectedService = newApiClient(this@AppComponent2)
            fragment.imagePreferenceContext = videoProvider.get()
        }

        /**
         * loginService gets a new AccountRepository from newAccountRepository(), not one from
         * homeProvider.
         */
        override fun inject(activity: LoginActivity) {
            activity.loginRouter = loginNavigator()
            activity.loginService = newAccountRepository()
        }

        override fun injectProductQuantity(view: ProductQuantityView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.productContext = moduleHolderProvider.get()
            view.productVariationContext = productHolderProvider.get()
            view.localFormat = productPricing()
            // HostShareLinks is built inline over the activity host; ProductShareButtonsView
            // builds its own the same way.
            view.shareUtil = HostShareLinks(ActivityModuleProviders.provideActivityHost(componentModule))
            view.priceColorUtils = labelFormatter()
            view.buttonLinker = moduleRenderer()
            view.quantitySelectorContext = requestCounterProvider.get()
        }

        override fun injectDiscoverFragment2(fragment: DiscoverFragment2) {
            router()
            fragment.vennConfig = requestFactory.get()
            fragment.imagePreferenceContext = videoProvider.get()
        }

        override fun inject(activity: LocationPickerActivity) {
            activity.presenter = requestFactory.get()
            val mainApplication: Application = application.get()
            // The string is the value of Context.LOCATION_SERVICE; if getSystemService returned
            // null, the non-null cast would throw.
            activity.locationManager = mainApplication.getSystemService("location") as LocationManager
            activity.customerRegistrationService = cacheStoreProvider.get()
            activity.locationPickedService = instagramProvider.get()
        }

        override fun injectQuantityPicker(view: QuantityPickerView) {
            view.vennConfig = requestFactory.get()
            view.typefaces = typefaces()
        }

        override fun injectAuctionBidRow(view: AuctionBidRowView) {
            view.vennConfig = requestFactory.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennEndpoint = newApiService()
            view.router = router()
            view.localFormat = productPricing()
        }

        override fun injectVennButton(button: VennButton) {
            button.vennConfig = requestFactory.get()
            button.typefaces = dialogProvider.get()
        }

        override fun injectAuctionBid(activity: AuctionBidActivity) {
            activity.vennConfig = requestFactory.get()
            activity.productsService = stringsProvider.get()
            activity.vennEndpoint = newApiService()
            activity.localFormat = productPricing()
            activity.currencySelectedService = newApiClient(this@AppComponent2)
            activity.localeUtil = linkProvider.get()
            activity.multiBidContext = dependencyProvider.get()
        }

        override fun injectCountdownView(view: CountdownView) {
            view.appConfig = requestFactory.get()
            view.productContext = moduleHolderProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.typefaces = dialogProvider.get()
        }

        override fun injectImageCarouselView(view: ImageCarouselView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(fragment: BasketWishlistFragment) {
            fragment.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            router()
            fragment.vennConfig = requestFactory.get()
            fragment.typefaces = dialogProvider.get()
            fragment.basketService = orderProvider.get()
            fragment.bookmarksService = stockRequestHandler()
        }

        override fun injectSearch(activity: SearchActivity) {
            activity.vennConfig = requestFactory.get()
            activity.productsService = stringsProvider.get()
            activity.analytics = billingProvider.get()
            activity.productCellRowContext = viewModelProvider.get()
        }

        override fun injectBlogCategories(view: BlogCategoriesView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.blogService = fontProvider.get()
        }

        /**
         * productAdapterWrapper gets a new RecommendationLoader built with this component's cached
         * ProductCardMapper.
         */
        override fun inject(fragment: BookmarksFragment) {
            fragment.bookmarksService = stockRequestHandler()
            fragment.vennConfig = requestFactory.get()
            bannerProvider.get()
            fragment.productCellRowContext = viewModelProvider.get()
            fragment.productAdapterWrapper = recommendationLoader()
        }

        override fun inject(fragment: BrandsTabsFragment) {
            router()
            fragment.vennConfig = requestFactory.get()
            fragment.brandsService = mapProvider.get()
            bannerProvider.get()
        }

        override fun injectOutfitPickerView(fragment: OutfitPickerView) {
            fragment.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            fragment.vennConfig = requestFactory.get()
            fragment.productsService = stringsProvider.get()
            fragment.imagePreferenceContext = videoProvider.get()
        }

        override fun injectBlogFragment(fragment: BlogFragment) {
            fragment.navigator = requestFactory.get()
            fragment.blogService = fontProvider.get()
        }

        override fun injectFormBoxLayout(layout: FormBoxLayout) {
            layout.vennConfig = requestFactory.get()
        }

        override fun injectImageWithPadding(view: ImageWithPaddingView) {
            view.buttonLinker = moduleRenderer()
        }

        override fun injectBillingShippingAddress(view: BillingShippingAddressView) {
            view.vennConfig = requestFactory.get()
            view.vennSharedPreferences = configStore.get()
            view.typefaces = dialogProvider.get()
        }

        /**
         * moduleFactory, productContext and productVariationContext come from this component, so
         * the product views injected later into the same activity get the same ModuleHolder and
         * VariationSelector.
         */
        override fun inject(activity: ProductActivity) {
            activity.productService = brandProvider.get()
            activity.recentlyViewedService = productTracker()
            activity.vennConfig = requestFactory.get()
            activity.moduleFactory = moduleActionHandler()
            activity.productContext = moduleHolderProvider.get()
            activity.galleryPositionTracker = localeProvider.get()
            activity.typefaces = dialogProvider.get()
            activity.buttonLinker = moduleRenderer()
            activity.productVariationContext = productHolderProvider.get()
        }

        override fun injectBasketRow(view: BasketRowView) {
            view.vennConfig = requestFactory.get()
            view.productsService = stringsProvider.get()
            view.basketRepository = basketProvider.get()
            view.activity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.productAdapterWrapper = recommendationLoader()
        }

        /**
         * analyticsTracker is filled from imageLinks(), a new ImageLinks over the activity host.
         */
        override fun inject(activity: QuickAddBottomSheetActivity) {
            activity.productService = brandProvider.get()
            activity.currencyService = basketProvider.get()
            activity.vennConfig = requestFactory.get()
            activity.moduleFactory = moduleActionHandler()
            activity.productContext = moduleHolderProvider.get()
            activity.productVariationContext = productHolderProvider.get()
            activity.analyticsTracker = imageLinks()
        }

        /**
         * Of its fourteen fields, router, localFormat, priceColorUtils, addToBasketViewUtil,
         * currencySelectedService and customerApprovalService get objects built for this view;
         * baseActivity comes from the activity host and the rest from memoized providers.
         */
        override fun injectProductCell(view: ProductCellView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
            view.localFormat = productPricing()
            view.typefaces = dialogProvider.get()
            view.priceColorUtils = labelFormatter()
            view.analytics = billingProvider.get()
            view.basketRepository = basketProvider.get()
            view.addToBasketViewUtil = imageLinks()
            view.productCellRowContext = viewModelProvider.get()
            view.currencySelectedService = newApiClient(this@AppComponent2)
            view.productsService = stringsProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.customerApprovalService = addressFormatter()
            view.imagePreferenceContext = videoProvider.get()
        }

        override fun injectCategoryCell(view: CategoryCellView) {
            view.router = router()
            view.typefaces = dialogProvider.get()
            view.vennConfig = requestFactory.get()
        }

        override fun injectBookmarksRowView(view: BookmarksRowView) {
            view.vennConfig = requestFactory.get()
            view.bookmarksService = stockRequestHandler()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.typefaces = dialogProvider.get()
            view.router = router()
            view.productAdapterWrapper = recommendationLoader()
        }

        /**
         * Receives a new ActivityNavigator and a new RouterImpl, the application-wide
         * OrderManager, BannerManager, ConfigStore and LinkHandler, and an AccountRepository of
         * its own.
         */
        override fun inject(activity: MainActivity) {
            activity.vennConfig = requestFactory.get()
            activity.mainActivityRouter = activityNavigator()
            activity.router = router()
            activity.basketService = orderProvider.get()
            activity.tabBarViewModel = bannerProvider.get()
            activity.vennSharedPreferences = configStore.get()
            activity.buttonLinker = moduleRenderer()
            activity.shopifySharedPreferences = cacheStore.get()
            activity.localeUtil = linkProvider.get()
            activity.loginService = newAccountRepository()
            // Only BaseInjectedFragment is registered, mapped to holderProvider cast to a factory
            // provider; Dagger's dispatcher throws IllegalArgumentException when asked to inject a
            // fragment whose class is in neither map.
            val map = Collections.singletonMap<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                BaseInjectedFragment::class.java,
                typed(holderProvider)
            )
            // The string-keyed map is empty, so class keys are the only lookup.
            val map1 = Collections.emptyMap<String, Provider<AndroidInjector.Factory<*>>>()
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1)
        }

        override fun injectCategoryGrid(view: CategoryGridView) {
            view.categoriesService = galleryProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        /**
         * This overload takes app.brands.ui.BrandsFragment, a different class from the one above,
         * and gives it the memoized ViewModelFactory whose map holds FeatureViewModel,
         * CatalogViewModel and StyleViewModel.
         */
        override fun inject(fragment: app.brands.ui.BrandsFragment) {
            fragment.viewModelFactory = viewModelFactoryProvider2.get()
            fragment.navigator = router()
            fragment.typefaces = dialogProvider.get()
            // FeatureAdapter is constructed with no arguments on each injection.
            fragment.dataMapper = FeatureAdapter()
            fragment.vennConfig = requestFactory.get()
        }

        override fun injectOptionSelected(view: OptionSelectedView) {
            view.vennConfig = requestFactory.get()
        }

        override fun injectBrandLineItem(view: BrandLineItemView) {
            view.router = router()
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
        }

        override fun injectImageCarouselImage(view: VImageCarouselImageView) {
            view.buttonLinker = moduleRenderer()
        }

        override fun injectSearchToolbarButton(view: SearchToolbarButtonView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
        }

        override fun injectProfileSocialMediaRow(view: ProfileSocialMediaRowView) {
            view.vennConfig = requestFactory.get()
            view.buttonLinker = moduleRenderer()
        }

        override fun injectReviewsView(view: ReviewsView) {
            view.vennConfig = requestFactory.get()
            view.vennEndpoint = newApiService()
            view.productContext = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectRestockNotificationBottomSheet(activity: RestockNotificationBottomSheetActivity) {
            activity.productService = brandProvider.get()
            activity.vennConfig = requestFactory.get()
            activity.moduleFactory = moduleActionHandler()
            activity.productContext = moduleHolderProvider.get()
            activity.productVariationContext = productHolderProvider.get()
            activity.restockNotificationsService = imageProvider.get()
        }

        override fun injectColourOption(view: ColourOptionView) {
            view.typefaces = dialogProvider.get()
        }

        /**
         * moduleVisibilityService wraps the shared BookmarkService in a new BookmarkBadge;
         * homePageRouter is the component-cached one also passed into each moduleRenderer()
         * result.
         */
        override fun inject(fragment: HomepageFragment) {
            fragment.appConfig = requestFactory.get()
            fragment.moduleFactory = moduleActionHandler()
            fragment.homePageRouter = homePageRouterProvider.get()
            fragment.buttonLinker = moduleRenderer()
            fragment.infoConfigService = tokenProvider.get()
            stringsProvider.get()
            galleryProvider.get()
            fragment.moduleVisibilityService = BookmarkBadge(bookmarkProvider.get())
            fragment.imagePreferenceContext = videoProvider.get()
            fragment.appSharedPreferences = configStore.get()
        }

        override fun injectImageCarouselItemView(view: ImageCarouselItemView) {
            view.buttonLinker = moduleRenderer()
        }

        override fun injectVideoPlayerView(view: VideoPlayerView) {
            view.buttonLinker = moduleRenderer()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectButtonBar(view: ButtonBarView) {
            view.vennConfig = requestFactory.get()
            view.buttonLinker = moduleRenderer()
            view.typefaces = dialogProvider.get()
        }

        override fun injectCategoryRow(row: VCategoryRow) {
            row.vennConfig = requestFactory.get()
            row.productsService = stringsProvider.get()
            row.categoriesService = galleryProvider.get()
            row.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            row.typefaces = dialogProvider.get()
            row.router = router()
            row.productAdapterWrapper = recommendationLoader()
        }

        override fun injectBasketFragment(fragment: BasketFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.router = router()
            fragment.basketService = orderProvider.get()
            fragment.basketRepository = basketProvider.get()
            fragment.formatter = productPricing()
            fragment.releaseValues = newPaymentConfig(this@AppComponent2)
            bannerProvider.get()
            fragment.typefaces = dialogProvider.get()
            fragment.checkoutService = checkoutHelper()
            fragment.navigationHost = ActivityModuleProviders.provideActivityHost(componentModule)
            fragment.tracker = billingProvider.get()
            fragment.productCardProvider = textStyler()
            fragment.productStateMapper = productItemMapperProvider.get()
        }

        override fun injectAvailableCreditBar(bar: AvailableCreditBar) {
            bar.vennConfig = requestFactory.get()
            bar.localFormat = productPricing()
            bar.vennSharedPreferences = configStore.get()
        }

        override fun injectFixedWidthButton(view: FixedWidthButton) {
            view.productContext = moduleHolderProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.buttonLinker = moduleRenderer()
        }

        /**
         * Startup runs through the memoized StartupCoordinator; StartupTasks is built inline with
         * a new LocationStore, a new ApiService and two separate CookieStore objects, one passed
         * directly and one inside ProIPEndpoint.
         */
        override fun inject(activity: SplashActivity) {
            activity.startup = colorProvider.get()
            activity.router = router()
            activity.vennConfig = requestFactory.get()
            activity.cloneStoreDetectAndSwitchService = StartupTasks(
                newLocationStore(),
                newCookieStore(),
                linkProvider.get(),
                newApiService(),
                cacheProvider.get(),
                ProIPEndpoint(preferences.get(), newCookieStore())
            )
            activity.shopifySharedPreferences = cacheStore.get()
            // The three lazy handles defer their first get() on the memoized providers until the
            // activity reads them; each handle then returns that same first value.
            activity.productService = DoubleCheck.lazy(brandProvider)
            activity.categoriesService = DoubleCheck.lazy(galleryProvider)
            activity.blogService = DoubleCheck.lazy(fontProvider)
            activity.analytics = billingProvider.get()
        }

        override fun inject(fragment: SettingsFragment) {
            fragment.vennConfig = requestFactory.get()
            ActivityModuleProviders.provideActivityHost(componentModule)
            fragment.localeUtil = linkProvider.get()
            fragment.appSharedPreferences = configStore.get()
            fragment.router = router()
            fragment.buttonLinker = moduleRenderer()
            fragment.currencySelectedService = newApiClient(this@AppComponent2)
        }

        override fun injectBlogCategoryFragment(fragment: BlogCategoryFragment) {
            fragment.navigator = requestFactory.get()
            fragment.blogService = fontProvider.get()
            bannerProvider.get()
        }

        override fun injectDiscover(fragment: DiscoverFragment) {
            fragment.tabNavigator = router()
            fragment.vennConfig = requestFactory.get()
        }

        override fun injectProductRecommendations(view: ProductRecommendationsView) {
            view.vennConfig = requestFactory.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.recentlyViewedService = productTracker()
            view.productRecommendationsService = tagsProvider.get()
            view.productsService = stringsProvider.get()
            view.typefaces = dialogProvider.get()
            view.productContext = moduleHolderProvider.get()
            view.vennEndpoint = newApiService()
            view.productAdapterWrapper = recommendationLoader()
        }

        override fun injectProductPriceBar(view: ProductPriceBar) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.productContext = moduleHolderProvider.get()
            view.productVariationContext = productHolderProvider.get()
            view.localFormat = productPricing()
            view.priceColorUtils = labelFormatter()
            view.currencySelectedService = newApiClient(this@AppComponent2)
            view.productsService = stringsProvider.get()
            view.customerApprovalService = addressFormatter()
            // HostShareHelper gets the application Context, its own ProductPricing and another
            // ApiClient, so this view ends up holding four separate ApiClient objects in all: one
            // in localFormat, one in currencySelectedService and two here.
            view.priceTextUtils = HostShareHelper(
                context.get(),
                productPricing(),
                requestFactory.get(),
                newApiClient(this@AppComponent2)
            )
        }

        override fun injectGalleryView(view: GalleryView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
            view.productContext = moduleHolderProvider.get()
            view.productVariationContext = productHolderProvider.get()
            view.galleryPositionTracker = localeProvider.get()
            view.imagePreferenceContext = videoProvider.get()
        }

        override fun injectBookmarkVariantBottomSheet(activity: BookmarkVariantBottomSheetActivity) {
            activity.productService = brandProvider.get()
            activity.vennConfig = requestFactory.get()
            activity.moduleFactory = moduleActionHandler()
            activity.productState = moduleHolderProvider.get()
            activity.productVariationContext = productHolderProvider.get()
            activity.bookmarkRepository = bookmarkProvider.get()
            activity.basketManager = basketProvider.get()
        }

        override fun injectProductShareButtons(view: ProductShareButtonsView) {
            view.vennConfig = requestFactory.get()
            view.productContext = moduleHolderProvider.get()
            view.shareUtil = HostShareLinks(ActivityModuleProviders.provideActivityHost(componentModule))
        }

        override fun inject(activity: CategoryActivity) {
            activity.productsService = stringsProvider.get()
            activity.categoriesService = galleryProvider.get()
            activity.vennConfig = requestFactory.get()
            activity.router = router()
            activity.filterState = appPreferencesProvider.get()
            activity.productCellRowContext = viewModelProvider.get()
            activity.imagePreferenceContext = videoProvider.get()
            activity.filterOptionsServiceV2 = searchProvider.get()
        }

        override fun injectInstagramPostViewHolder(fragment: InstagramPostViewHolder) {
            ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectBlogPost(fragment: BlogPostFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.blogService = fontProvider.get()
            fragment.categoriesService = galleryProvider.get()
            fragment.productService = brandProvider.get()
            fragment.router = router()
            fragment.appConstants = newCookieStore()
            fragment.constants = newLocationStore()
        }

        override fun inject(activity: QuickAddBottomSheetActivityV2) {
            activity.productService = brandProvider.get()
            activity.currencyService = basketProvider.get()
            activity.vennConfig = requestFactory.get()
            activity.moduleFactory = moduleActionHandler()
            activity.productContext = moduleHolderProvider.get()
            activity.productVariationContext = productHolderProvider.get()
            activity.analyticsTracker = imageLinks()
            activity.localFormat = productPricing()
            activity.currencySelectedService = newApiClient(this@AppComponent2)
            activity.imagePreferenceContext = videoProvider.get()
        }

        override fun injectPhoneNumber(view: PhoneNumberView) {
            view.vennConfig = requestFactory.get()
            view.vennSharedPreferences = configStore.get()
        }

        /**
         * mainScreensRouter, loginRouter and router are three separately built navigation helpers
         * over the same activity host; accountToolbarViewModel is an OrderFormatter built inline
         * from RequestFactory.
         */
        override fun injectLoginFragment(fragment: LoginFragment) {
            fragment.vennConfig = requestFactory.get()
            fragment.vennSharedPreferences = configStore.get()
            cacheStore.get()
            productRepositoryProvider.get()
            fragment.mainScreensRouter = activityNavigator()
            fragment.shopifyCreateAccountService = newBrandRoutesLoader(this@AppComponent2)
            fragment.shopifyForgotPasswordService = customerServiceUseCase()
            fragment.loginService = newAccountRepository()
            fragment.router = router()
            fragment.loginRouter = loginNavigator()
            bannerProvider.get()
            fragment.accountToolbarViewModel = OrderFormatter(requestFactory.get())
            fragment.loginViewModel = recentlyViewedProvider.get()
            fragment.supportNotificationService = authNavigator()
        }

        /**
         * tagService is the application-wide TagRepository that searchProvider was also built
         * from.
         */
        override fun injectFilter(activity: FilterActivity) {
            activity.vennConfig = requestFactory.get()
            activity.filterState = appPreferencesProvider.get()
            activity.tagService = accountProvider.get()
        }

        override fun injectBasketToolbarButton(view: BasketToolbarButtonView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
            view.basketRepository = basketProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectBasketItemV2(view: BasketItemViewV2) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
            view.localFormat = productPricing()
            view.typefaces = dialogProvider.get()
            view.basketRepository = basketProvider.get()
            view.bookmarkRepository = bookmarkProvider.get()
            view.priceColorUtils = labelFormatter()
            view.currencySelectedService = newApiClient(this@AppComponent2)
            view.router = router()
            view.imagePreferenceContext = videoProvider.get()
        }

        override fun injectProductVariationButton(button: ProductVariationButton) {
            button.vennConfig = requestFactory.get()
            button.typefaces = dialogProvider.get()
        }

        override fun injectCheckoutWeb(fragment: CheckoutWebFragment) {
            router()
            billingProvider.get()
            stringsProvider.get()
            ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun injectBannerView(view: BannerView) {
            view.buttonLinker = moduleRenderer()
            view.typefaces = dialogProvider.get()
        }

        override fun injectAccount(activity: AccountActivity) {
            activity.shopifySharedPreferences = cacheStore.get()
            activity.mainActivityRouter = activityNavigator()
            activity.loginService = newAccountRepository()
        }

        /**
         * Shares the memoized view model factory with the brands.ui fragment and every
         * BaseInjectedFragment.
         */
        override fun injectCategoryFilterFragment(fragment: CategoryFilterFragment) {
            fragment.viewModelFactory = viewModelFactoryProvider2.get()
            fragment.vennConfig = requestFactory.get()
        }

        override fun inject(view: ExpandableRowView) {
            view.vennConfig = requestFactory.get()
        }

        override fun injectNostoProducts(activity: NostoProductsActivity) {
            activity.vennConfig = requestFactory.get()
            activity.extraConfig = configStore.get()
            activity.productsService = stringsProvider.get()
            activity.productCellRowContext = viewModelProvider.get()
        }

        override fun injectBookmark(view: BookmarkView) {
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.bookmarkRepository = bookmarkProvider.get()
            view.analytics = billingProvider.get()
        }

        override fun injectClickableRow(view: ClickableRowView) {
            view.vennConfig = requestFactory.get()
        }

        override fun injectCategoryCarousel(view: CategoryCarouselView) {
            view.categoriesService = galleryProvider.get()
            view.baseActivity = ActivityModuleProviders.provideActivityHost(componentModule)
            view.vennConfig = requestFactory.get()
        }

        override fun injectSubCategory(fragment: SubCategoryFragment) {
            fragment.vennConfig = requestFactory.get()
        }

        override fun injectMultiBidPicker(view: MultiBidPickerView) {
            view.vennConfig = requestFactory.get()
            view.router = router()
            view.productContext = moduleHolderProvider.get()
            view.multiBidContext = dependencyProvider.get()
            view.customerApprovalService = addressFormatter()
        }

        /**
         * New per call over the activity host; MainActivity, AccountActivity, LoginFragment and
         * the account screen each get their own.
         */
        fun activityNavigator(): ActivityNavigator {
            return ActivityNavigator(ActivityModuleProviders.provideActivityHost(componentModule))
        }

        /**
         * New per call over the activity host; the product, quick add, restock, bookmark variant,
         * outfit and homepage injections each get their own.
         */
        fun moduleActionHandler(): ModuleActionHandler {
            return ModuleActionHandler(ActivityModuleProviders.provideActivityHost(componentModule))
        }

        /**
         * The application component this activity component belongs to, and the activity-scoped
         * objects the first account menu builds for itself under the names it uses.
         */
        val appComponent: AppComponent2
            get() = this@AppComponent2

        /**
         * These four forward to the helpers above, so each call builds a new object.
         */
        fun createRecentlyViewedStore(): ProductTracker = productTracker()

        fun createMainActivityRouter(): ActivityNavigator = activityNavigator()

        fun createNavigator(): RouterImpl = router()

        fun createProductListController(): RecommendationLoader = recommendationLoader()

        /**
         * Returns a new marker on each call; its create() then makes a fresh account component.
         */
        override fun getActionMarker(): AccountAction.ActionMarker {
            return ActionMarkerImpl(null)
        }

        /**
         * Returns a new marker on each call; its create() then makes a fresh start screen
         * component.
         */
        override fun getFragmentStateInjector(): StartFragmentState.StartFragmentStateTag {
            return StartMarkerImpl(null)
        }

        /**
         * Returns a new marker on each call; its create() then makes a fresh account details
         * component.
         */
        override fun getContractMarker(): AccountDetailsContract.ContractMarker {
            return ContractMarkerImpl(null)
        }

        /**
         * Injector for BaseInjectedFragment; the constructor argument is not stored, and inject()
         * fills whichever instance it is given.
         */
        inner class FragmentInjector(fragment: BaseInjectedFragment) : AndroidInjector<BaseInjectedFragment> {

            /**
             * viewModelFactory is the application-wide one; the router, ImageLinks and TextStyler
             * are built new for each fragment, while typefaces is the memoized one.
             */
            override fun inject(instance: BaseInjectedFragment) {
                instance.viewModelFactory = viewModelFactoryProvider2.get()
                videoProvider.get()
                val routerImpl = router()
                instance.router = routerImpl
                instance.vennConfig = requestFactory.get()
                instance.addToBasketViewUtil = imageLinks()
                instance.typefaces = typefaces()
                instance.productCardProvider = textStyler()
            }
        }

        /**
         * Creates a new injector for each fragment instance the dispatcher passes in.
         */
        inner class FragmentInjectorFactory(marker: ComponentMarker?) : AndroidInjector.Factory<BaseInjectedFragment> {

            override fun create(instance: BaseInjectedFragment): AndroidInjector<BaseInjectedFragment> {
                return FragmentInjector(instance)
            }
        }

        /**
         * Start screen component made by StartMarkerImpl.create(); it reads RequestFactory and
         * ConfigStore from the application and builds a new ModuleRenderer for each
         * StartScreenFragment it injects.
         */
        inner class ViewerComponentImpl(marker: ComponentMarker?) : StartFragmentState {

            /**
             * Unwrapped ViewerState from requestFactory and configStore with selector 16, created
             * with each component instance.
             */
            var viewerStateProvider: Provider<ViewerState> = typed(DataPairFactory(requestFactory, configStore, 16))

            /**
             * Returns the application-wide RequestFactory.
             */
            override fun vennConfig(): RequestFactory = requestFactory.get()

            override fun inject(startScreenFragment: StartScreenFragment) {
                startScreenFragment.vennConfig = requestFactory.get()
                startScreenFragment.vennSharedPreferences = configStore.get()
                startScreenFragment.buttonLinker = moduleRenderer()
            }
        }

        /**
         * Each create() builds a new start screen component.
         */
        inner class StartMarkerImpl(marker: ComponentMarker?) : StartFragmentState.StartFragmentStateTag {

            override fun create(): StartFragmentState = ViewerComponentImpl(null)
        }

        /**
         * Account screen component from ActionMarkerImpl.create(); it holds an AddressForm cached
         * with SingleCheck and hands out AddressViewModel only through provideViewModelMap().
         */
        inner class ActionMarkerImpl2(marker: ComponentMarker?) : AccountAction {

            /**
             * The cast lets SingleCheck wrap the untyped factory with selector 9;
             * addressViewModelProvider below reads this field, so it must be initialized first.
             */
            var addressFormProvider: Provider<AddressForm> =
                SingleCheck.provider(DataPairFactory(requestFactory, configStore, 9) as Provider<AddressForm>)

            /**
             * Unwrapped AddressValidator from locationProvider and cacheStore; the fragment's
             * adapter field and the view model factory both draw from it.
             */
            var addressValidatorProvider: Provider<AddressValidator> =
                typed(DataPairFactory(locationProvider, cacheStore, 8))

            /**
             * Takes the cached form, requestFactory, cookieStore, the validator and cartProvider;
             * whether each get() returns a new view model depends on AddressViewModelFactory.
             */
            var addressViewModelProvider: Provider<AddressViewModel> = typed(
                AddressViewModelFactory(
                    addressFormProvider,
                    requestFactory,
                    cookieStore,
                    addressValidatorProvider,
                    cartProvider
                )
            )

            /**
             * Lets callers reach the enclosing activity component.
             */
            override fun getActivityComponent(): ActivityComponentImpl = this@ActivityComponentImpl

            /**
             * adapter and sharedState receive objects from the unwrapped validator and cart
             * providers, and viewBinder gets a new CookieStore.
             */
            override fun inject(fragment: AccountFragment2) {
                fragment.adapter = addressValidatorProvider.get()
                fragment.vennConfig = requestFactory.get()
                fragment.analytics = billingProvider.get()
                fragment.router = router()
                fragment.sharedState = cartProvider.get()
                fragment.vennSharedPreferences = configStore.get()
                fragment.navigationHelper = activityNavigator()
                fragment.customerService = recentlyViewedProvider.get()
                fragment.buttonLinker = moduleRenderer()
                fragment.viewBinder = newCookieStore()
            }

            /**
             * The single-entry map holds AddressViewModel mapped to its provider, not an instance,
             * so nothing is built until get() is called.
             */
            override fun provideViewModelMap(): Map<Class<out ViewModel>, Provider<ViewModel>> =
                Collections.singletonMap(AddressViewModel::class.java, typed(addressViewModelProvider))

            /**
             * Each provide* call forwards to the activity component's helper and builds a new
             * object, except the RequestFactory one, which returns the shared instance.
             */
            override fun provideMainActivityRouter(): ActivityNavigator = activityNavigator()

            override fun provideVennConfig(): RequestFactory = requestFactory.get()

            override fun provideRouter(): RouterImpl = router()

            override fun provideButtonLinker(): ModuleRenderer = moduleRenderer()
        }

        /**
         * Each create() builds a new account component, with its own AddressForm.
         */
        inner class ActionMarkerImpl(marker: ComponentMarker?) : AccountAction.ActionMarker {

            override fun create(): AccountAction = ActionMarkerImpl2(null)
        }

        /**
         * Account details component from ContractMarkerImpl.create(); it serves three fragments
         * and builds PaymentProcessor through PaymentServiceFactory with selector 0.
         */
        inner class ContractMarkerImpl2(marker: ComponentMarker?) : AccountDetailsContract {

            /**
             * LinkResolver from the memoized LinkHandler with selector 17, unwrapped;
             * paymentProcessorProvider is its only reader.
             */
            var linkResolverProvider: Provider<LinkResolver> = typed(DataFactory(linkProvider, 17))

            /**
             * Takes configStore, requestFactory, the LinkResolver provider, the activity
             * component's navigator and customer service providers, recentlyViewedProvider and
             * proIpProvider, so linkResolverProvider must be initialized first.
             */
            var paymentProcessorProvider: Provider<PaymentProcessor> = typed(
                PaymentServiceFactory(
                    configStore,
                    requestFactory,
                    linkResolverProvider,
                    navigatorProvider,
                    recentlyViewedProvider,
                    customerServiceProvider,
                    proIpProvider,
                    0
                )
            )

            override fun inject(fragment: AccountDetailsHostFragment) {
                fragment.vennConfig = requestFactory.get()
            }

            /**
             * Gets a new CustomerServiceUseCase and AuthNavigator; customerService is the
             * application-wide LoginState that ComposeAccountDetailsFragment also receives.
             */
            override fun inject(fragment: AccountDetailsFragment) {
                fragment.vennConfig = requestFactory.get()
                fragment.vennSharedPreferences = configStore.get()
                fragment.shopifyForgotPasswordService = customerServiceUseCase()
                fragment.customerService = recentlyViewedProvider.get()
                fragment.supportNotificationService = authNavigator()
            }

            override fun inject(fragment: ComposeAccountDetailsFragment) {
                fragment.vennConfig = requestFactory.get()
                fragment.customerService = recentlyViewedProvider.get()
            }

            /**
             * The factory builds the details view model through paymentProcessorProvider, so each
             * view model store gets its own.
             */
            override fun viewModelFactory(): ViewModelProvider.Factory =
                ViewModelFactory(Collections.singletonMap(PaymentProcessor::class.java, typed(paymentProcessorProvider)))
        }

        /**
         * Each create() builds a new account details component.
         */
        inner class ContractMarkerImpl(marker: ComponentMarker?) : AccountDetailsContract.ContractMarker {

            override fun create(): AccountDetailsContract = ContractMarkerImpl2(null)
        }
    }
}

/**
 * Wraps any provider in Dagger's DoubleCheck: the first get() runs the wrapped provider under a
 * lock and stores the result, and later calls return it; a provider that is already a DoubleCheck
 * is returned as is. The cast is unchecked, so a wrong T surfaces only where a value is used.
 */
private fun <T> cached(provider: Provider<*>): Provider<T> = DoubleCheck.provider(provider as Provider<T>)

/**
 * Only casts, adding no caching; because of erasure a mismatched T fails with ClassCastException
 * where a value is used, not here.
 */
private fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>
