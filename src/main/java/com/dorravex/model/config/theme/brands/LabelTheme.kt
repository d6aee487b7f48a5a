package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageAlignment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelTheme(
    @Json(name = "textAlignment")
    val textAlignment: ImageAlignment? = null,
    @Json(name = "textStyle")
    val textStyle: TextStyle? = null,
    @Json(name = "padding")
    val padding: VennPadding? = null,
    @Json(name = "borderStyle")
    val borderStyle: BorderStyle? = null,
    @Json(name = "backgroundColor")
    val backgroundColor: String ? = null,
    @Json(name = "icon")
    val icon: String ? = null
)
