/*
 * Describes an automatic push notification by its content, delivery condition and delivery delay,
 * with the delay defaulting to 0.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomaticPushNotification(
    @JvmField
    @Json(name = "pushContent") val pushContent: String = "",
    @JvmField
    @Json(name = "pushDeliveryCondition") val pushDeliveryCondition: String = "",
    @JvmField
    @Json(name = "pushDeliveryDelay") val pushDeliveryDelay: Int = 0
)
