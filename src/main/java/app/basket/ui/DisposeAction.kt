/*
 * Disposes the given CompositeDisposable when run, letting a completion callback end
 * subscriptions.
 */
package app.basket.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class DisposeAction(private val compositeDisposable: CompositeDisposable) : Action {
    override fun run() {
        compositeDisposable.dispose()
    }
}
