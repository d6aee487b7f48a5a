package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestockNotificationRequest (
        @Json(name = "fcmToken")
        val fcmToken: String,
        @Json(name = "productId")
        val productId: String,
        @Json(name = "variationId")
        val variationId: String
)
