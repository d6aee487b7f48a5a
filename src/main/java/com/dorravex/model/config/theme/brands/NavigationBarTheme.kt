package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties default to null; an empty JSON object gives an all-null theme.
 */
@JsonClass(generateAdapter = true)
data class NavigationBarTheme(
    @Json(name = "title") val title: LabelTheme? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "border") val border: BorderStyle? = null
)
