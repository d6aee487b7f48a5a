/*
 * Label styling for a brand, read from JSON: text alignment, text style, padding, border style,
 * plus a background color and an icon held as plain strings. Every field is optional and defaults
 * to null.
 */
package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageAlignment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelTheme(
    @JvmField
    @Json(name = "textAlignment")
    val textAlignment: ImageAlignment? = null,
    @JvmField
    @Json(name = "textStyle")
    val textStyle: TextStyle? = null,
    @JvmField
    @Json(name = "padding")
    val padding: VennPadding? = null,
    @JvmField
    @Json(name = "borderStyle")
    val borderStyle: BorderStyle? = null,
    @JvmField
    @Json(name = "backgroundColor")
    val backgroundColor: String ? = null,
    @JvmField
    @Json(name = "icon")
    val icon: String ? = null
)
