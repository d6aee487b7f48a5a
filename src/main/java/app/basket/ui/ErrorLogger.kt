package app.basket.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Typed Any to fit any error slot; non-Throwable input throws ClassCastException.
 */
object ErrorLogger : Consumer<Any> {
    override fun accept(error: Any) {
        Timber.a(error as Throwable)
    }
}
