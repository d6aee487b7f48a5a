package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedBrandTheme(
    @Json(name = "label")
    val labelTheme: LabelTheme? = null,
    @Json(name = "image")
    val imageTheme: ImageTheme? = null
)
