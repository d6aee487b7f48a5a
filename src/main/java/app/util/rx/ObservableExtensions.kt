package app.util.rx

import io.reactivex.Observable

/**
 * The operators of IoMainSchedulers and FirstValueOperators in the extension form that Kotlin
 * callers chain.
 */
fun <T> Observable<T>.applyIoObserveMain(): Observable<T> = IoMainSchedulers.applyIoObserveMain(this)

fun <T> Observable<T>.toFirstValue(): Observable<FirstValue<T>> = FirstValueOperators.toFirstValue(this)
