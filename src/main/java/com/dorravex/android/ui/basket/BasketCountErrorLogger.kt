/*
 * Logs errors from the basket item count stream through Timber, treating each value as a
 * Throwable.
 */
package com.dorravex.android.ui.basket

import io.reactivex.functions.Consumer
import timber.log.Timber

object BasketCountErrorLogger : Consumer<Any?> {
    override fun accept(value: Any?) {
        Timber.e(value as Throwable)
    }
}
