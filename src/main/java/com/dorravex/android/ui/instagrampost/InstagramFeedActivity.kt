/*
 * Hosts an InstagramFeedFragment and passes it two required string extras as its arguments. Both
 * extras are read lazily on first use, which happens in onCreate. A missing or non-string value
 * throws IllegalArgumentException whose message is the key.
 */
package com.dorravex.android.ui.instagrampost

import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.instagram.feed.InstagramFeedFragment
import com.lebs.android.R
import timber.log.Timber

class InstagramFeedActivity : BaseActivity() {
    val usernameExtra by lazy {
        // The safe call and the cast mean that a missing intent, bundle or key, or a non-string
        // value, all reach requireNotNull as null.
        val value = intent?.extras?.get("USERNAME_EXTRA")
        requireNotNull(value as? String) { "USERNAME_EXTRA" }
    }
    val typeExtra by lazy {
        val value = intent?.extras?.get("TYPE_EXTRA")
        requireNotNull(value as? String) { "TYPE_EXTRA" }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instagram_feed)
        Timber.d("Showing InstagramFeedActivity")
        // replace swaps out any fragment already in the container, so a fresh fragment is
        // installed even when the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, InstagramFeedFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_USERNAME" to usernameExtra,
                    "BUNDLE_TYPE" to typeExtra
                )
            })
            .commit()
    }
}
