/*
 * The request body pairs the basket items with a shipping address of type Address from the model
 * package, and Moshi codegen generates its adapter.
 */
package com.dorravex.android.network

import com.dorravex.model.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSummaryRequest(
    @JvmField
    @Json(name = "basket")
    val basket: List<CheckoutRequestBasketItem>,
    @JvmField
    @Json(name = "shippingAddress")
    val shippingAddress: Address
)
