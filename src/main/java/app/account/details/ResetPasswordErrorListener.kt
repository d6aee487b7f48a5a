package app.account.details

import io.reactivex.functions.Consumer

/**
 * Reset failures are only passed to l0.a.a.a. No alert is shown to the user.
 */
object ResetPasswordErrorListener : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        l0.a.a.a(t)
    }
}
