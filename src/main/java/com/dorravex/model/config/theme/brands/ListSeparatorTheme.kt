/*
 * Separator styling for a list: color, padding and width, each nullable and null when the JSON
 * leaves it out.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListSeparatorTheme(
    @JvmField
    @Json(name = "color")
    val color: String? = null,
    @JvmField
    @Json(name = "padding")
    val padding: VennPadding? = null,
    @JvmField
    @Json(name = "width")
    val width: Int?= null
)
