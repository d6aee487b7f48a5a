/*
 * One basket line in a checkout request: quantity, price, title, product ID and variation ID, all
 * required and non-null.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckoutRequestBasketItem(
  @Json(name = "quantity") public val quantity: Int,
  @Json(name = "variationId") public val variationId: String,
  @Json(name = "price") public val price: Double,
  @Json(name = "title") public val title: String,
  @Json(name = "productId") public val productId: String
)
