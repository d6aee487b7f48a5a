/*
 * Logs wishlist stream errors through Timber without rethrowing them.
 */
package app.basket.ui2

import io.reactivex.functions.Consumer

/**
 * Is passed to subscribe as the error consumer.
 */
object WishlistErrorLogger : Consumer<Throwable> {
  override fun accept(
    throwable: Throwable
  ) {
    timber.log.Timber.e(throwable)
  }
}
