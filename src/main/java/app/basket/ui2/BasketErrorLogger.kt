package app.basket.ui2

import c0.d.v.e

/**
 * A stateless singleton, shared by every subscription that passes it.
 */
object BasketErrorLogger : e<Throwable> {
  override fun a(
    throwable: Throwable
  ) {
    l0.a.a.a(throwable)
  }
}
