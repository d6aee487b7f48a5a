/*
 * Request body for placing a checkout order: a required basket plus optional customer, shipping
 * rate, token, total and fcmToken, each defaulting to null; shippingRate uses the JSON key
 * shipping-rate.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckoutOrderRequest(
  @Json(name = "basket") public val basket: List<CheckoutRequestBasketItem>,
  @Json(name = "customer") public val customer: CheckoutRequestCustomer? = null,
  @Json(name = "shipping-rate") public val shippingRate: ShippingRate? = null,
  @Json(name = "token") public val token: String? = null,
  @Json(name = "total") public val total: Double? = null,
  @Json(name = "fcmToken") public val fcmToken: String? = null
)
