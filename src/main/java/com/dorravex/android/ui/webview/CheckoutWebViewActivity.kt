/*
 * Shows CheckoutWebFragment in the fragment container, passing it the checkout URL taken lazily
 * from the launching intent; the back button first hides a visible progress indicator and
 * otherwise finishes the activity.
 */
package com.dorravex.android.ui.webview

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.base.BaseActivity
import app.base.ProgressControl
import app.catalog.fetch.CheckoutWebFragment
import com.lebs.android.R
import app.logging.Logger

class CheckoutWebViewActivity : BaseActivity() {

    /**
     * Resolved on first read by the log line in onCreate; with no default, a missing CHECKOUT_URL
     * extra throws there.
     */
    private val checkoutUrl by lazy(CheckoutUrlExtractor(this, "CHECKOUT_URL", null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        Logger.log("Showing Basic WebView Activity url for $checkoutUrl")

        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, CheckoutWebFragment().apply {
                arguments = bundleOf("CHECKOUT_URL" to checkoutUrl)
            })
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Only the first attached fragment that implements ProgressControl is checked; if there is
        // none, back finishes the activity.
        val fragment = supportFragmentManager.fragments.filter { it is ProgressControl }.firstOrNull()
        if (fragment is ProgressControl && fragment.isShowing) {
            fragment.hide()
        } else {
            supportFinishAfterTransition()
        }
    }
}
