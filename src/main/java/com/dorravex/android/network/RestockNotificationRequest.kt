/*
 * Request body of three required strings, fcmToken, productId and variationId, read and written
 * under those same JSON keys by RestockNotificationRequestJsonAdapter.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestockNotificationRequest (
        @JvmField
        @Json(name = "fcmToken")
        val fcmToken: String,
        @JvmField
        @Json(name = "productId")
        val productId: String,
        @JvmField
        @Json(name = "variationId")
        val variationId: String
)
