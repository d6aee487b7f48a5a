/*
 * Logs errors from the auction refresh subscription through Timber.
 */
package com.dorravex.android.ui.common.widget

import io.reactivex.functions.Consumer
import timber.log.Timber

object ProductCellViewErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
