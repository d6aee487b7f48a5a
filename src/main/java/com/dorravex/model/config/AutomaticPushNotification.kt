package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomaticPushNotification(
    @Json(name = "pushContent") val pushContent: String = "",
    @Json(name = "pushDeliveryCondition") val pushDeliveryCondition: String = "",
    @Json(name = "pushDeliveryDelay") val pushDeliveryDelay: Int = 0
)
