package app.blog.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler for one category's posts; hands the throwable to Timber.e.
 */
internal object CategoryPostsErrorLogger : Consumer<Throwable> by Consumer({
    Timber.e(it, "Could not get blog category posts")
})
