/*
 * Request body pairing a billing and a shipping Address, both required and written under the keys
 * billingAddress and shippingAddress.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.Address

@JsonClass(generateAdapter = true)
data class SaveAddressesRequest (
        @JvmField
        @Json(name = "billingAddress")
        val billingAddress: Address,
        @JvmField
        @Json(name = "shippingAddress")
        val shippingAddress: Address
)
