package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ShippingRate (
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "price")
        val price: BigDecimal,
        @Json(name = "checkoutSubtotal")
        val checkoutSubtotal: BigDecimal,
        @Json(name = "checkoutTotal")
        val checkoutTotal: BigDecimal
)
