package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.Product

/**
 * Every property has a default, so the generated adapter fills in any key the order JSON leaves
 * out.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "createdAt") val createdAt: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "webUrl") val webUrl: String = "",
    @Json(name = "total") val total: String = "",
    @Json(name = "products") val products: List<Product> = emptyList(),
    @Json(name = "isVennOrder") val isVennOrder: Boolean = false
)
