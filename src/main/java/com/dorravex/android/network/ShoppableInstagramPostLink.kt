/*
 * One product link of a post, holding nullable id, handle and image URL, price and name strings, a
 * Boolean flag, and Doubles x and y. Every field has a default except productImageUrl, which
 * constructor callers must pass explicitly, even as null.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppableInstagramPostLink(
    @JvmField
    @Json(name = "productId") val productId: String? = null,
    @JvmField
    @Json(name = "productHandle") val productHandle: String? = null,
    @JvmField
    @Json(name = "productImageUrl") val productImageUrl: String?,
    @JvmField
    @Json(name = "productPrice") val productPrice: String? = "",
    @JvmField
    @Json(name = "productName") val productName: String? = "",
    @JvmField
    @Json(name = "preCalculatedPercentage") val preCalculatedPercentage: Boolean = false,
    @JvmField
    @Json(name = "x") val x: Double = 0.0,
    @JvmField
    @Json(name = "y") val y: Double = 0.0,
)
