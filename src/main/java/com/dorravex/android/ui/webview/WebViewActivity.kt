/*
 * Reads a URL, an optional title and two flags from the launching intent through lazy extractors,
 * then shows a WebViewFragment built from them. The back button first hides a visible progress
 * indicator and otherwise finishes the activity.
 */
package com.dorravex.android.ui.webview

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.BaseActivity
import app.base.ProgressControl
import app.catalog.fetch.WebViewFragment
import com.lebs.android.R
import app.logging.Logger

class WebViewActivity : BaseActivity() {

    /**
     * With no default, a missing WEB_URL extra throws IllegalArgumentException when the log line
     * first reads it.
     */
    private val webUrl by lazy(WebUrlExtractor(this, "WEB_URL", null))
    private val titleOverride by lazy(TitleOverrideExtractor(this, "TITLE_OVERRIDE_EXTRA", null))
    /**
     * Both flags default to false, so a missing extra yields false instead of throwing.
     */
    private val runFormattingRules by lazy(FormattingRulesFlagExtractor(this, "RUN_FORMATTING_RULES_EXTRA", false))
    private val doNotGoToChrome by lazy(DoNotGoToChromeFlagExtractor(this, "DO_NOT_GO_TO_CHROME_EXTRA", false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        Logger.log("Showing WebView Activity url for $webUrl")

        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, WebViewFragment.newInstance(webUrl, runFormattingRules, titleOverride, doNotGoToChrome))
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
