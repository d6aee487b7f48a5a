@file:Suppress("UNCHECKED_CAST")

package app.di2

import android.app.Application
import android.content.Context
import android.location.LocationManager

import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.shopapp.common.ImageLinks
import com.shopapp.common.LabelFormatter
import app.homepage.Typefaces
import com.shopapp.common.fragment.BaseInjectedFragment
import com.shopapp.common.text.style.TextStyler
import com.shopapp.core.data.AnalyticsTracker
import com.shopapp.core.data.AppState
import com.shopapp.core.data.CartSync
import com.shopapp.core.data.CartSyncFactory
import com.shopapp.core.data.CookieStore
import com.shopapp.core.data.DataFactory
import com.shopapp.core.data.DataGroupFactory
import com.shopapp.core.data.DataPairFactory
import com.shopapp.core.data.DataQuadFactory
import com.shopapp.core.data.DataTripleFactory
import com.shopapp.core.data.DeviceRegistration
import com.shopapp.core.data.LinkHandler
import com.shopapp.core.data.LocaleConfig
import com.shopapp.core.data.LocationStore
import com.shopapp.core.data.MediaSettings
import com.shopapp.core.data.NetworkClient
import com.shopapp.core.data.PaymentConfig
import app.product.ProductRepository
import com.shopapp.core.data.RequestFactory
import com.shopapp.core.data.SessionStore
import com.shopapp.core.data.StartupCoordinator
import com.shopapp.core.data.StartupTasks
import com.shopapp.core.data.TokenManager
import com.shopapp.core.feed.settings.ModuleSettings
import com.shopapp.core.repository.ApiService
import com.shopapp.core.repository.HttpSettings
import com.shopapp.core.storage.CacheDataSource
import com.shopapp.core.storage.CacheStore
import com.shopapp.core.storage.ConfigStore
import com.shopapp.core.ui.ActivityNavigator
import com.shopapp.core.ui.BannerManager
import com.shopapp.core.ui.BookmarkBadge
import com.shopapp.core.ui.HomePageRouter
import com.shopapp.core.ui.HomeScreenFragment
import com.shopapp.core.ui.RouterImpl
import com.shopapp.core.ui.TypefacesImpl
import com.shopapp.core.ui.account.AccountMenuFragment
import com.shopapp.core.ui.account.AccountOverviewFragment
import com.shopapp.core.ui.account.AccountRepository
import com.shopapp.core.ui.account.AccountRepositoryFactory
import com.shopapp.core.ui.account.AccountSettingsFragment
import com.shopapp.core.ui.account.AddressBookFragment
import com.shopapp.core.ui.account.AddressFormatter
import com.shopapp.core.ui.account.AddressLoader
import com.shopapp.core.ui.account.AddressValidator
import com.shopapp.core.ui.account.CountryList
import com.shopapp.core.ui.account.CountryListFactory
import com.shopapp.core.ui.account.OrderFormatter
import app.account.OrdersFragment
import com.shopapp.core.ui.account.ProfileFragment
import com.shopapp.core.ui.account.SessionRouter
import com.shopapp.core.ui.account.address.di.AddressComponent
import com.shopapp.core.ui.account.address.form.AddressForm
import com.shopapp.core.ui.account.address.form.AddressViewModel
import com.shopapp.core.ui.account.address.form.AddressViewModelFactory
import com.shopapp.core.ui.account.payment.di.PaymentComponent
import com.shopapp.core.ui.account.payment.processing.PaymentProcessor
import com.shopapp.core.ui.account.payment.processing.PaymentServiceFactory
import com.shopapp.core.ui.auth.AccountFragment
import com.shopapp.core.ui.auth.AuthNavigator
import com.shopapp.core.ui.auth.ForgotPasswordFragment
import com.shopapp.core.ui.auth.LocationSelection
import app.account.auth.LoginFragment
import com.shopapp.core.ui.auth.LoginNavigator
import com.shopapp.core.ui.auth.LoginState
import com.shopapp.core.ui.auth.RegisterFragment
import app.blog.ui.BlogCategoryFragment
import com.shopapp.core.ui.blog.BlogHomeFragment
import com.shopapp.core.ui.blog.BlogListFragment
import app.blog.ui.BlogPostFragment
import com.shopapp.core.ui.blog.BlogRepository
import com.shopapp.core.ui.checkout.Basket
import app.basket.ui.BasketFragment
import com.shopapp.core.ui.checkout.CheckoutHelper
import com.shopapp.core.ui.checkout.CheckoutState
import com.shopapp.core.ui.checkout.CheckoutSummary
import com.shopapp.core.ui.checkout.CheckoutValidator
import com.shopapp.core.ui.checkout.CreditService
import com.shopapp.core.ui.checkout.CreditServiceFactory
import com.shopapp.core.ui.checkout.OrderManager
import com.shopapp.core.ui.checkout.PaymentHelper
import com.shopapp.core.ui.checkout.PaymentHelperFactory
import com.shopapp.core.ui.feature.screen.FeatureAdapter
import com.shopapp.core.ui.feature.screen.FeatureFragment
import com.shopapp.core.ui.feature.state.ExperimentRepository
import com.shopapp.core.ui.feature.state.FeatureViewModel
import com.shopapp.core.ui.filter.FilterFragment
import com.shopapp.core.ui.filter.FilterOptionView
import com.shopapp.core.ui.filter.FilterOptions
import com.shopapp.core.ui.filter.FilterOptionsFactory
import com.shopapp.core.ui.filter.FilterPriceFragment
import com.shopapp.core.ui.filter.FilterResultsFragment
import com.shopapp.core.ui.filter.FilterSortFragment
import com.shopapp.core.ui.host.ActivityHost
import com.shopapp.core.ui.host.DotPositionParser
import com.shopapp.core.ui.host.HostShareLinks
import com.shopapp.core.ui.host.image.HostImageLinks
import com.shopapp.core.ui.host.image.HostShareHelper
import com.shopapp.core.ui.host.widget.HostBadgeView
import com.shopapp.core.ui.host.widget.HostBannerView
import com.shopapp.core.ui.host.widget.HostTextView
import com.shopapp.core.ui.listing.LayoutPreference
import com.shopapp.core.ui.listing.LayoutPreferenceFactory
import app.product.row.ProductListFragment
import com.shopapp.core.ui.module.ModuleActionHandler
import com.shopapp.core.ui.module.view.AlertModuleView
import com.shopapp.core.ui.module.view.ApiModuleView
import com.shopapp.core.ui.module.view.BrandModuleView
import com.shopapp.core.ui.module.view.ButtonModuleView
import com.shopapp.core.ui.module.view.CatalogModuleView
import com.shopapp.core.ui.module.view.ColumnModuleView
import com.shopapp.core.ui.module.view.ContentHeaderModuleView
import com.shopapp.core.ui.module.view.ContentModuleView
import com.shopapp.core.ui.module.view.GalleryModuleView
import com.shopapp.core.ui.module.view.GridModuleView
import com.shopapp.core.ui.module.view.GroupModuleView
import com.shopapp.core.ui.module.view.ImageModuleView
import com.shopapp.core.ui.module.view.LabelModuleView
import com.shopapp.core.ui.module.view.LinkModuleView
import com.shopapp.core.ui.module.view.MediaModuleView
import com.shopapp.core.ui.module.view.ModuleContainerView
import com.shopapp.core.ui.module.view.ModuleHeaderView
import com.shopapp.core.ui.module.view.ModuleRenderer
import com.shopapp.core.ui.module.view.ModuleSpacerView
import com.shopapp.core.ui.module.view.NestedModuleView
import com.shopapp.core.ui.module.view.NotificationModuleView
import com.shopapp.core.ui.module.view.ProductDetailModuleView
import com.shopapp.core.ui.module.view.ProductGridModuleView
import com.shopapp.core.ui.module.view.ProductListModuleView
import com.shopapp.core.ui.module.view.RecommendationModuleView
import com.shopapp.core.ui.module.view.RenderedModuleView
import com.shopapp.core.ui.module.view.RowModuleView
import com.shopapp.core.ui.module.view.ScheduledModuleView
import com.shopapp.core.ui.module.view.SessionModuleView
import com.shopapp.core.ui.module.view.ShareableProductModuleView
import com.shopapp.core.ui.module.view.StackModuleView
import com.shopapp.core.ui.module.view.StyledModuleView
import com.shopapp.core.ui.module.view.TextModuleView
import com.shopapp.core.ui.module.view.TimerModuleView
import com.shopapp.core.ui.module.view.TrackedProductModuleView
import com.shopapp.core.ui.module.view.TypefaceModuleView
import com.shopapp.core.ui.notifications.InboxFragment
import com.shopapp.core.ui.notifications.NotificationsFragment
import com.shopapp.core.ui.product.CountdownTimer
import com.shopapp.core.ui.product.CountdownTimerFactory
import com.shopapp.core.ui.product.ImageViewerState
import com.shopapp.core.ui.product.ImageViewerStateFactory
import com.shopapp.core.ui.product.ModuleHolder
import com.shopapp.core.ui.product.ModuleHolderFactory
import app.outfit.picker.ProductHolder
import com.shopapp.core.ui.product.ProductInfoFragment
import com.shopapp.core.ui.product.ProductOptionsFragment
import com.shopapp.core.ui.product.ProductReviewsFragment
import com.shopapp.core.ui.product.ProductTracker
import app.outfit.picker.RequestCounter
import app.outfit.picker.RequestCounterFactory
import com.shopapp.core.ui.recommendation.loader.RecommendationLoader
import app.filter.model.FilterRepository
import com.shopapp.core.ui.search.SearchNavigator
import com.shopapp.core.ui.search.SearchSuggestions
import com.shopapp.core.ui.search.SearchTags
import com.shopapp.core.ui.search.history.SearchHistory
import com.shopapp.core.ui.search.remote.SearchQueryMapperFactory
import com.shopapp.core.ui.search.remote.SearchRemoteSource
import com.shopapp.core.ui.search.remote.SearchResultMapperFactory
import com.shopapp.core.ui.search.remote.api.SearchApi
import com.shopapp.core.ui.settings.AboutFragment
import app.account.SettingsFragment
import com.shopapp.core.ui.stock.StockAlerts
import com.shopapp.core.ui.stock.StockListFragment
import com.shopapp.core.ui.stock.StockRequestHandler
import com.shopapp.core.ui.stores.MapService
import com.shopapp.core.ui.stores.StoreListFragment
import com.shopapp.core.ui.stores.StoreMapFragment
import com.shopapp.core.ui.style.StyleQuizFragment
import com.shopapp.core.ui.style.state.StateRepository
import com.shopapp.core.ui.style.state.StateRepositoryFactory
import com.shopapp.core.ui.style.state.StyleMapperFactory
import com.shopapp.core.ui.style.state.StyleViewModel
import com.shopapp.core.ui.viewer.di.ViewerComponent
import com.shopapp.core.ui.viewer.state.ViewerState
import com.shopapp.core.ui.wallet.WalletFragment
import com.shopapp.core.usecase.BrandRoutesLoader
import com.shopapp.core.usecase.CatalogUseCase
import com.shopapp.core.usecase.CustomerServiceUseCase
import com.shopapp.core.usecase.PaymentUseCase
import com.shopapp.core.usecase.ProfileRequestUseCase
import com.shopapp.core.usecase.ProfileResponseUseCase
import com.shopapp.core.usecase.TrackingUseCase
import com.shopapp.core.usecase.WishlistUseCase
import com.shopapp.core.util.AppScheduler
import com.shopapp.core.util.AppSchedulerFactory
import com.shopapp.core.util.LinkResolver
import app.util.rx.ViewModelFactory
import com.shopapp.domain.ApiClient
import com.shopapp.domain.ProductPricing
import com.shopapp.domain.bookmark.BookmarkService
import com.shopapp.domain.catalog.BrandService
import com.shopapp.domain.catalog.CatalogService
import com.shopapp.domain.content.Api
import com.shopapp.domain.content.ContentService
import com.shopapp.media.ImageLoader
import com.shopapp.media.ImageLoaderFactory
import com.shopapp.presentation.catalog.CatalogViewModel
import com.shopapp.presentation.catalog.ProductCardMapper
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
import dagger.internal.SingleCheck

