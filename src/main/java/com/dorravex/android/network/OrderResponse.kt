/*
 * Describes one order read from JSON: creation time, status, web URL and total kept as strings, a
 * list of Product, and an isVennOrder flag. Every field has a default, so any subset can be
 * supplied.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.Product

@JsonClass(generateAdapter = true)
data class OrderResponse(
    @JvmField
    @Json(name = "createdAt") val createdAt: String = "",
    @JvmField
    @Json(name = "status") val status: String = "",
    @JvmField
    @Json(name = "webUrl") val webUrl: String = "",
    @JvmField
    @Json(name = "total") val total: String = "",
    @JvmField
    @Json(name = "products") val products: List<Product> = emptyList(),
    @JvmField
    @Json(name = "isVennOrder") val isVennOrder: Boolean = false
)
