package app.basket.ui2

import io.reactivex.functions.Consumer as e

/**
 * A stateless singleton, shared by every subscription that passes it.
 */
object BasketErrorLogger : e<Throwable> {
  override fun accept(
    throwable: Throwable
  ) {
    timber.log.Timber.e(throwable)
  }
}
