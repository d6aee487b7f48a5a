package com.dorravex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketItem(
  @JvmField
  val productId: String,
  @JvmField
  val variationId: String,
  @JvmField
  val quantity: Int,
) {
  // The getter that Java callers use besides the field.
  fun getQuantity(): Int = quantity
}
