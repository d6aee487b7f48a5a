/*
 * Describes a scroller: an orientation string, label styles for the header, the plain characters
 * and the selected character, and the spacing between characters, which defaults to 0.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScrollerTheme(
    @JvmField
    @Json(name = "orientation") val orientation: String? = null,
    @JvmField
    @Json(name = "header") val header: LabelTheme? = null,
    @JvmField
    @Json(name = "charactersStyle") val charactersStyle: LabelTheme? = null,
    @JvmField
    @Json(name = "selectedCharacterStyle") val selectedCharacterStyle: LabelTheme? = null,
    @JvmField
    @Json(name = "charactersSpacing") val charactersSpacing: Int = 0
)
