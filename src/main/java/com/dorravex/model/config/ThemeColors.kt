package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The theme's base colours as hex strings; the Compose screens take primary as their primary
 * colour.
 */
@JsonClass(generateAdapter = true)
data class ThemeColors(
    @JvmField
    @Json(name = "primary") val primary: String? = null
)
