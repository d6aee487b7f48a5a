package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfo(
    @Json(name = "cta")
    val cta: String = "",
    @Json(name = "ctaLinkAndroid")
    val ctaLinkAndroid: String = "",
    @Json(name = "minimumSystemVersionAndroid")
    val minimumSystemVersionAndroid: Int = 0,
    @Json(name = "systemMessage")
    val systemMessage: String = "",
)
