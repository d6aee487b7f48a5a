package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All seven fields are nullable and default to null, so any subset of keys parses.
 */
@JsonClass(generateAdapter = true)
data class BorderStyle(
    @Json(name = "cornerRadius") val cornerRadius: Int? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "width") val width: Int? = null,
    @Json(name = "top") val top: Int? = null,
    @Json(name = "left") val left: Int? = null,
    @Json(name = "right") val right: Int? = null,
    @Json(name = "bottom") val bottom: Int? = null,
)
