/*
 * Logs any RxJava stream error through Timber at error level, for use as an onError callback.
 */
package com.dorravex.android.ui.discover

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
