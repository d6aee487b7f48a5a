package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a link configuration.
 */
@JsonClass(generateAdapter = true)
data class LinkConfig(
    @Json(name = "type")
    val type: String,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "fallbackWebUrl")
    val fallbackWebUrl: String = "",
    @Json(name = "payload")
    val payload: String? = null,
    @Json(name = "payloadAndroid")
    val payloadAndroid: String? = null,
)
