/*
 * Logs each RxJava error it receives through Timber, cast to Throwable.
 */
package com.dorravex.android.ui.product

import io.reactivex.functions.Consumer

object QuickAddV2ErrorLogger : Consumer<Any> {
    override fun accept(error: Any) {
        timber.log.Timber.e(error as Throwable)
    }
}
