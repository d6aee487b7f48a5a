package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails if any of the three fields is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ShippingRateTaxResponse(
    @Json(name = "rate") val rate: String,
    @Json(name = "tax") val tax: String,
    @Json(name = "taxesIncluded") val taxesIncluded: Boolean,
)
