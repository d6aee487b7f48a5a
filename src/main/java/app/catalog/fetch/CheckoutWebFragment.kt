/*
 * Loads the url given in the fragment's arguments into a WebView with JavaScript and DOM storage
 * on, and shows a loading cover while each page loads. The ProgressControl methods report and step
 * through the WebView's back history.
 */
package app.catalog.fetch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseFragment
import app.base.ProgressControl
import app.ui.visibleOrGone
import com.lebs.android.R

/**
 * Shows the checkout page given under CHECKOUT_URL in a WebView. Back steps through the page
 * history first (ProgressControl), as the other web views do.
 */
class CheckoutWebFragment : BaseFragment(), ProgressControl {

    /**
     * The value is lazy, so the argument is read only when onViewCreated loads it. If the argument
     * is missing, requireNotNull throws IllegalArgumentException with the key as its message.
     */
    private val checkoutUrl: String by lazy {
        requireNotNull(arguments?.getString(CHECKOUT_URL)) { CHECKOUT_URL }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkout_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The cover is shown when a page starts and hidden when it finishes.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setLoadingVisible(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setLoadingVisible(false)
            }
        }
        webView.loadUrl(checkoutUrl)
    }

    /**
     * The WebView is looked up on every call. Before the view exists or after it is gone, hide
     * does nothing and isShowing returns false.
     */
    override fun hide() {
        view?.findViewById<WebView>(R.id.webView)?.goBack()
    }

    override fun isShowing(): Boolean =
        view?.findViewById<WebView>(R.id.webView)?.canGoBack() ?: false

    private fun setLoadingVisible(isVisible: Boolean) {
        view?.findViewById<View>(R.id.loadingHider).visibleOrGone(isVisible)
    }

    companion object {
        const val CHECKOUT_URL = "CHECKOUT_URL"
    }
}
