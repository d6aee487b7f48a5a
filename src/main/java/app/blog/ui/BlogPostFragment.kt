/*
 * Shows one blog post in a WebView and decides where links tapped inside it lead. The post is
 * fetched by the id in the fragment arguments. Its path is rewritten onto a blog-proxy URL under
 * the API base URL with the resolved store key, and that URL is loaded. The WebViewClient shares
 * the pageIsLoading flag and the loading view with the rest of the fragment. Store product and
 * collection links fetch the item and hand the result to listeners, other store links stay in the
 * WebView, and all other links open externally. Every subscription is added to state.
 */
package app.blog.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.lebs.android.R
import app.base.BaseFragment
import app.base.ProgressControl
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.di.ResourceStrings
import app.di.StoreKeyResolver
import app.category.CategoryRepository
import app.homepage.Navigator
import app.product.ProductRepository
import app.settings.AppConfig
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.visibleOrGone as setVisibleOrGone
import app.util.rx.applyIoObserveMain
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_blog_post.*
import timber.log.Timber

class BlogPostFragment : BaseFragment(), ProgressControl {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var blogService: BlogDataSource

    @Inject
    lateinit var categoriesService: CategoryRepository

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var appConstants: ResourceStrings

    @Inject
    lateinit var constants: StoreKeyResolver

    /**
     * Read lazily on first use, so the arguments must already hold the key, as newInstance sets
     * it. A missing or non-String value throws IllegalArgumentException with the key as its
     * message.
     */
    private val blogPostId: String by lazy {
        requireNotNull(arguments?.get(BLOG_POST_ID) as? String) { BLOG_POST_ID }
    }

    /**
     * onPageStarted sets this to true and every onPageFinished sets it to false. The
     * title-and-script step therefore runs at most once per start, even when onPageFinished fires
     * more than once.
     */
    private var pageIsLoading = true

    companion object {

        private const val BLOG_POST_ID = "BLOG_POST_ID"

        @JvmStatic
        fun newInstance(id: String) = BlogPostFragment().apply {
            arguments = bundleOf(
                BLOG_POST_ID to id
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        // Back first steps through the WebView history and pops the fragment back stack only when
        // there is no earlier page.
        toolbar.setNavigationOnClickListener {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                fragmentManager?.popBackStack()
            }
        }

        // Ties the app bar elevation to the WebView's scrolling.
        AppBarScrollElevation.bindWebView(appBarLayout, webView)

        titleTextView.setText(R.string.loading)

        webView?.settings?.javaScriptEnabled = true

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)

                // The fragment may already be detached when the page finishes loading
                if (context == null) return

                Timber.d("onPageFinished pageIsLoading: $pageIsLoading url:$url")

                if (pageIsLoading) {
                    titleTextView?.text = view?.title
                    // Run the configured script a moment after the page has loaded
                    webView?.postDelayed({

                        webView?.settings?.javaScriptEnabled = true
                        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
                        // The script text comes from config, and its result goes to
                        // JsResultLogger. The loading view is hidden 300 ms later, so about 1.3 s
                        // after the page finished.
                        webView?.evaluateJavascript(vennConfig.info.blogRenderRules, JsResultLogger.instance)

                        webView?.postDelayed({ setLoadingVisible(false) }, 300)

                    }, 1000)
                }
                pageIsLoading = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                titleTextView?.setText(R.string.loading)
                setLoadingVisible(true)
                pageIsLoading = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The loading state is shown for every link up front; only the external branch
                // hides it again in this method.
                titleTextView?.setText(R.string.loading)
                setLoadingVisible(true)

                // A null request or URL falls back to the default WebViewClient handling.
                val url = request?.url?.toString()
                    ?: return super.shouldOverrideUrlLoading(view, request)

                Timber.d("shouldOverrideUrlLoading $url")
                // A link counts as a store link when it contains the configured store URL, the
                // store_url string, or the API base URL, so proxied blog pages also match.
                val isStoreLink = (url.contains(vennConfig.info.storeUrl) ||
                    url.contains(getString(R.string.store_url))) or
                    url.contains(appConstants.apiBaseUrl)

                if (isStoreLink && url.contains("/products/")) {
                    // The handle is the text after the first "/products/" up to any query or
                    // fragment. For example, ".../products/red-shirt?v=1" gives "red-shirt". It is
                    // empty when the URL ends with "/products/".
                    val handle = url.split("/products/").getOrNull(1)
                        ?.substringBefore('?')?.substringBefore('#')
                    if (handle != null) {
                        setLoadingVisible(true)
                        // Returning true below keeps the WebView from navigating. The fetched
                        // product goes to ProductLoadSuccessListener, and failures go with the
                        // handle to ProductLoadErrorListener.
                        productService.getProductByHandle(handle)
                            .applyIoObserveMain()
                            .subscribe(
                                ProductLoadSuccessListener(this@BlogPostFragment),
                                ProductLoadErrorListener(handle, this@BlogPostFragment)
                            ).addTo(state)
                    }
                    return true
                } else if (isStoreLink && url.contains("/collections/")) {
                    val handle = url.split("/collections/").getOrNull(1)
                        ?.substringBefore('?')?.substringBefore('#')
                    if (handle != null) {
                        setLoadingVisible(true)
                        categoriesService.fetchCategoryByHandle(handle)
                            .applyIoObserveMain()
                            .subscribe(
                                CategoryLoadSuccessListener(this@BlogPostFragment),
                                CategoryLoadErrorListener(handle, this@BlogPostFragment)
                            ).addTo(state)
                    }
                    return true
                } else if (isStoreLink) {
                    val fixedUrl = url.replace("http://", "https://")
                    if (url != fixedUrl) {
                        webView?.loadUrl(fixedUrl)
                        return true
                    }
                    return false
                } else {
                    // No page load follows in this WebView, so the title is restored and the
                    // loading view hidden here.
                    router.openExternalUrl(url)
                    titleTextView?.text = view?.title
                    setLoadingVisible(false)
                    return true
                }
            }
        }

        blogService.getPostById(blogPostId)
            .applyIoObserveMain()
            .subscribe(
                { blogPost ->
                    val path = blogPost.url.replaceFirst("/blogs", "")
                    val url = "${appConstants.apiBaseUrl}/blog-proxy/${constants.resolveStoreKey()}$path"
                    Timber.d("Loading blog url: $url")
                    webView?.loadUrl(url)
                },
                ErrorLogger
            ).addTo(state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_blog_post, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("blog_posts")
        super.onCreate(savedInstanceState)
        // The lateinit fields are filled here, before onViewCreated reads them.
        getProductContextFromFragment(this)?.injectBlogPost(this)
    }

    /**
     * For ProgressControl, hide steps the WebView back one page, and isShowing reports whether
     * there is history to step back to.
     */
    override fun hide() {
        webView?.goBack()
    }

    override fun isShowing(): Boolean =
        webView?.canGoBack() ?: false

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error, "Failed to load blog post")
        }
    }

    /**
     * The safe call skips the update when the synthetic view is not available.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        loadingHider?.setVisibleOrGone(isVisible)
    }
}
