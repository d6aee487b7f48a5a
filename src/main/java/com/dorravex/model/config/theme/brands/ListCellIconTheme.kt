package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageAlignment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListCellIconTheme(
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @Json(name = "borderStyle")
    val border: BorderStyle? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "alignment")
    val alignment: ImageAlignment? = null,
    @Json(name = "color")
    val color: String?
)
