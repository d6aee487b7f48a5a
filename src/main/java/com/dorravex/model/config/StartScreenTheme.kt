/*
 * Wraps a nullable list of StartScreenThemeImage read from the JSON key "images", with no default.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartScreenTheme(
    @JvmField
    @Json(name = "images")
    val images: List<StartScreenThemeImage>?,
)
