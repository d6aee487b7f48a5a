/*
 * Order with nullable id (default null) and webUrl defaulting to an empty string.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopifyOrder(
    @JvmField
    @Json(name = "id") val id: String? = null,
    @JvmField
    @Json(name = "webUrl") val webUrl: String = "",
)