import h0.x_2
import k0.b0_2

import java.util.Collections

import javax.inject.Provider

import z.q.a.c0_2

/**
 * Application-wide object graph. Each provider field is assigned once in init and never
 * reassigned. Three kinds of provider appear here. cached(...) wraps a factory in DoubleCheck, so
 * the first get() builds the value under a lock and every later get() on this component returns
 * that same value. typed(...) only casts, so every get() builds a new value. SingleCheck.provider
 * also keeps the first value, but without a lock, so threads racing on the first get() may each
 * build one. Moving a field from one kind to another changes whether its callers share state.
 */
class AppComponent2(
    val module: AppModule, emptyModule: SecondaryModule, marker: ComponentMarker?
) : AppComponent {

    /**
     * These fields are lateinit because init assigns them in dependency order. Passing one to a
     * factory before it is assigned reads it, and that throws UninitializedPropertyAccessException
     * during construction. Any reordering of init must keep every provider below all of its
     * inputs.
     */
    lateinit var context: Provider<Context>

    lateinit var preferences: Provider<c0_2>

    lateinit var configStore: Provider<ConfigStore>

    lateinit var application: Provider<MainApplication>

    lateinit var appStateProvider: Provider<AppState>

    lateinit var networkClientProvider: Provider<NetworkClient>

    lateinit var requestFactory: Provider<RequestFactory>

    lateinit var analytics: Provider<FirebaseAnalytics>

    lateinit var appPreferencesProvider: Provider<FilterOptions>

    lateinit var cacheProvider: Provider<CacheDataSource>

    lateinit var cacheStore: Provider<CacheStore>

    lateinit var repositoryProvider: Provider<HttpSettings>

    lateinit var authProvider: Provider<x_2>

    lateinit var sessionProvider: Provider<b0_2.b>

    lateinit var cookieStore: Provider<CookieStore>

    lateinit var userProvider: Provider<b0_2>

    lateinit var locationProvider: Provider<LocationStore>

    lateinit var settingsProvider: Provider<ApiService>

    lateinit var accountProvider: Provider<FilterRepository>

    lateinit var profileProvider: Provider<SearchApi>

    lateinit var proIpProvider: Provider<AppScheduler>

    lateinit var searchProvider: Provider<SearchRemoteSource>

    lateinit var productProvider: Provider<SearchHistory>

    lateinit var locationManagerProvider: Provider<z.c.a.d>

    lateinit var tagsProvider: Provider<SearchTags>

    lateinit var geoProvider: Provider<SearchSuggestions>

    lateinit var stringsProvider: Provider<CatalogService>

    lateinit var billingProvider: Provider<AnalyticsTracker>

    lateinit var checkoutProvider: Provider<CheckoutState>

    lateinit var basketProvider: Provider<Basket>

    lateinit var bookmarkProvider: Provider<BookmarkService>

    lateinit var routerProvider: Provider<ApiClient>

    lateinit var orderProvider: Provider<OrderManager>

    lateinit var bannerProvider: Provider<BannerManager>

    lateinit var productRepositoryProvider: Provider<ProductRepository>

    lateinit var wishlistProvider: Provider<WishlistUseCase>

    lateinit var requestProvider: Provider<ProfileRequestUseCase>

    lateinit var responseProvider: Provider<ProfileResponseUseCase>

    lateinit var catalogProvider: Provider<CatalogUseCase>

    lateinit var nostoProvider: Provider<ModuleSettings>

    lateinit var recentlyViewedProvider: Provider<LoginState>

    lateinit var homeProvider: Provider<AccountRepository>

    lateinit var cartProvider: Provider<CartSync>

    lateinit var linkProvider: Provider<LinkHandler>

    lateinit var sessionStoreProvider: Provider<SessionStore>

    lateinit var tokenProvider: Provider<TokenManager>

    lateinit var deviceProvider: Provider<DeviceRegistration>

    lateinit var mediaProvider: Provider<MediaSettings>

    lateinit var splashProvider: Provider<PaymentConfig>

    lateinit var sizeProvider: Provider<LocaleConfig>

    lateinit var colorProvider: Provider<StartupCoordinator>

    lateinit var brandProvider: Provider<BrandService>

    lateinit var blogProvider: Provider<Api>

    lateinit var galleryProvider: Provider<ContentService>

    lateinit var fontProvider: Provider<BlogRepository>

    lateinit var localeProvider: Provider<ImageViewerState>

    lateinit var dialogProvider: Provider<TypefacesImpl>

    lateinit var socialProvider: Provider<BrandRoutesLoader>

    lateinit var cacheStoreProvider: Provider<LocationSelection>

    lateinit var instagramProvider: Provider<CountryList>

    lateinit var videoProvider: Provider<ImageLoader>

    lateinit var imageProvider: Provider<StockAlerts>

    lateinit var viewModelProvider: Provider<LayoutPreference>

    lateinit var viewModelFactoryProvider: Provider<PaymentUseCase>

    lateinit var trackingProvider: Provider<TrackingUseCase>

    lateinit var dependencyProvider: Provider<CountdownTimer>

    lateinit var serviceProvider: Provider<CreditService>

    lateinit var mapProvider: Provider<MapService>

    lateinit var sessionRouterProvider: Provider<SessionRouter>

    lateinit var cookieProvider: Provider<c0.c.a.b>

    lateinit var notificationProvider: Provider<SearchNavigator>

    lateinit var paymentHelperProvider: Provider<PaymentHelper>

    lateinit var experimentProvider: Provider<ExperimentRepository>

    lateinit var featureProvider: Provider<FeatureViewModel>

    lateinit var viewModelMapProvider: Provider<ProductPricing>

    lateinit var viewModelFactory: Provider<ProductCardMapper>

    lateinit var viewModel: Provider<CatalogViewModel>

    lateinit var modelFactory: Provider<StateRepository>

    lateinit var stateFactory: Provider<StyleViewModel>

    lateinit var viewModelsMap: Provider<Map<Class<out ViewModel>, Provider<ViewModel>>>

    lateinit var viewModelFactoryProvider2: Provider<ViewModelFactory>

    // The shared factories take a selector id as last argument that picks the dependency they build.
    init {
        // A selector id only has meaning together with its factory class. DataPairFactory with 18
        // yields ProductPricing, while DataFactory with 18 yields ViewModelFactory.
        // DataTripleFactory over cacheStore, productRepositoryProvider and configStore yields
        // WishlistUseCase with 5 but PaymentUseCase with 7. The casts in cached() and typed() are
        // unchecked, so a wrong id or argument order is not caught here. It only shows up as a
        // ClassCastException where the value is used. Context is assigned first because
        // configStore, networkClientProvider, cacheProvider, cacheStore and cookieStore all take
        // it.
        context = cached(AppModuleProvider(module, 0))
        preferences = cached(AppModuleProvider(module, 2))
        // configStore needs only context and preferences, so it can come before application, which
        // is first read by appStateProvider.
        configStore = cached(DataPairFactory(context, preferences, 5))
        application = cached(AppModuleProvider(module, 1))
        appStateProvider = typed(DataFactory(application, 0))
        // networkClientProvider is unscoped, so each get() builds a new NetworkClient.
        // requestFactory below is cached. However its factory uses this provider, one
        // RequestFactory serves the whole component.
        networkClientProvider = typed(DataPairFactory(context, preferences, 2))
        requestFactory = cached(DataFactory(networkClientProvider, 3))
        analytics = cached(AppModuleDependencyProvider(module, context, 2))
        // The InstanceHolder factory takes no inputs. cached() around it makes the FilterOptions
        // it builds a single instance per component.
        appPreferencesProvider = cached(FilterOptionsFactory.InstanceHolder.INSTANCE)
        cacheProvider = cached(DataFactory(context, 4))
        cacheStore = cached(DataFactory(context, 5))
        // repositoryProvider, cookieStore, locationProvider and settingsProvider are unscoped,
        // while authProvider, sessionProvider and userProvider are cached. The chain up to
        // userProvider is built once. Each settingsProvider.get() then yields a new ApiService
        // around that one user object, with its own CookieStore and LocationStore.
        repositoryProvider = typed(DataTripleFactory(cacheProvider, cacheStore, configStore, 4))
        authProvider = cached(AppModuleDependencyProvider(module, repositoryProvider, 4))
        sessionProvider = cached(ApiBuilderProvider(module, authProvider, preferences))
        cookieStore = typed(DataFactory(context, 1))
        userProvider = cached(ApiProvider(module, sessionProvider, cookieStore))
        // locationProvider takes cacheProvider, so it must stay below it. It is unscoped, so every
        // get() builds a new LocationStore.
        locationProvider = typed(DataPairFactory(context, cacheProvider, 0))
        settingsProvider = typed(DataTripleFactory(userProvider, cookieStore, locationProvider, 3))
        // This is cached even though settingsProvider is not, so every user shares one
        // FilterRepository.
        accountProvider = cached(DataPairFactory(requestFactory, settingsProvider, 13))
        profileProvider = cached(AppModuleDependencyProvider(module, userProvider, 1))
        proIpProvider = cached(AppSchedulerFactory.InstanceHolder.INSTANCE)
        // The nine inputs come first and selector 1 comes last. The two mapper inputs are passed
        // as factories, not as built instances. proIpProvider is assigned just above because this
        // reads it.
        searchProvider = cached(
            DataGroupFactory(
                appPreferencesProvider,
                requestFactory,
                accountProvider,
                profileProvider,
                SearchQueryMapperFactory.InstanceHolder.INSTANCE,
                SearchResultMapperFactory.InstanceHolder.INSTANCE,
                cookieStore,
                locationProvider,
                proIpProvider,
                1
            )
        )
        productProvider = cached(DataPairFactory(settingsProvider, requestFactory, 14))
        // tagsProvider and geoProvider both take locationManagerProvider, so it must be assigned
        // first.
        locationManagerProvider = cached(AppModuleDependencyProvider(module, requestFactory, 0))
        tagsProvider = cached(DataPairFactory(locationManagerProvider, configStore, 12))
        geoProvider = cached(DataFactory(locationManagerProvider, 13))
        // PaymentServiceFactory with selector 1 builds the CatalogService here. The same class
        // with selector 0 builds PaymentProcessor in the payment subcomponent. All seven inputs
        // must already be assigned, which is why this comes after tagsProvider and geoProvider.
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
        // billingProvider needs stringsProvider. basketProvider needs billingProvider and
        // checkoutProvider. orderProvider needs basketProvider, bookmarkProvider, stringsProvider
        // and routerProvider. Moving any of these above its inputs throws on construction.
        billingProvider = cached(DataQuadFactory(analytics, configStore, stringsProvider, context, 0))
        // checkoutProvider is unscoped, but basketProvider caches the result, so one Basket is
        // shared by all callers.
        checkoutProvider = typed(DataQuadFactory(context, cookieStore, requestFactory, configStore, 2))
        basketProvider = cached(DataQuadFactory(requestFactory, configStore, billingProvider, checkoutProvider, 3))
        bookmarkProvider = cached(DataFactory(configStore, 19))
        // This is unscoped, so each get() builds a new ApiClient. newApiClient() builds the same
        // two inputs by hand.
        routerProvider = typed(DataPairFactory(requestFactory, configStore, 17))
        orderProvider = cached(DataQuadFactory(basketProvider, bookmarkProvider, stringsProvider, routerProvider, 4))
        bannerProvider = cached(DataPairFactory(requestFactory, context, 7))
        productRepositoryProvider = cached(DataPairFactory(context, requestFactory, 4))
        wishlistProvider = cached(DataTripleFactory(cacheStore, productRepositoryProvider, configStore, 5))
        // requestProvider and responseProvider are unscoped. Each get() builds a new use case
        // around the shared ProductRepository.
        requestProvider = typed(DataFactory(productRepositoryProvider, 7))
        responseProvider = typed(DataFactory(productRepositoryProvider, 8))
        catalogProvider = cached(DataPairFactory(cacheStore, productRepositoryProvider, 6))
        // This is the only use of the secondary module, through the one-argument AppModuleProvider
        // form.
        nostoProvider = cached(AppModuleProvider(emptyModule))
        recentlyViewedProvider = cached(DataPairFactory(settingsProvider, configStore, 15))
        // homeProvider is unscoped, so each get() builds a fresh AccountRepository around the
        // shared cached inputs. newAccountRepository() builds the same eight arguments in the same
        // order by hand, using newApiService() in place of settingsProvider.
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
        // cartProvider takes homeProvider, so it must stay below it. Being unscoped, every get()
        // builds a new CartSync. newCartSync() builds the same six arguments directly.
        cartProvider = typed(
            CartSyncFactory(application, networkClientProvider, configStore, cacheStore, wishlistProvider, homeProvider)
        )
        // One LinkHandler serves the whole component even though cartProvider, one of its inputs,
        // is unscoped.
        linkProvider = cached(DataTripleFactory(requestFactory, cacheProvider, cartProvider, 1))
        sessionStoreProvider = typed(DataPairFactory(context, cookieStore, 1))
        tokenProvider = cached(
            DataQuadFactory(settingsProvider, requestFactory, networkClientProvider, sessionStoreProvider, 1)
        )
        // deviceProvider and mediaProvider take identical inputs. Only the selector, 0 versus 2,
        // decides between DeviceRegistration and MediaSettings.
        deviceProvider = typed(DataTripleFactory(configStore, requestFactory, application, 0))
        mediaProvider = typed(DataTripleFactory(configStore, requestFactory, application, 2))
        // splashProvider is unscoped, while sizeProvider caches one LocaleConfig built from it.
        // newPaymentConfig() builds PaymentConfig the same way.
        splashProvider = typed(DataFactory(requestFactory, 2))
        sizeProvider = cached(DataPairFactory(context, splashProvider, 3))
        // This StartupCoordinator is handed to SplashActivity. All nine inputs must already exist,
        // so it comes after tokenProvider, deviceProvider, mediaProvider and sizeProvider. The
        // trailing 0 is the selector.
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
        // blogProvider wraps settingsProvider itself in cached(). The first ApiService obtained
        // through blogProvider is therefore kept and shared, and galleryProvider and every other
        // reader of blogProvider see that one instance. settingsProvider and newApiService() still
        // build a new ApiService on each call.
        blogProvider = cached(settingsProvider)
        galleryProvider = cached(DataPairFactory(blogProvider, requestFactory, 19))
        fontProvider = cached(DataFactory(settingsProvider, 11))
        // One ImageViewerState is shared by GalleryActivity, ProductActivity and ImageModuleView.
        localeProvider = cached(ImageViewerStateFactory.InstanceHolder.INSTANCE)
        // One TypefacesImpl is shared, and typefaces() in the activity component returns this same
        // instance.
        dialogProvider = cached(DataFactory(context, 10))
        socialProvider = typed(DataTripleFactory(productRepositoryProvider, settingsProvider, cacheStore, 6))
        cacheStoreProvider = cached(
            DataQuadFactory(settingsProvider, socialProvider, homeProvider, configStore, 6)
        )
        instagramProvider = cached(CountryListFactory.InstanceHolder.INSTANCE)
        videoProvider = cached(ImageLoaderFactory.InstanceHolder.INSTANCE)
        imageProvider = cached(DataPairFactory(settingsProvider, configStore, 10))
        viewModelProvider = cached(LayoutPreferenceFactory.InstanceHolder.INSTANCE)
        viewModelFactoryProvider = cached(DataTripleFactory(cacheStore, productRepositoryProvider, configStore, 7))
        trackingProvider = cached(DataTripleFactory(settingsProvider, cacheStore, productRepositoryProvider, 8))
        dependencyProvider = cached(CountdownTimerFactory.InstanceHolder.INSTANCE)
        serviceProvider = cached(CreditServiceFactory.InstanceHolder.INSTANCE)
        mapProvider = cached(DataPairFactory(settingsProvider, requestFactory, 11))
        sessionRouterProvider = cached(DataTripleFactory(settingsProvider, cacheStore, stringsProvider, 9))
        // One instance is shared as the media cache of every ScheduledModuleView and
        // MediaModuleView.
        cookieProvider = cached(AppModuleDependencyProvider(module, context, 3))
        notificationProvider = cached(DataFactory(settingsProvider, 14))
        paymentHelperProvider = cached(PaymentHelperFactory.InstanceHolder.INSTANCE)
        // SingleCheck keeps one ExperimentRepository after the first get(), with no lock around
        // building it. The explicit cast is needed because SingleCheck.provider takes its type
        // from the argument's declared type.
        experimentProvider = SingleCheck.provider(DataFactory(requestFactory, 12) as Provider<ExperimentRepository>)
        // featureProvider is unscoped, so every lookup through the view-model map builds a new
        // FeatureViewModel.
        featureProvider = typed(DataTripleFactory(mapProvider, experimentProvider, proIpProvider, 10))
        // viewModelMapProvider and viewModelFactory use the same recipes as
        // currencySelectedProvider and productItemMapperProvider in ActivityComponentImpl:
        // DataPairFactory with 18 and DataQuadFactory with 7. The two SingleCheck holders are
        // independent. The application graph and each activity graph therefore keep separate
        // ProductCardMapper instances.
        viewModelMapProvider = typed(DataPairFactory(requestFactory, routerProvider, 18))
        viewModelFactory = SingleCheck.provider(
            DataQuadFactory(requestFactory, routerProvider, viewModelMapProvider, videoProvider, 7)
                    as Provider<ProductCardMapper>
        )
        // This needs viewModelFactory, brandProvider, galleryProvider and searchProvider, so it
        // must stay below them. It is unscoped, so each lookup builds a new CatalogViewModel.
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
        // One StateRepository is kept after the first get(), and every StyleViewModel built
        // through stateFactory draws on this one provider.
        modelFactory = SingleCheck.provider(
            StateRepositoryFactory.InstanceHolder.INSTANCE as Provider<StateRepository>
        )
        stateFactory = typed(
            DataQuadFactory(searchProvider, modelFactory, StyleMapperFactory.InstanceHolder.INSTANCE, proIpProvider, 5)
        )
        // The builder's expected size of 3 matches the three puts below. Each value is re-cast to
        // Provider<ViewModel> through typed(), which adds no caching. The map only hands out
        // providers, so every lookup through it builds a fresh view model.
        viewModelsMap = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(3)
            .put(FeatureViewModel::class.java, typed(featureProvider))
            .put(CatalogViewModel::class.java, typed(viewModel))
            .put(StyleViewModel::class.java, typed(stateFactory))
            .build()
        // This is assigned last because it needs viewModelsMap. It is cached, so one
        // ViewModelFactory over the map is shared by FeatureFragment, StyleQuizFragment and every
        // BaseInjectedFragment.
        viewModelFactoryProvider2 = cached(DataFactory(viewModelsMap, 18))
    }

    /**
     * This builds a new instance on each call. ProfileRequestUseCase and ProfileResponseUseCase
     * are constructed directly around the shared ProductRepository, and the ApiService is a fresh
     * one from newApiService(). Arguments are positional and follow the same order as the inputs
     * of AccountRepositoryFactory.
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
     * This builds a new CookieStore each call, matching the unscoped cookieStore provider.
     */
    fun newCookieStore(): CookieStore {
        return CookieStore(context.get())
    }

    fun newLocationStore(): LocationStore {
        return LocationStore(context.get(), cacheProvider.get())
    }

    /**
     * Each call builds a new ApiService with its own CookieStore and LocationStore. Only the
     * userProvider value is shared. A caller that invokes this twice, such as
     * inject(CheckoutActivityV2), holds two distinct ApiService instances.
     */
    fun newApiService(): ApiService {
        return ApiService(userProvider.get(), newCookieStore(), newLocationStore())
    }

    companion object {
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

        /**
         * This matches the cartProvider recipe, but with a freshly constructed NetworkClient and a
         * fresh AccountRepository on every call.
         */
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

    /**
     * This carries no state and only appears as a nullable constructor parameter. The factories
     * below pass null for it.
     */
    class ComponentMarker

    /**
     * One instance exists per activity module. Because it is an inner class, it reads the
     * application component's providers directly, so values cached there are shared by every
     * activity. The providers cached in this class (home page router, module holder, product
     * holder and request counter) are shared only within this activity component. The host
     * activity is reached through componentModule.
     */
    inner class ActivityComponentImpl(
        val componentModule: ActivityModule,
        marker: ComponentMarker?
    ) : ActivityComponent {

        var homePageRouterProvider: Provider<HomePageRouter>

        var moduleHolderProvider: Provider<ModuleHolder>

        var productHolderProvider: Provider<ProductHolder>

        var requestCounterProvider: Provider<RequestCounter>

        var holderProvider: Provider<*>

        var currencySelectedProvider: Provider<ProductPricing>

        var productItemMapperProvider: Provider<ProductCardMapper>

        var navigatorProvider: Provider<AuthNavigator>

        var customerServiceProvider: Provider<CustomerServiceUseCase>

        init {
            // productHolderProvider takes moduleHolderProvider, so it must be assigned after it.
            // These four are cached per activity component, so views in one activity share one
            // ModuleHolder and one ProductHolder.
            homePageRouterProvider = cached(DataFactory(requestFactory, 9))
            moduleHolderProvider = cached(ModuleHolderFactory.InstanceHolder.INSTANCE)
            productHolderProvider = cached(DataFactory(moduleHolderProvider, 16))
            requestCounterProvider = cached(RequestCounterFactory.InstanceHolder.INSTANCE)
            // holderProvider receives this while the constructor is still running. Its value is
            // only read in inject(MainActivity), which runs after construction has finished.
            holderProvider = InjectorFactoryProvider(this)
            // This is unscoped, so each get() builds a new ProductPricing. It feeds
            // productItemMapperProvider, which SingleCheck keeps once per activity component.
            currencySelectedProvider = typed(DataPairFactory(requestFactory, routerProvider, 18))
            productItemMapperProvider = SingleCheck.provider(
                DataQuadFactory(requestFactory, routerProvider, currencySelectedProvider, videoProvider, 7)
                        as Provider<ProductCardMapper>
            )
            // navigatorProvider and customerServiceProvider are read by the payment subcomponent.
            // authNavigator() and customerServiceUseCase() build the same types directly for the
            // inject methods.
            navigatorProvider = typed(DataFactory(configStore, 15))
            customerServiceProvider = typed(DataFactory(productRepositoryProvider, 6))
        }

        /**
         * checkoutHelper() and the CheckoutValidator each bring their own ApiService through
         * newApiService(). Basket, order manager and payment helper come from cached providers, so
         * that state is shared app-wide.
         */
        override fun inject(activity: GooglePayCheckoutActivity) {
            activity.checkoutHelper = checkoutHelper()
            activity.requestFactory = requestFactory.get()
            activity.basket = basketProvider.get()
            activity.checkoutValidator = CheckoutValidator(orderProvider.get(), newApiService())
            activity.paymentHelper = paymentHelperProvider.get()
            activity.productPricing = productPricing()
            router()
            activity.paymentConfig = newPaymentConfig(this@AppComponent2)
            activity.analyticsTracker = billingProvider.get()
        }

        override fun inject(view: CatalogModuleView) {
            view.router = router()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.moduleHolder = moduleHolderProvider.get()
            view.catalogService = stringsProvider.get()
            view.imageLoader = videoProvider.get()
        }

        override fun inject(fragment: AccountOverviewFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.moduleRenderer = moduleRenderer()
        }

        override fun inject(fragment: LoginFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.router = router()
            fragment.loginNavigator = loginNavigator()
            fragment.locationSelection = cacheStoreProvider.get()
        }

        override fun inject(view: ModuleHeaderView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.router = router()
            view.moduleHolder = moduleHolderProvider.get()
        }

        override fun inject(activity: RecentlyViewedActivity) {
            activity.requestFactory = requestFactory.get()
            activity.catalogService = stringsProvider.get()
            activity.layoutPreference = viewModelProvider.get()
        }

        override fun inject(view: CategoryRowView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
        }

        override fun inject(view: BlogCellView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
        }

        override fun inject(fragment: SettingsFragment) {
            fragment.router = router()
            fragment.contentService = galleryProvider.get()
            fragment.brandService = brandProvider.get()
            fragment.cacheStore = cacheStore.get()
            fragment.cookieStore = newCookieStore()
            fragment.locationStore = newLocationStore()
            fragment.requestFactory = requestFactory.get()
        }

        override fun inject(view: FilterOptionView) {
            view.router = router()
        }

        override fun inject(view: ScheduledModuleView) {
            view.router = router()
            view.moduleHolder = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.mediaCache = cookieProvider.get()
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(fragment: FilterFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.configStore = configStore.get()
            fragment.router = router()
        }

        override fun inject(fragment: RegisterFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.router = router()
            fragment.loginNavigator = loginNavigator()
            fragment.configStore = configStore.get()
            newBrandRoutesLoader(this@AppComponent2)
            newAccountRepository()
            fragment.locationSelection = cacheStoreProvider.get()
            fragment.authNavigator = authNavigator()
        }

        override fun inject(view: SeachBarView) {
            view.router = router()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
        }

        override fun inject(view: BasketItemView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.router = router()
            view.requestFactory = requestFactory.get()
            view.productPricing = productPricing()
            view.typefaces = dialogProvider.get()
            view.basket = basketProvider.get()
            view.bookmarkService = bookmarkProvider.get()
            view.labelFormatter = labelFormatter()
            view.apiClient = newApiClient(this@AppComponent2)
            view.imageLoader = videoProvider.get()
        }

        override fun inject(fragment: AccountMenuFragment) {
            fragment.sessionRouter = sessionRouterProvider.get()
        }

        override fun inject(view: TypefaceModuleView) {
            view.typefaces = dialogProvider.get()
        }

        override fun inject(activity: CheckoutActivity) {
            activity.requestFactory = requestFactory.get()
            newApiService()
            activity.checkoutHelper = checkoutHelper()
            activity.basket = basketProvider.get()
            activity.paymentUseCase = viewModelFactoryProvider.get()
            activity.orderManager = orderProvider.get()
            activity.wishlistUseCase = wishlistProvider.get()
            trackingProvider.get()
            activity.configStore = configStore.get()
            activity.router = router()
            activity.analyticsTracker = billingProvider.get()
            activity.authNavigator = authNavigator()
        }

        override fun inject(view: InstagramDottedImageView) {
            view.requestFactory = requestFactory.get()
            view.dotPositionParser = DotPositionParser()
            view.analyticsTracker = billingProvider.get()
            view.router = router()
            view.catalogService = stringsProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(fragment: NotificationsFragment) {
            fragment.searchNavigator = notificationProvider.get()
            fragment.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(view: StyledModuleView) {
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(activity: GalleryActivity) {
            activity.brandService = brandProvider.get()
            activity.imageViewerState = localeProvider.get()
            activity.imageLoader = videoProvider.get()
        }

        override fun inject(view: NotificationModuleView) {
            view.router = router()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.moduleRenderer = moduleRenderer()
            // The Lazy defers building the navigator until first use. Because notificationProvider
            // is cached, the value it then returns is the same navigator other callers receive.
            view.searchNavigator = DoubleCheck.lazy(notificationProvider)
        }

        /**
         * This takes the host from componentModule.activityHost directly, not through
         * ActivityModuleProviders. Each call wraps it in a new HostImageLinks.
         */
        fun imageLinks(): ImageLinks {
            val activityHost: ActivityHost = componentModule.activityHost
            val hostImageLinks = HostImageLinks(activityHost)
            return ImageLinks(hostImageLinks)
        }

        override fun inject(view: OrderView) {
            view.router = router()
        }

        override fun inject(view: RowsColumnsButtonView) {
            view.requestFactory = requestFactory.get()
            view.layoutPreference = viewModelProvider.get()
        }

        fun stockRequestHandler(): StockRequestHandler {
            return StockRequestHandler(bookmarkProvider.get(), stringsProvider.get())
        }

        override fun inject(view: ModuleContainerView) {
            view.moduleRenderer = moduleRenderer()
            view.homePageRouter = homePageRouterProvider.get()
        }

        override fun inject(view: SessionModuleView) {
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.moduleRenderer = moduleRenderer()
            view.sessionRouter = sessionRouterProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        /**
         * Each caller gets a new renderer. The cached collaborators (link handler, basket, home
         * page router, module holder, product holder and request counter) are shared. Router,
         * image links, both HostImageLinks and the address formatter are built for each renderer.
         * The constructor takes its arguments by position, so the call must keep this order.
         */
        fun moduleRenderer(): ModuleRenderer {
            val requests = requestFactory.get()
            val activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            val imageLinks = imageLinks()
            val hostActivity = componentModule.activityHost
            val hostImageLinks = HostImageLinks(hostActivity)
            val router = router()
            val linkHandler = linkProvider.get()
            val basket = basketProvider.get()
            val homePageRouter = homePageRouterProvider.get()
            val moduleHolder = moduleHolderProvider.get()
            val productHolder = productHolderProvider.get()
            val requestCounter = requestCounterProvider.get()
            val addressFormatter = addressFormatter()
            // The renderer receives two separate link objects. imageLinks() wraps its own
            // HostImageLinks, and a second HostImageLinks over componentModule.activityHost is
            // passed beside it.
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

        override fun inject(fragment: ProfileFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.router = router()
            fragment.apiService = newApiService()
            fragment.configStore = configStore.get()
            customerServiceUseCase()
            recentlyViewedProvider.get()
            authNavigator()
            fragment.countryList = instagramProvider.get()
        }

        override fun inject(activity: InstagramPostActivity) {
            activity.searchNavigator = notificationProvider.get()
            router()
        }

        /**
         * Each call builds a new helper with its own ApiService and ApiClient. The OrderManager
         * inside is the shared cached one.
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

        override fun inject(view: TextModuleView) {
            view.router = router()
            view.moduleHolder = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(view: AddressView) {
            view.requestFactory = requestFactory.get()
            view.configStore = configStore.get()
        }

        fun addressFormatter(): AddressFormatter {
            return AddressFormatter(
                ActivityModuleProviders.provideActivityHost(componentModule),
                configStore.get(),
                requestFactory.get()
            )
        }

        override fun inject(fragment: ProductListFragment) {
            fragment.catalogService = stringsProvider.get()
            fragment.contentService = galleryProvider.get()
            fragment.filterOptions = appPreferencesProvider.get()
            fragment.searchRemoteSource = searchProvider.get()
            fragment.requestFactory = requestFactory.get()
            router()
            fragment.layoutPreference = viewModelProvider.get()
            fragment.imageLoader = videoProvider.get()
        }

        override fun inject(activity: GooglePayActivity) {
            activity.orderManager = orderProvider.get()
            activity.router = router()
            activity.paymentConfig = newPaymentConfig(this@AppComponent2)
            activity.requestFactory = requestFactory.get()
            activity.paymentHelper = paymentHelperProvider.get()
            activity.analyticsTracker = billingProvider.get()
        }

        /**
         * Each call builds a new ProductPricing with its own ApiClient. Instances from
         * currencySelectedProvider are separate objects of the same type.
         */
        fun productPricing(): ProductPricing {
            return ProductPricing(requestFactory.get(), newApiClient(this@AppComponent2))
        }

        override fun inject(fragment: StoreListFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.mapService = mapProvider.get()
            bannerProvider.get()
        }

        override fun inject(view: MediaModuleView) {
            view.router = router()
            view.moduleHolder = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.mediaCache = cookieProvider.get()
            view.moduleRenderer = moduleRenderer()
        }

        fun loginNavigator(): LoginNavigator {
            return LoginNavigator(ActivityModuleProviders.provideActivityHost(componentModule), requestFactory.get())
        }

        override fun inject(fragment: ForgotPasswordFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.loginNavigator = loginNavigator()
            dialogProvider.get()
            fragment.router = router()
        }

        override fun inject(view: ModuleSpacerView) {
            view.requestFactory = requestFactory.get()
            view.moduleHolder = moduleHolderProvider.get()
        }

        override fun inject(view: BookmarkWithVariationView) {
            view.requestFactory = requestFactory.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.router = router()
            view.bookmarkService = bookmarkProvider.get()
            view.basket = basketProvider.get()
            view.stockAlerts = imageProvider.get()
            view.productPricing = productPricing()
            view.imageLinks = imageLinks()
            view.apiClient = newApiClient(this@AppComponent2)
            view.imageLoader = videoProvider.get()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(fragment: AddressBookFragment) {
            // The AddressLoader wraps a freshly built ApiService.
            fragment.addressLoader = AddressLoader(newApiService())
            fragment.configStore = configStore.get()
        }

        /**
         * The CheckoutSummary and checkoutHelper() are built separately, each with its own
         * ApiService and ApiClient. Both share the one cached OrderManager.
         */
        override fun inject(activity: CheckoutActivityV2) {
            activity.requestFactory = requestFactory.get()
            newApiService()
            activity.checkoutSummary = CheckoutSummary(
                requestFactory.get(),
                orderProvider.get(),
                newApiService(),
                newApiClient(this@AppComponent2)
            )
            activity.checkoutHelper = checkoutHelper()
            activity.basket = basketProvider.get()
            activity.orderManager = orderProvider.get()
            activity.configStore = configStore.get()
            activity.router = router()
            activity.analyticsTracker = billingProvider.get()
            activity.loginState = recentlyViewedProvider.get()
            activity.creditService = serviceProvider.get()
            activity.authNavigator = authNavigator()
            activity.productPricing = productPricing()
            activity.typefaces = dialogProvider.get()
        }

        override fun inject(button: StyledButton) {
            button.typefaces = dialogProvider.get()
        }

        fun labelFormatter(): LabelFormatter {
            return LabelFormatter(requestFactory.get())
        }

        override fun inject(fragment: ProductInfoFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.apiClient = newApiClient(this@AppComponent2)
            fragment.linkHandler = linkProvider.get()
            fragment.countdownTimer = dependencyProvider.get()
            fragment.productPricing = productPricing()
            fragment.addressFormatter = addressFormatter()
            fragment.typefaces = dialogProvider.get()
            fragment.imageLoader = videoProvider.get()
        }

        override fun inject(fragment: BlogPostFragment) {
            fragment.requestFactory = requestFactory.get()
            bannerProvider.get()
        }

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

        override fun inject(view: BrandHeaderItemView) {
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(view: AlertModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.searchNavigator = notificationProvider.get()
            view.router = router()
        }

        fun textStyler(): TextStyler {
            return TextStyler(requestFactory.get(), typefaces())
        }

        override fun inject(fragment: AccountSettingsFragment) {
            fragment.requestFactory = requestFactory.get()
            router()
            fragment.configStore = configStore.get()
            fragment.loginState = recentlyViewedProvider.get()
        }

        override fun inject(view: ProductGridModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.moduleHolder = moduleHolderProvider.get()
            view.productHolder = productHolderProvider.get()
            view.catalogService = stringsProvider.get()
        }

        fun productTracker(): ProductTracker {
            return ProductTracker(configStore.get(), stringsProvider.get())
        }

        override fun inject(view: BrandModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.productHolder = productHolderProvider.get()
            view.brandService = brandProvider.get()
        }

        override fun inject(view: BookmarkToolbarButtonView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
        }

        /**
         * Each call builds a new RouterImpl over the activity host and the shared RequestFactory.
         * Nothing here is cached.
         */
        fun router(): RouterImpl {
            return RouterImpl(ActivityModuleProviders.provideActivityHost(componentModule), requestFactory.get())
        }

        override fun inject(view: MostRecentBlogPostsView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.blogRepository = fontProvider.get()
        }

        override fun inject(activity: CreditCheckoutReviewActivity) {
            activity.requestFactory = requestFactory.get()
            activity.creditService = serviceProvider.get()
            activity.productPricing = productPricing()
            activity.checkoutHelper = checkoutHelper()
            billingProvider.get()
            activity.basket = basketProvider.get()
            activity.router = router()
        }

        fun customerServiceUseCase(): CustomerServiceUseCase {
            return CustomerServiceUseCase(productRepositoryProvider.get())
        }

        override fun inject(view: AccountToolbarButtonView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.orderManager = orderProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        fun authNavigator(): AuthNavigator {
            return AuthNavigator(configStore.get())
        }

        override fun inject(view: RenderedModuleView) {
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(view: ProductListModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.productHolder = productHolderProvider.get()
            view.productPricing = productPricing()
            view.labelFormatter = labelFormatter()
            view.apiClient = newApiClient(this@AppComponent2)
            view.brandService = brandProvider.get()
            view.addressFormatter = addressFormatter()
        }

        /**
         * This returns the cached TypefacesImpl as Typefaces, so it is the same object that
         * dialogProvider.get() returns.
         */
        fun typefaces(): Typefaces {
            return dialogProvider.get()
        }

        override fun inject(view: ContentModuleView) {
            view.catalogService = stringsProvider.get()
            view.contentService = galleryProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(view: HostBannerView) {
            view.requestFactory = requestFactory.get()
        }

        override fun inject(view: LabelModuleView) {
            view.typefaces = dialogProvider.get()
        }

        override fun inject(view: CategoryGridCellView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
        }

        override fun inject(fragment: ProductOptionsFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.moduleActionHandler = moduleActionHandler()
            fragment.moduleRenderer = moduleRenderer()
            fragment.productPricing = productPricing()
            fragment.router = router()
            fragment.apiClient = newApiClient(this@AppComponent2)
            fragment.imageLoader = videoProvider.get()
        }

        override fun inject(activity: LoginActivity) {
            activity.loginNavigator = loginNavigator()
        }

        override fun inject(view: ProductDetailModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.productHolder = productHolderProvider.get()
            view.productPricing = productPricing()
            view.shareLinks = HostShareLinks(ActivityModuleProviders.provideActivityHost(componentModule))
            view.labelFormatter = labelFormatter()
            view.moduleRenderer = moduleRenderer()
            view.requestCounter = requestCounterProvider.get()
        }

        override fun inject(fragment: FilterResultsFragment) {
            router()
            fragment.requestFactory = requestFactory.get()
            fragment.imageLoader = videoProvider.get()
        }

        /**
         * "location" is the Context.LOCATION_SERVICE name, and the manager is obtained from the
         * application rather than the activity. getSystemService may return null. The non-null
         * cast then throws, so injection fails instead of leaving the field null.
         */
        override fun inject(activity: LocationPickerActivity) {
            activity.requestFactory = requestFactory.get()
            val mainApplication: Application = application.get()
            activity.locationManager = mainApplication.getSystemService("location") as LocationManager
            activity.locationSelection = cacheStoreProvider.get()
            activity.countryList = instagramProvider.get()
        }

        override fun inject(view: QuantityPickerView) {
            view.requestFactory = requestFactory.get()
            view.typefaces = typefaces()
        }

        override fun inject(view: AuctionBidRowView) {
            view.requestFactory = requestFactory.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.apiService = newApiService()
            view.router = router()
            view.productPricing = productPricing()
        }

        override fun inject(button: VennButton) {
            button.requestFactory = requestFactory.get()
            button.typefaces = dialogProvider.get()
        }

        override fun inject(activity: AuctionBidActivity) {
            activity.requestFactory = requestFactory.get()
            activity.catalogService = stringsProvider.get()
            activity.apiService = newApiService()
            activity.productPricing = productPricing()
            activity.apiClient = newApiClient(this@AppComponent2)
            activity.linkHandler = linkProvider.get()
            activity.countdownTimer = dependencyProvider.get()
        }

        override fun inject(view: ButtonModuleView) {
            view.requestFactory = requestFactory.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.typefaces = dialogProvider.get()
        }

        override fun inject(view: LinkModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(fragment: WalletFragment) {
            fragment.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            router()
            fragment.requestFactory = requestFactory.get()
            fragment.typefaces = dialogProvider.get()
            fragment.orderManager = orderProvider.get()
            fragment.stockRequestHandler = stockRequestHandler()
        }

        override fun inject(activity: SearchActivity) {
            activity.requestFactory = requestFactory.get()
            activity.catalogService = stringsProvider.get()
            activity.analyticsTracker = billingProvider.get()
            activity.layoutPreference = viewModelProvider.get()
        }

        override fun inject(view: BlogCategoriesView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.blogRepository = fontProvider.get()
        }

        override fun inject(fragment: StockListFragment) {
            fragment.stockRequestHandler = stockRequestHandler()
            fragment.requestFactory = requestFactory.get()
            bannerProvider.get()
            fragment.layoutPreference = viewModelProvider.get()
            fragment.recommendationLoader = recommendationLoader()
        }

        override fun inject(fragment: StoreMapFragment) {
            router()
            fragment.requestFactory = requestFactory.get()
            fragment.mapService = mapProvider.get()
            bannerProvider.get()
        }

        override fun inject(fragment: ProductReviewsFragment) {
            fragment.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            fragment.requestFactory = requestFactory.get()
            fragment.catalogService = stringsProvider.get()
            fragment.imageLoader = videoProvider.get()
        }

        override fun inject(fragment: BlogListFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.blogRepository = fontProvider.get()
        }

        override fun inject(layout: FormBoxLayout) {
            layout.requestFactory = requestFactory.get()
        }

        override fun inject(view: GroupModuleView) {
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(view: BillingShippingAddressView) {
            view.requestFactory = requestFactory.get()
            view.configStore = configStore.get()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(activity: ProductActivity) {
            activity.brandService = brandProvider.get()
            activity.productTracker = productTracker()
            activity.requestFactory = requestFactory.get()
            activity.moduleActionHandler = moduleActionHandler()
            activity.moduleHolder = moduleHolderProvider.get()
            activity.imageViewerState = localeProvider.get()
            activity.typefaces = dialogProvider.get()
            activity.moduleRenderer = moduleRenderer()
            activity.productHolder = productHolderProvider.get()
        }

        override fun inject(view: BasketRowView) {
            view.requestFactory = requestFactory.get()
            view.catalogService = stringsProvider.get()
            view.basket = basketProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.recommendationLoader = recommendationLoader()
        }

        override fun inject(activity: QuickAddBottomSheetActivity) {
            activity.brandService = brandProvider.get()
            activity.basket = basketProvider.get()
            activity.requestFactory = requestFactory.get()
            activity.moduleActionHandler = moduleActionHandler()
            activity.moduleHolder = moduleHolderProvider.get()
            activity.productHolder = productHolderProvider.get()
            activity.imageLinks = imageLinks()
        }

        override fun inject(view: ProductCellView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.productPricing = productPricing()
            view.typefaces = dialogProvider.get()
            view.labelFormatter = labelFormatter()
            view.analyticsTracker = billingProvider.get()
            view.basket = basketProvider.get()
            view.imageLinks = imageLinks()
            view.layoutPreference = viewModelProvider.get()
            view.apiClient = newApiClient(this@AppComponent2)
            view.catalogService = stringsProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.addressFormatter = addressFormatter()
            view.imageLoader = videoProvider.get()
        }

        override fun inject(view: CategoryCellView) {
            view.router = router()
            view.typefaces = dialogProvider.get()
            view.requestFactory = requestFactory.get()
        }

        override fun inject(view: RecommendationModuleView) {
            view.requestFactory = requestFactory.get()
            view.stockRequestHandler = stockRequestHandler()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.typefaces = dialogProvider.get()
            view.router = router()
            view.recommendationLoader = recommendationLoader()
        }

        /**
         * The fragment injector has a single class key, BaseInjectedFragment, and an empty
         * string-keyed map. DispatchingAndroidInjector looks factories up by the runtime class
         * name, so only fragments whose class is exactly BaseInjectedFragment resolve through it.
         * A subclass needs its own key.
         */
        override fun inject(activity: MainActivity) {
            activity.requestFactory = requestFactory.get()
            activity.activityNavigator = activityNavigator()
            activity.router = router()
            activity.orderManager = orderProvider.get()
            activity.bannerManager = bannerProvider.get()
            activity.configStore = configStore.get()
            activity.moduleRenderer = moduleRenderer()
            activity.cacheStore = cacheStore.get()
            activity.linkHandler = linkProvider.get()
            activity.accountRepository = newAccountRepository()
            // singletonMap is immutable. holderProvider is only re-cast to the provider type the
            // dispatcher expects.
            val map = Collections.singletonMap<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                BaseInjectedFragment::class.java,
                typed(holderProvider)
            )
            val map1 = Collections.emptyMap<String, Provider<AndroidInjector.Factory<*>>>()
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1)
        }

        override fun inject(view: GalleryModuleView) {
            view.contentService = galleryProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(fragment: FeatureFragment) {
            // FeatureFragment and StyleQuizFragment receive the same cached ViewModelFactory.
            fragment.viewModelFactory = viewModelFactoryProvider2.get()
            fragment.router = router()
            fragment.typefaces = dialogProvider.get()
            fragment.featureAdapter = FeatureAdapter()
            fragment.requestFactory = requestFactory.get()
        }

        override fun inject(view: OptionSelectedView) {
            view.requestFactory = requestFactory.get()
        }

        override fun inject(view: BrandLineItemView) {
            view.router = router()
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(view: VImageCarouselImageView) {
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(view: SearchToolbarButtonView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.bannerManager = bannerProvider.get()
        }

        override fun inject(view: ProfileSocialMediaRowView) {
            view.requestFactory = requestFactory.get()
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(view: ApiModuleView) {
            view.requestFactory = requestFactory.get()
            view.apiService = newApiService()
            view.moduleHolder = moduleHolderProvider.get()
            view.typefaces = dialogProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(activity: RestockNotificationBottomSheetActivity) {
            activity.brandService = brandProvider.get()
            activity.basket = basketProvider.get()
            activity.requestFactory = requestFactory.get()
            activity.moduleActionHandler = moduleActionHandler()
            activity.moduleHolder = moduleHolderProvider.get()
            activity.productHolder = productHolderProvider.get()
            activity.stockAlerts = imageProvider.get()
        }

        override fun inject(view: HostTextView) {
            view.typefaces = dialogProvider.get()
        }

        override fun inject(fragment: HomeScreenFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.moduleActionHandler = moduleActionHandler()
            fragment.homePageRouter = homePageRouterProvider.get()
            fragment.moduleRenderer = moduleRenderer()
            fragment.tokenManager = tokenProvider.get()
            stringsProvider.get()
            galleryProvider.get()
            // Each fragment gets a new BookmarkBadge around the shared BookmarkService.
            fragment.bookmarkBadge = BookmarkBadge(bookmarkProvider.get())
            fragment.imageLoader = videoProvider.get()
            fragment.configStore = configStore.get()
        }

        override fun inject(view: RowModuleView) {
            view.moduleRenderer = moduleRenderer()
        }

        override fun inject(view: StackModuleView) {
            view.moduleRenderer = moduleRenderer()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(view: ColumnModuleView) {
            view.requestFactory = requestFactory.get()
            view.moduleRenderer = moduleRenderer()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(row: VCategoryRow) {
            row.requestFactory = requestFactory.get()
            row.catalogService = stringsProvider.get()
            row.contentService = galleryProvider.get()
            row.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            row.typefaces = dialogProvider.get()
            row.router = router()
            row.recommendationLoader = recommendationLoader()
        }

        override fun inject(fragment: BasketFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.router = router()
            fragment.orderManager = orderProvider.get()
            fragment.basket = basketProvider.get()
            fragment.productPricing = productPricing()
            fragment.paymentConfig = newPaymentConfig(this@AppComponent2)
            bannerProvider.get()
            fragment.typefaces = dialogProvider.get()
            fragment.checkoutHelper = checkoutHelper()
            fragment.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            fragment.analyticsTracker = billingProvider.get()
            fragment.textStyler = textStyler()
            fragment.productCardMapper = productItemMapperProvider.get()
            fragment.bookmarkService = bookmarkProvider.get()
        }

        override fun inject(bar: AvailableCreditBar) {
            bar.requestFactory = requestFactory.get()
            bar.productPricing = productPricing()
            bar.configStore = configStore.get()
        }

        override fun inject(view: NestedModuleView) {
            view.moduleHolder = moduleHolderProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.moduleRenderer = moduleRenderer()
        }

        /**
         * StartupTasks gets its own LocationStore, CookieStore and ApiService, plus the shared
         * LinkHandler and cache source. Brand, content and blog services are injected through
         * DoubleCheck.lazy. None of them is built until the activity first calls get(), and each
         * Lazy then keeps that first value.
         */
        override fun inject(activity: SplashActivity) {
            activity.startupCoordinator = colorProvider.get()
            activity.router = router()
            activity.requestFactory = requestFactory.get()
            activity.startupTasks = StartupTasks(
                newLocationStore(),
                newCookieStore(),
                linkProvider.get(),
                newApiService(),
                cacheProvider.get(),
                ProIPEndpoint(preferences.get())
            )
            activity.cacheStore = cacheStore.get()
            activity.brandService = DoubleCheck.lazy(brandProvider)
            activity.contentService = DoubleCheck.lazy(galleryProvider)
            activity.blogRepository = DoubleCheck.lazy(fontProvider)
            activity.analyticsTracker = billingProvider.get()
        }

        override fun inject(fragment: OrdersFragment) {
            fragment.requestFactory = requestFactory.get()
            ActivityModuleProviders.provideActivityHost(componentModule)
            fragment.linkHandler = linkProvider.get()
            fragment.configStore = configStore.get()
            fragment.router = router()
            fragment.moduleRenderer = moduleRenderer()
            fragment.apiClient = newApiClient(this@AppComponent2)
        }

        override fun inject(fragment: BlogCategoryFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.blogRepository = fontProvider.get()
            bannerProvider.get()
        }

        override fun inject(fragment: FilterSortFragment) {
            fragment.router = router()
            fragment.requestFactory = requestFactory.get()
        }

        override fun inject(view: TrackedProductModuleView) {
            view.requestFactory = requestFactory.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.productTracker = productTracker()
            view.searchTags = tagsProvider.get()
            view.catalogService = stringsProvider.get()
            view.typefaces = dialogProvider.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.apiService = newApiService()
            view.recommendationLoader = recommendationLoader()
        }

        override fun inject(view: ShareableProductModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
            view.typefaces = dialogProvider.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.productHolder = productHolderProvider.get()
            view.productPricing = productPricing()
            view.labelFormatter = labelFormatter()
            view.apiClient = newApiClient(this@AppComponent2)
            view.catalogService = stringsProvider.get()
            view.addressFormatter = addressFormatter()
            // The share helper receives context.get() and its own ProductPricing and ApiClient.
            // These are separate from the ones set on the view above.
            view.shareHelper = HostShareHelper(
                context.get(),
                productPricing(),
                requestFactory.get(),
                newApiClient(this@AppComponent2)
            )
        }

        override fun inject(view: ImageModuleView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.productHolder = productHolderProvider.get()
            view.imageViewerState = localeProvider.get()
            view.imageLoader = videoProvider.get()
        }

        override fun inject(activity: BookmarkVariantBottomSheetActivity) {
            activity.brandService = brandProvider.get()
            activity.requestFactory = requestFactory.get()
            activity.moduleActionHandler = moduleActionHandler()
            activity.moduleHolder = moduleHolderProvider.get()
            activity.productHolder = productHolderProvider.get()
            activity.bookmarkService = bookmarkProvider.get()
            activity.basket = basketProvider.get()
        }

        override fun inject(view: ProductShareButtonsView) {
            view.requestFactory = requestFactory.get()
            view.moduleHolder = moduleHolderProvider.get()
            view.shareLinks = HostShareLinks(ActivityModuleProviders.provideActivityHost(componentModule))
        }

        override fun inject(activity: CategoryActivity) {
            activity.catalogService = stringsProvider.get()
            activity.contentService = galleryProvider.get()
            activity.requestFactory = requestFactory.get()
            activity.router = router()
            activity.filterOptions = appPreferencesProvider.get()
            activity.layoutPreference = viewModelProvider.get()
            activity.imageLoader = videoProvider.get()
            activity.searchRemoteSource = searchProvider.get()
        }

        override fun inject(fragment: AboutFragment) {
            fragment.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(fragment: BlogHomeFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.blogRepository = fontProvider.get()
            fragment.contentService = galleryProvider.get()
            fragment.brandService = brandProvider.get()
            fragment.router = router()
            fragment.cookieStore = newCookieStore()
            fragment.locationStore = newLocationStore()
        }

        override fun inject(activity: QuickAddBottomSheetActivityV2) {
            activity.brandService = brandProvider.get()
            activity.basket = basketProvider.get()
            activity.requestFactory = requestFactory.get()
            activity.moduleActionHandler = moduleActionHandler()
            activity.moduleHolder = moduleHolderProvider.get()
            activity.productHolder = productHolderProvider.get()
            activity.imageLinks = imageLinks()
            activity.productPricing = productPricing()
            activity.apiClient = newApiClient(this@AppComponent2)
            activity.imageLoader = videoProvider.get()
        }

        override fun inject(view: PhoneNumberView) {
            view.requestFactory = requestFactory.get()
            view.configStore = configStore.get()
        }

        override fun inject(fragment: AccountFragment) {
            fragment.requestFactory = requestFactory.get()
            fragment.configStore = configStore.get()
            cacheStore.get()
            productRepositoryProvider.get()
            fragment.activityNavigator = activityNavigator()
            fragment.brandRoutesLoader = newBrandRoutesLoader(this@AppComponent2)
            fragment.customerServiceUseCase = customerServiceUseCase()
            fragment.accountRepository = newAccountRepository()
            fragment.router = router()
            fragment.loginNavigator = loginNavigator()
            bannerProvider.get()
            fragment.orderFormatter = OrderFormatter(requestFactory.get())
            fragment.loginState = recentlyViewedProvider.get()
            fragment.authNavigator = authNavigator()
        }

        override fun inject(activity: FilterActivity) {
            activity.requestFactory = requestFactory.get()
            activity.filterOptions = appPreferencesProvider.get()
            activity.filterRepository = accountProvider.get()
        }

        override fun inject(view: BasketToolbarButtonView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.basket = basketProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(view: BasketItemViewV2) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
            view.productPricing = productPricing()
            view.typefaces = dialogProvider.get()
            view.basket = basketProvider.get()
            view.bookmarkService = bookmarkProvider.get()
            view.labelFormatter = labelFormatter()
            view.apiClient = newApiClient(this@AppComponent2)
            view.router = router()
            view.imageLoader = videoProvider.get()
        }

        override fun inject(button: ProductVariationButton) {
            button.requestFactory = requestFactory.get()
            button.typefaces = dialogProvider.get()
        }

        override fun inject(fragment: InboxFragment) {
            router()
            billingProvider.get()
            stringsProvider.get()
            ActivityModuleProviders.provideActivityHost(componentModule)
        }

        override fun inject(view: GridModuleView) {
            view.moduleRenderer = moduleRenderer()
            view.typefaces = dialogProvider.get()
        }

        override fun inject(activity: AccountActivity) {
            activity.cacheStore = cacheStore.get()
            activity.activityNavigator = activityNavigator()
        }

        override fun inject(fragment: StyleQuizFragment) {
            fragment.viewModelFactory = viewModelFactoryProvider2.get()
            fragment.requestFactory = requestFactory.get()
        }

        override fun inject(view: HostBadgeView) {
            view.requestFactory = requestFactory.get()
        }

        override fun inject(activity: NostoProductsActivity) {
            activity.requestFactory = requestFactory.get()
            activity.configStore = configStore.get()
            activity.catalogService = stringsProvider.get()
            activity.layoutPreference = viewModelProvider.get()
        }

        override fun inject(view: BookmarkView) {
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.bookmarkService = bookmarkProvider.get()
            view.analyticsTracker = billingProvider.get()
        }

        override fun inject(view: ClickableRowView) {
            view.requestFactory = requestFactory.get()
        }

        override fun inject(view: ContentHeaderModuleView) {
            view.contentService = galleryProvider.get()
            view.activityHost = ActivityModuleProviders.provideActivityHost(componentModule)
            view.requestFactory = requestFactory.get()
        }

        override fun inject(fragment: FilterPriceFragment) {
            fragment.requestFactory = requestFactory.get()
        }

        override fun inject(view: TimerModuleView) {
            view.requestFactory = requestFactory.get()
            view.router = router()
            view.moduleHolder = moduleHolderProvider.get()
            view.countdownTimer = dependencyProvider.get()
            view.addressFormatter = addressFormatter()
        }

        fun activityNavigator(): ActivityNavigator {
            return ActivityNavigator(ActivityModuleProviders.provideActivityHost(componentModule))
        }

        fun moduleActionHandler(): ModuleActionHandler {
            return ModuleActionHandler(ActivityModuleProviders.provideActivityHost(componentModule))
        }

        /**
         * Each call returns a new factory object with a null marker.
         */
        override fun addressComponentFactory(): AddressComponent.Factory {
            return ActionMarkerImpl(null)
        }

        override fun viewerComponentFactory(): ViewerComponent.Factory {
            return StartMarkerImpl(null)
        }

        override fun paymentComponentFactory(): PaymentComponent.Factory {
            return ContractMarkerImpl(null)
        }

        /**
         * FragmentInjectorFactory creates a new injector for each fragment, and inject() writes to
         * the instance passed to it. viewModelFactory and typefaces are shared across the
         * component. Router, image links and text styler are new for each fragment.
         */
        inner class FragmentInjector(fragment: BaseInjectedFragment) : AndroidInjector<BaseInjectedFragment> {

            override fun inject(instance: BaseInjectedFragment) {
                instance.viewModelFactory = viewModelFactoryProvider2.get()
                videoProvider.get()
                val routerImpl = router()
                instance.router = routerImpl
                instance.requestFactory = requestFactory.get()
                instance.imageLinks = imageLinks()
                instance.typefaces = typefaces()
                instance.textStyler = textStyler()
            }
        }

        inner class FragmentInjectorFactory(marker: ComponentMarker?) : AndroidInjector.Factory<BaseInjectedFragment> {

            override fun create(instance: BaseInjectedFragment): AndroidInjector<BaseInjectedFragment> {
                return FragmentInjector(instance)
            }
        }

        /**
         * viewerStateProvider is unscoped, so each get() builds a new ViewerState.
         */
        inner class ViewerComponentImpl(marker: ComponentMarker?) : ViewerComponent {

            var viewerStateProvider: Provider<ViewerState> = typed(DataPairFactory(requestFactory, configStore, 16))
        }

        inner class StartMarkerImpl(marker: ComponentMarker?) : ViewerComponent.Factory

        /**
         * Property initializers run in declaration order, and the view model provider reads the
         * two providers above it, so they must stay above it. The AddressForm is kept once per
         * address component by SingleCheck. Each AddressViewModel is new and is built against that
         * form.
         */
        inner class ActionMarkerImpl2(marker: ComponentMarker?) : AddressComponent {

            var addressFormProvider: Provider<AddressForm> =
                SingleCheck.provider(DataPairFactory(requestFactory, configStore, 9) as Provider<AddressForm>)

            var addressValidatorProvider: Provider<AddressValidator> =
                typed(DataPairFactory(locationProvider, cacheStore, 8))

            var addressViewModelProvider: Provider<AddressViewModel> = typed(
                AddressViewModelFactory(
                    addressFormProvider,
                    requestFactory,
                    cookieStore,
                    addressValidatorProvider,
                    cartProvider
                )
            )
        }

        inner class ActionMarkerImpl(marker: ComponentMarker?) : AddressComponent.Factory

        /**
         * This reads navigatorProvider and customerServiceProvider from the enclosing activity
         * component, and recentlyViewedProvider and proIpProvider from the application component.
         * Selector 0 on PaymentServiceFactory yields PaymentProcessor here.
         */
        inner class ContractMarkerImpl2(marker: ComponentMarker?) : PaymentComponent {

            var linkResolverProvider: Provider<LinkResolver> = typed(DataFactory(linkProvider, 17))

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
        }

        inner class ContractMarkerImpl(marker: ComponentMarker?) : PaymentComponent.Factory
    }
}

/**
 * DoubleCheck.provider returns its argument unchanged if it is already a DoubleCheck, so wrapping
 * twice adds no second cache. The cast to Provider<T> is unchecked, and the file-level suppression
 * covers it. A wrong T only fails where the value is used.
 */
private fun <T> cached(provider: Provider<*>): Provider<T> = DoubleCheck.provider(provider as Provider<T>)

/**
 * This only changes the static type and adds no caching. Every get() goes through to the factory
 * and builds a new value.
 */
private fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>
