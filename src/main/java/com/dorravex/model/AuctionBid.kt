/*
 * Models one auction bid as a Moshi JSON model with a generated adapter. productId and bidAmount
 * are non-null with no defaults, so parsing fails if either key is missing or null. The other
 * fields default to null, and bidAmount is carried as a String.
 */
package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBid(
    @JvmField
    @Json(name = "id") val id: String? = null,

    @JvmField
    @Json(name = "createdAt") val createdAt: String? = null,
    @JvmField
    @Json(name = "customerEmail") val customerEmail: String? = null,
    @JvmField
    @Json(name = "customerId") val customerId: String? = null,
    @JvmField
    @Json(name = "productId") val productId: String,

    @JvmField
    @Json(name = "bidAmount") val bidAmount: String,
    @JvmField
    @Json(name = "bidQuantity") val bidQuantity: Int? = null,
    @JvmField
    @Json(name = "status") val status: String? = null
)
