/*
 * Moshi-serialized bid payload holding product and variation ids, quantity, bid amount, bid type,
 * intended payment type and basket items. Every property is non-null and uses its own name as the
 * JSON key.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBidRequest(
    @JvmField
    @Json(name = "productId")
    val productId: String,
    @JvmField
    @Json(name = "productVariationId")
    val productVariationId: String,
    @JvmField
    @Json(name = "quantity")
    val quantity: Int,
    @JvmField
    @Json(name = "bidAmount")
    val bidAmount: Double,
    @JvmField
    @Json(name = "bidType")
    val bidType: String,
    @JvmField
    @Json(name = "intendedPaymentType")
    val intendedPaymentType: String,
    @JvmField
    @Json(name = "basket")
    val basket: List<CheckoutRequestBasketItem>
)
