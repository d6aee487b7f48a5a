package app.basket.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Typed Any to fit any error slot; non-Throwable input throws ClassCastException.
 * Only logs the throwable and changes no UI.
 */
object ErrorLogger : Consumer<Any> {
    override fun accept(error: Any) {
        Timber.e(error as Throwable)
    }
}
