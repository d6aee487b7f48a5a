package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only productImageUrl lacks a default, so direct construction must pass it. Coordinates x and y
 * default to 0.0.
 */
@JsonClass(generateAdapter = true)
data class ShoppableInstagramPostLink(
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "productHandle") val productHandle: String? = null,
    @Json(name = "productImageUrl") val productImageUrl: String?,
    @Json(name = "productPrice") val productPrice: String? = "",
    @Json(name = "productName") val productName: String? = "",
    @Json(name = "preCalculatedPercentage") val preCalculatedPercentage: Boolean = false,
    @Json(name = "x") val x: Double = 0.0,
    @Json(name = "y") val y: Double = 0.0,
)
