/*
 * Holds a checkout summary as parsed from JSON: amounts as BigDecimal to keep decimal digits
 * exact, the shipping rate list under the key "shipingRates", and two tax flags. Every property is
 * required.
 */
package com.dorravex.android.network

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSummary(
    @JvmField
    @Json(name = "total")
    val total: BigDecimal,
    @JvmField
    @Json(name = "subtotal")
    val subtotal: BigDecimal,
    @JvmField
    @Json(name = "shipingRates")
    val shipingRates: List<ShippingRate>,
    @JvmField
    @Json(name = "taxesIncluded")
    val taxesIncluded: Boolean,
    @JvmField
    @Json(name = "taxTotal")
    val taxTotal: BigDecimal,
    @JvmField
    @Json(name = "taxExempt")
    val taxExempt: Boolean
)
