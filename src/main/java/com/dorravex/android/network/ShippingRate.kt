/*
 * Shipping option with an id, a title and three BigDecimal amounts: price, checkoutSubtotal and
 * checkoutTotal. All five are required when ShippingRateJsonAdapter reads it from JSON.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ShippingRate (
        @JvmField
        @Json(name = "id")
        val id: String,
        @JvmField
        @Json(name = "title")
        val title: String,
        @JvmField
        @Json(name = "price")
        val price: BigDecimal,
        @JvmField
        @Json(name = "checkoutSubtotal")
        val checkoutSubtotal: BigDecimal,
        @JvmField
        @Json(name = "checkoutTotal")
        val checkoutTotal: BigDecimal
)
