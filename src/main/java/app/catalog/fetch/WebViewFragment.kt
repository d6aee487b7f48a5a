/*
 * Shows a web page inside the app and decides, link by link, whether the page stays in the
 * WebView, opens a native product or category screen, or leaves for an external browser. Creation
 * arguments come from newInstance and are read lazily, and dependencies are injected in onCreate
 * before the view is built. onViewCreated installs a WebViewClient whose callbacks share the
 * pageLoading flag with the loading overlay and title. For store pages, an optional formatting
 * script is run after each load.
 */
package app.catalog.fetch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.lebs.android.R
import app.base.BaseFragment
import app.base.ProgressControl
import app.homepage.Navigator
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.di.StoreKeyResolver
import app.di.ResourceStrings
import app.storage.ShopifyStore
import app.settings.AppConfig
import app.category.CategoryRepository
import app.product.ProductRepository
import app.ui.module.scroll.AppBarScrollElevation
import app.util.rx.applyIoObserveMain
import app.ui.visibleOrGone as setVisibleOrGone
import timber.log.Timber

/**
 * As a ProgressControl, hide and isShowing act on the WebView's back history rather than on a
 * progress indicator.
 */
class WebViewFragment : BaseFragment(), ProgressControl {
    /**
     * These dependencies are set by injectWebView in onCreate; if the product context lookup there
     * gives null they stay unset, and reading them afterwards throws.
     */
    lateinit var constants: StoreKeyResolver
    lateinit var appConfig: AppConfig
    lateinit var router: Navigator
    lateinit var categoriesService: CategoryRepository
    lateinit var productService: ProductRepository
    lateinit var shopifySharedPreferences: ShopifyStore
    lateinit var appConstants: ResourceStrings

    /**
     * Read first in onCreate's log line, so a missing or non-String URL fails there with the key
     * name as the message.
     */
    private val webUrlArgument by unsafeLazy {
        arguments?.get(WEB_URL) as? String ?: throw IllegalArgumentException(WEB_URL)
    }

    /**
     * Optional; when null, setTitle shows the page's own title.
     */
    private val titleOverrideArgument by unsafeLazy {
        arguments?.get(TITLE_OVERRIDE_EXTRA) as? String
    }

    /**
     * Required like the URL, although newInstance always stores both booleans.
     */
    private val runFormattingRulesArgument by unsafeLazy {
        arguments?.get(RUN_FORMATTING_RULES_EXTRA) as? Boolean ?: throw IllegalArgumentException(RUN_FORMATTING_RULES_EXTRA)
    }

    private val doNotGoToChromeArgument by unsafeLazy {
        arguments?.get(DO_NOT_GO_TO_CHROME_EXTRA) as? Boolean ?: throw IllegalArgumentException(DO_NOT_GO_TO_CHROME_EXTRA)
    }

    private val webUrl get() = webUrlArgument

    /**
     * A null title is ignored, so the previous text stays. Any non-null title is replaced by the
     * override if one exists, so an override of "Help" is also shown instead of the loading text.
     */
    private fun setTitle(title: String?) {

        if (title != null) {
            val override = titleOverrideArgument
            getView()?.findViewById<TextView>(R.id.titleTextView)?.text = override ?: title
        }
    }

