/*
 * Styling for an icon in a list cell, read from JSON: a background color, a border under
 * "borderStyle", a name, an alignment and a color. Only color has no default, so every constructor
 * call must pass it.
 */
package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageAlignment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListCellIconTheme(
    @JvmField
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @JvmField
    @Json(name = "borderStyle")
    val border: BorderStyle? = null,
    @JvmField
    @Json(name = "name")
    val name: String? = null,
    @JvmField
    @Json(name = "alignment")
    val alignment: ImageAlignment? = null,
    @JvmField
    @Json(name = "color")
    val color: String?
)
