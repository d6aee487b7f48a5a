package com.dorravex.android.ui.product

import io.reactivex.functions.Consumer as e

object QuickAddV2ErrorLogger : e<Any> {
    override fun accept(error: Any) {
        // An error that is not a Throwable fails here with ClassCastException.
        timber.log.Timber.e(error as Throwable)
    }
}
