@file:JvmName("IoMainSchedulersExt")

package app.util.rx

import io.reactivex.Observable

/**
 * Kotlin callers' extension form of IoMainSchedulers.applyIoObserveMain: work on the io scheduler,
 * results on the main thread.
 */
fun <T> Observable<T>.applyIoObserveMain(): Observable<T> = IoMainSchedulers.applyIoObserveMain(this)
