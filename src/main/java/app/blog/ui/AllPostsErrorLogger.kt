package app.blog.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the all-posts stream; hands the throwable to Timber.e.
 */
internal object AllPostsErrorLogger : Consumer<Throwable> by Consumer({
    Timber.e(it, "Could not get blog posts")
})
