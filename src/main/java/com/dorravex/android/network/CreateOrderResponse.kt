/*
 * Holds the result of creating an order: the order, if any, and a list of user errors that
 * defaults to empty.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderResponse(
    @JvmField
    @Json(name = "success") val success: ShopifyOrder? = null,
    @JvmField
    @Json(name = "userErrors") val userErrors: List<CheckoutUserError> = emptyList()
)
