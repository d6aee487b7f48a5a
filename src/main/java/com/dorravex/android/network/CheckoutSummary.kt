package com.dorravex.android.network

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key is spelled "shipingRates". Renaming it changes the name expected on the wire.
 */
@JsonClass(generateAdapter = true)
data class CheckoutSummary(
    @Json(name = "total")
    val total: BigDecimal,
    @Json(name = "subtotal")
    val subtotal: BigDecimal,
    @Json(name = "shipingRates")
    val shipingRates: List<ShippingRate>,
    @Json(name = "taxesIncluded")
    val taxesIncluded: Boolean,
    @Json(name = "taxTotal")
    val taxTotal: BigDecimal,
    @Json(name = "taxExempt")
    val taxExempt: Boolean
)
