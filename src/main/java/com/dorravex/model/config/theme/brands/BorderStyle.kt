/*
 * Describes a border as an optional corner radius, a color string, a width and four per-side
 * values. All are nullable and default to null, so any key may be missing from the JSON.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BorderStyle(
    @JvmField
    @Json(name = "cornerRadius") val cornerRadius: Int? = null,
    @JvmField
    @Json(name = "color") val color: String? = null,
    @JvmField
    @Json(name = "width") val width: Int? = null,
    @JvmField
    @Json(name = "top") val top: Int? = null,
    @JvmField
    @Json(name = "left") val left: Int? = null,
    @JvmField
    @Json(name = "right") val right: Int? = null,
    @JvmField
    @Json(name = "bottom") val bottom: Int? = null,
)
