package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * charactersSpacing is the only non-null property and defaults to 0; the rest default to null.
 */
@JsonClass(generateAdapter = true)
data class ScrollerTheme(
    @Json(name = "orientation") val orientation: String? = null,
    @Json(name = "header") val header: LabelTheme? = null,
    @Json(name = "charactersStyle") val charactersStyle: LabelTheme? = null,
    @Json(name = "selectedCharacterStyle") val selectedCharacterStyle: LabelTheme? = null,
    @Json(name = "charactersSpacing") val charactersSpacing: Int = 0
)
