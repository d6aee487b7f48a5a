/*
 * Splash screen that lets the store selection settle and decides where the app goes next. onCreate
 * injects dependencies and subscribes to maybeSwitchStores, handing results to the splash
 * handlers. handleDeepLink routes to login, a product, a collection, a blog article, a web page, a
 * notification target or the main screen. runStartupTasks watches for the first global init
 * failure before starting startup work. Every subscription is added to createDestroyDisposable.
 */
package com.dorravex.android.ui

import android.os.Bundle

import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers

import com.lebs.android.R

import app.util.rx.applyIoObserveMain
import app.di.Analytics
import app.di.AppDependencies
import app.di.LocaleDependencies
import app.storage.ShopifyStore
import app.homepage.BlogDeepLinkError
import app.homepage.BlogDeepLinkSuccess
import app.homepage.CollectionDeepLinkError
import app.homepage.CollectionDeepLinkSuccess
import app.homepage.DeepLinkType
import app.homepage.LockoutCheckHandler
import app.homepage.LoggingErrorConsumer
import app.homepage.Navigator
import app.homepage.ProductDeepLinkError
import app.homepage.ProductDeepLinkSuccess
import app.homepage.SplashConfigHandler
import app.homepage.SplashInitErrorHandler
import app.base.BaseActivity
import app.base.appComponent
import app.blog.ui.BlogDataSource
import app.blog.ui.PostCacheUpdater
import app.settings.AppConfig as VennConfig
import app.category.CategoryRepository
import app.product.ProductRepository

import javax.inject.Inject
import timber.log.Timber

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var startup: AppDependencies

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var cloneStoreDetectAndSwitchService: LocaleDependencies

    @Inject
    lateinit var shopifySharedPreferences: ShopifyStore

    /**
     * These are dagger Lazy values: each repository is created on its first get(), so only the one
     * a deep link needs is built.
     */
    @Inject
    lateinit var productService: Lazy<ProductRepository>

    @Inject
    lateinit var categoriesService: Lazy<CategoryRepository>

    @Inject
    lateinit var blogService: Lazy<BlogDataSource>

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit fields are set before anything below uses them;
        // reading one earlier throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Routing continues in the handlers passed to subscribe, and the subscription is kept in
        // createDestroyDisposable.
        cloneStoreDetectAndSwitchService
                .maybeSwitchStores()
                .applyIoObserveMain()
                .subscribe(SplashConfigHandler(this), SplashInitErrorHandler(this))
                .also { createDestroyDisposable.add(it) }
    }

    fun handleDeepLink() {
        // When the store requires an account and nobody is logged in, login takes priority over
        // any link, and no analytics event is logged.
        if (vennConfig.info.accountRequired && !shopifySharedPreferences.isLoggedIn()) {
            router.openLogin()
            return
        }

        Timber.d("Checking for deep link")
        val data = intent.data
        intent.extras?.getString("ANALYTICS_EVENT_EXTRA")?.let {
            analytics.logEvent(it)
        }
        val deeplink = intent.extras?.getString("deeplink")
        // A web link is handled only when its host equals the store_url string resource; otherwise
        // the notification extra is tried.
        if (data != null && data.host == this.getString(R.string.store_url)) {
            Timber.d("Deep link detected: $data")
            if (data.pathSegments.isNotEmpty()) {
                // Segments are checked in this order, so a path holding both goes to the earlier
                // branch: /collections/summer/products/shirt opens product shirt.
                if (data.pathSegments.contains("products")) {
                    val productHandle = data.pathSegments.last()
                    Timber.d("Deep linking to product: $productHandle")
                    productService
                        .get()
                        .getProductByHandle(productHandle)
                        .applyIoObserveMain()
                        .subscribe(ProductDeepLinkSuccess(this), ProductDeepLinkError(productHandle, this))
                        .also { createDestroyDisposable.add(it) }
                    return
                } else if (data.pathSegments.contains("collections")) {
                    val collectionHandle = data.pathSegments.last()
                    Timber.d("Deep linking to collection: $collectionHandle")
                    categoriesService
                        .get()
                        .fetchCategoryByHandle(collectionHandle)
                        .applyIoObserveMain()
                        .subscribe(CollectionDeepLinkSuccess(this), CollectionDeepLinkError(collectionHandle, this))
                        .also { createDestroyDisposable.add(it) }
                    return
                } else if (data.pathSegments.contains("blogs") && data.pathSegments.size >= 2) {
                    val blogHandle = data.pathSegments[data.pathSegments.size - 2]
                    val articleHandle = data.pathSegments.last()
                    Timber.d("Deep linking to blog: $blogHandle, $articleHandle")
                    blogService
                        .get()
                        .getBlogPostLegacy(blogHandle, articleHandle)
                        .doOnNext(PostCacheUpdater(blogService.get()))
                        .applyIoObserveMain()
                        .subscribe(BlogDeepLinkSuccess(this), BlogDeepLinkError(blogHandle, this))
                        .also { createDestroyDisposable.add(it) }
                    return
                } else {
                    Timber.d("Deep link not supported - just showing the webpage in a webview")
                    // Any other store path opens in a web view, and the splash is closed with
                    // finish().
                    router.openWebPage(data.toString(), false, null, false)
                    finish()
                    return
                }
            }
        } else if (deeplink != null) {
            Timber.d("Notification deep link detected: $deeplink")
            // Last segment is the handle, the one before it the type
            val deepLinkTypeAndHandle = deeplink.split("/").reversed()
            val handle = deepLinkTypeAndHandle[0]
            // Example: "product/abc" gives handle "abc" and type "product". A bare "basket" has
            // no index 1, so the type is null then.
            val type = deepLinkTypeAndHandle.getOrNull(1)
            // The handle is checked before the type, so both basket and a/basket open the basket.
            if (handle == "basket") {
                router.openMainWithDeepLink(DeepLinkType.Basket, "")
                return
            }
            when (type) {
                "product" -> { router.openMainWithDeepLink(DeepLinkType.Product, handle); return }
                "category" -> { router.openMainWithDeepLink(DeepLinkType.Category, handle); return }
                "article" -> { router.openMainWithDeepLink(DeepLinkType.Blog, handle); return }
                else -> { Timber.e("Unknown notification deep link types") }
            }
        } else {
            Timber.d("No deep link - navigating on to main")
        }
        // Reached when there is no link, the path is empty, the host differs and no extra is
        // present, or the notification deep link type is unknown.
        router.restartMain()
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on SplashActivity.
         */
        @JvmStatic
        fun runStartupTasks(activity: SplashActivity) {
            // The failure listener is subscribed before doStartUp runs. take(1) passes only the
            // first item to LockoutCheckHandler on the main thread, and errors go to
            // LoggingErrorConsumer.
            activity.startup
                .doOnGlobalInitFailure()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LockoutCheckHandler(activity), LoggingErrorConsumer.instance)
                .also { activity.createDestroyDisposable.add(it) }

            activity.startup.doStartUp()
        }
    }
}
