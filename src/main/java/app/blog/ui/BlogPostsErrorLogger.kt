package app.blog.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the blog post stream; hands the throwable to Timber.e.
 */
internal object BlogPostsErrorLogger : Consumer<Throwable> by Consumer({
    Timber.e(it, "Could not get blog posts")
})
