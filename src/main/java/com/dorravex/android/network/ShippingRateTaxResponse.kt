/*
 * Holds a shipping rate and tax as strings plus a taxes-included flag; all three are required and
 * non-null.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingRateTaxResponse(
    @JvmField
    @Json(name = "rate") val rate: String,
    @JvmField
    @Json(name = "tax") val tax: String,
    @JvmField
    @Json(name = "taxesIncluded") val taxesIncluded: Boolean,
)
