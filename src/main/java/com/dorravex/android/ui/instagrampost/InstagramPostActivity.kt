/*
 * Shows one cached post, looked up by the short code passed as a required extra. The lookup is
 * done in the repository's postsByCode map. The caption goes to a text view, and the post is bound
 * to the dotted image view. A tap on the root layout closes the activity.
 */
package com.dorravex.android.ui.instagrampost

import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseActivity
import app.base.appComponent
import app.tagcache.InstagramPostRepository
import com.lebs.android.R
import com.dorravex.android.network.ShoppableInstagramPost
import javax.inject.Inject
import timber.log.Timber

class InstagramPostActivity : BaseActivity() {
    val postIdExtra by lazy {
        val value = intent?.extras?.get("POST_ID_EXTRA")
        requireNotNull(value as? String) { "POST_ID_EXTRA" }
    }

    @Inject lateinit var instagramPostsService: InstagramPostRepository

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Must run before postsByCode is read below, or the lateinit repository field throws.
        getAppComponent().injectInstagramPost(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instagram_post)

        val postShortCode = postIdExtra
        val results = instagramPostsService.postsByCode
        // A cache miss is logged with an exception to capture a stack trace, and an empty default
        // post is shown instead of closing the activity.
        val post = results[postShortCode] ?: run {
            Timber.e(RuntimeException("ShoppableInstagramPost $postShortCode not found in cache"))
            ShoppableInstagramPost()
        }
        findViewById<TextView>(R.id.captionTextView).text = post.title
        findViewById<InstagramDottedImageView>(R.id.instagramDottedImageView).bindPost(post)
        // A tap anywhere on the root layout finishes the activity.
        findViewById<FrameLayout>(R.id.rootLayout).setOnClickListener { finish() }
    }
}
