package app.account.details

import io.reactivex.functions.Consumer

/**
 * Reset failures are only passed to timber.log.Timber.e. No alert is shown to the user.
 */
object ResetPasswordErrorListener : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
