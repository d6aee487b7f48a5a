package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBid(
    @Json(name = "id") val id: String? = null,

    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "customerEmail") val customerEmail: String? = null,
    @Json(name = "customerId") val customerId: String? = null,
    @Json(name = "productId") val productId: String,

    @Json(name = "bidAmount") val bidAmount: String,
    @Json(name = "bidQuantity") val bidQuantity: Int? = null,
    @Json(name = "status") val status: String? = null
)
