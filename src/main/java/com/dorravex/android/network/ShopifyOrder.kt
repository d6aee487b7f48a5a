package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent webUrl becomes an empty string, but an explicit null webUrl is rejected.
 */
@JsonClass(generateAdapter = true)
data class ShopifyOrder(
    @Json(name = "id") val id: String? = null,
    @Json(name = "webUrl") val webUrl: String = "",
)
