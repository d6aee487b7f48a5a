/*
 * Holds the look of one active filter: an optional border style, background color string and label
 * theme, each null when not set.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.BorderStyle
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class ActiveFilterTheme(
    @JvmField
    @Json(name = "borderStyle") val borderStyle: BorderStyle? = null,
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @JvmField
    @Json(name = "label") val label: LabelTheme? = null
)
