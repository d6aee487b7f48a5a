package com.dorravex.android.ui.basket

import io.reactivex.functions.Consumer as e
import timber.log.Timber as a

/**
 * Casts its value to Throwable; any other value throws ClassCastException.
 */
object BasketCountErrorLogger : e<Any?> {
    override fun accept(value: Any?) {
        a.e(value as Throwable)
    }
}