    companion object {
        private const val WEB_URL = "WEB_URL"
        private const val TITLE_OVERRIDE_EXTRA = "TITLE_OVERRIDE_EXTRA"
        private const val RUN_FORMATTING_RULES_EXTRA = "RUN_FORMATTING_RULES_EXTRA"
        private const val DO_NOT_GO_TO_CHROME_EXTRA = "DO_NOT_GO_TO_CHROME_EXTRA"

        /**
         * Builds the only argument bundle the lazy readers expect; null titleOverride is stored
         * and later read back as null.
         */
        fun newInstance(
            webUrl: String,
            runFormattingRules: Boolean,
            titleOverride: String? = null,
            shouldNotOpenChrome: Boolean = false,
        ): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = bundleOf(
                WEB_URL to webUrl,
                TITLE_OVERRIDE_EXTRA to titleOverride,
                RUN_FORMATTING_RULES_EXTRA to runFormattingRules,
                DO_NOT_GO_TO_CHROME_EXTRA to shouldNotOpenChrome,
            )

            return fragment
        }
    }

    /**
     * Set true by onPageStarted and cleared at the end of onPageFinished, so only the first finish
     * after a start updates the title and runs formatting.
     */
    private var pageLoading = true
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {

            // Back first walks the WebView history and only leaves the screen when there is none.
            if (getView()?.findViewById<WebView>(R.id.webView)?.canGoBack() == true) {
                getView()?.findViewById<WebView>(R.id.webView)?.goBack()
            } else {
                activity?.onBackPressed()
            }
        }
        val appBar = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        val webView = requireView().findViewById<WebView>(R.id.webView)
        AppBarScrollElevation.bindWebView(appBar, webView)

        setTitle(getString(R.string.loading))
        getView()?.findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        getView()?.findViewById<WebView>(R.id.webView)?.settings?.javaScriptCanOpenWindowsAutomatically = true

        getView()?.findViewById<WebView>(R.id.webView)?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                setTitle(getString(R.string.loading))
                setLoadingVisible(true)
                pageLoading = true
            }

            // Checks run in order: store URL or doNotGoToChrome, then product, category (store
            // URLs only), http upgrade, platform API headers, then the default load. Any other URL
            // is opened externally and the WebView stays on its page.
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                setTitle(getString(R.string.loading))
                setLoadingVisible(true)

                val url = request?.url?.toString()
                // Without a URL the default WebViewClient behaviour decides.
                if (url == null) {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                Timber.d("shouldOverrideUrlLoading $url")

                // A plain substring test, so the store address anywhere in the URL, including its
                // query, counts.
                val isStoreUrl = url.contains(getString(R.string.store_url))
                if (isStoreUrl || doNotGoToChromeArgument) {
                    // Product links are intercepted even outside the store when doNotGoToChrome is
                    // set, whereas category links need a store URL.
                    val isProduct = url.contains("/products/")
                    if (isProduct) {
                        // The handle is the text after the first "/products/" up to any query or
                        // fragment, so "…/products/red-shoe?x=1" gives "red-shoe".
                        val productHandleOrNull = url.split("/products/").getOrNull(1)
                            ?.substringBefore('?')?.substringBefore('#')
                        if (productHandleOrNull != null) {
                            setLoadingVisible(true)
                            // The subscription is added to state, and the result goes to the
                            // success or error consumer, which receive this fragment and, on
                            // error, the handle.
                            state.add(productService
                                .getProductByHandle(productHandleOrNull)
                                .applyIoObserveMain()
                                .subscribe(
                                    ProductFetchSuccessConsumer(this@WebViewFragment),
                                    ProductFetchErrorConsumer(productHandleOrNull, this@WebViewFragment)
                                )
                            )
                        }
                        // True cancels the WebView navigation whether or not a fetch was started.
                        return true
                    }
                    val isCategory = isStoreUrl && url.contains("/collections/")
                    if (isCategory) {

                        // Sliced like product handles, so "…/collections/sale#top" gives "sale".
                        val categoryHandleOrNull = url.split("/collections/").getOrNull(1)
                            ?.substringBefore('?')?.substringBefore('#')
                        if (categoryHandleOrNull != null) {
                            setLoadingVisible(true)
                            state.add(categoriesService
                                .fetchCategoryByHandle(categoryHandleOrNull)
                                .applyIoObserveMain()
                                .subscribe(
                                    CategoryFetchSuccessConsumer(this@WebViewFragment),
                                    CategoryFetchErrorConsumer(categoryHandleOrNull, this@WebViewFragment)
                                )
                            )
                        }
                        // The category is handled natively, so the WebView does not navigate.
                        return true
                    }

                    val httpsUrl = url.replace("http://", "https://")
                    if (url != httpsUrl) {
                        getView()?.findViewById<WebView>(R.id.webView)?.loadUrl(httpsUrl)
                        return true
                    }

                    // Requests to the platform API carry the store and customer headers
                    if (isPlatformApiUrl(url)) {
                        // Only reached for https URLs that stayed inside the WebView. The URL is
                        // loaded here with the headers attached.
                        view?.loadUrl(url, mapOf(
                            "storekey" to constants.resolveStoreKey(),
                            "customerId" to shopifySharedPreferences.getCustomerId(),
                            "customerEmail" to shopifySharedPreferences.getUsername(),
                            "mobile-client" to "android",
                        ))
                        return true
                    }
                    // False lets the WebView load the URL itself.
                    return false
                }
                // Because the WebView stays where it is, the overlay is hidden and the current
                // page title restored before handing the URL to the router.
                setLoadingVisible(false)
                setTitle(view?.title)
                router.openExternalUrl(url)
                return true
            }

            // When the fragment has no context this returns before clearing pageLoading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.d("onPageFinished pageIsLoading: $pageLoading url:$url")
                val context = this@WebViewFragment.context ?: return
                if (pageLoading) {
                    setTitle(view?.title)

                    // Formatting applies only to store pages with the flag set; other pages just
                    // hide the overlay.
                    if (url != null && url.contains(context.getString(R.string.store_url))) {
                        if (runFormattingRulesArgument) {
                            // After 1000 ms the configured rules script runs, if there is one.
                            // Then, 300 ms later, ReloadRunnable is posted whether or not a script
                            // ran; the overlay is not hidden on this path.
                            getView()?.findViewById<WebView>(R.id.webView)?.postDelayed(object : Runnable {
                                override fun run() {
                                    val js = appConfig.getInfo().webRenderRules
                                    if (js != null) {
                                        Timber.d("Running web view formatting javascript")
                                        try {
                                            getView()?.findViewById<WebView>(R.id.webView)?.evaluateJavascript(js, EmptyValueCallback.INSTANCE)
                                        } catch (throwable: Throwable) {
                                            Timber.e(RuntimeException("WebView Error", throwable))
                                        }
                                    }
                                    getView()?.findViewById<WebView>(R.id.webView)?.postDelayed(ReloadRunnable(this@WebViewFragment), 300L)
                                }
                            }, 1000L)
                        } else {
                            setLoadingVisible(false)
                        }
                    } else {
                        setLoadingVisible(false)
                    }
                }
                pageLoading = false
            }
        }
        // The first load gets the store and customer headers only when the starting URL passes
        // isPlatformApiUrl; all other URLs load without extra headers.
        if (isPlatformApiUrl(webUrl)) {

            val headers = mapOf(
                "storekey" to constants.resolveStoreKey(),
                "customerId" to shopifySharedPreferences.getCustomerId(),
                "customerEmail" to shopifySharedPreferences.getUsername(),
                "mobile-client" to "android",
            )

            getView()?.findViewById<WebView>(R.id.webView)?.loadUrl(webUrl, headers)
        } else {
            getView()?.findViewById<WebView>(R.id.webView)?.loadUrl(webUrl)
        }
    }

    /**
     * Hiding means stepping back one page in the WebView history.
     */
    override fun hide() {
        getView()?.findViewById<WebView>(R.id.webView)?.goBack()
    }

    /**
     * Reports whether there is WebView history to go back to; false when the view is gone.
     */
    override fun isShowing(): Boolean {
        return getView()?.findViewById<WebView>(R.id.webView)?.canGoBack() ?: false
    }


    /**
     * Shows or removes the loadingHider frame that covers the page while it loads.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        getView()?.findViewById<FrameLayout>(R.id.loadingHider)?.setVisibleOrGone(isVisible)
    }

    /**
     * Both scheme and host are compared ignoring case, so an http URL to the same host, or a URL
     * without scheme or host, gives false.
     */
    private fun isPlatformApiUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("api.storeplatform.example", ignoreCase = true)
    }

    /**
     * The screen name is set before super.onCreate, and injection must happen before onViewCreated
     * uses the lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("web_view")
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectWebView(this)

        Timber.d("Showing WebView Fragment for url $webUrl")
    }

    /**
     * Only inflates the layout; all wiring happens in onViewCreated once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }
}

/**
 * Lazy without locking: each argument is read on the main thread only.
 */
private fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
