package app.util.rx

import io.reactivex.Observable

/**
 * Extension forms of the Observable helpers in IoMainSchedulers and FirstValueOperators, under the
 * names the Kotlin callers use.
 */
fun <T> Observable<T>.applyIoObserveMain(): Observable<T> = IoMainSchedulers.applyIoObserveMain(this)

fun <T> Observable<T>.toFirstValue(): Observable<FirstValue<T>> = FirstValueOperators.toFirstValue(this)
