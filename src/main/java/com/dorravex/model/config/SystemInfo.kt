/*
 * Holds three strings and an int read from the JSON keys named below, each defaulting to empty
 * text or zero when its key is missing.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfo(
    @JvmField
    @Json(name = "cta")
    val cta: String = "",
    @JvmField
    @Json(name = "ctaLinkAndroid")
    val ctaLinkAndroid: String = "",
    @JvmField
    @Json(name = "minimumSystemVersionAndroid")
    val minimumSystemVersionAndroid: Int = 0,
    @JvmField
    @Json(name = "systemMessage")
    val systemMessage: String = "",
)
