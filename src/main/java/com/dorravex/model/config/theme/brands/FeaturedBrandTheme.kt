/*
 * Theme for a featured brand, read from JSON: optional label styling under "label" and image
 * styling under "image".
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedBrandTheme(
    @JvmField
    @Json(name = "label")
    val labelTheme: LabelTheme? = null,
    @JvmField
    @Json(name = "image")
    val imageTheme: ImageTheme? = null
)
