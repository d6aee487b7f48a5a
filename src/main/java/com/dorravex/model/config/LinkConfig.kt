package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a link configuration.
 */
@JsonClass(generateAdapter = true)
data class LinkConfig(
    @JvmField
    @Json(name = "type")
    val type: String,
    @JvmField
    @Json(name = "title")
    val title: String? = null,
    @JvmField
    @Json(name = "fallbackWebUrl")
    val fallbackWebUrl: String = "",
    @JvmField
    @Json(name = "payload")
    val payload: String? = null,
    @JvmField
    @Json(name = "payloadAndroid")
    val payloadAndroid: String? = null,
)
