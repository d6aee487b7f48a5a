package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All seven fields are required; bidAmount goes out as a JSON number and basket as an array.
 */
@JsonClass(generateAdapter = true)
data class AuctionBidRequest(
    @Json(name = "productId")
    val productId: String,
    @Json(name = "productVariationId")
    val productVariationId: String,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "bidAmount")
    val bidAmount: Double,
    @Json(name = "bidType")
    val bidType: String,
    @Json(name = "intendedPaymentType")
    val intendedPaymentType: String,
    @Json(name = "basket")
    val basket: List<CheckoutRequestBasketItem>
)
