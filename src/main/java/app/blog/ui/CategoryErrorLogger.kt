package app.blog.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the title lookup; hands the throwable to Timber.e.
 */
internal object CategoryErrorLogger : Consumer<Throwable> by Consumer({
    Timber.e(it, "Could not get blog category")
})
