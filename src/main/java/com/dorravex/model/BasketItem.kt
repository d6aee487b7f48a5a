package com.dorravex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketItem(
  val productId: String,
  val variationId: String,
  val quantity: Int,
)
