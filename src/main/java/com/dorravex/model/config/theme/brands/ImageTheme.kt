/*
 * Image styling read from JSON: the "contentMode" key fills scaleType, next to an optional height
 * and padding, and each field is null when absent.
 */
package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageScaleMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageTheme(
    @JvmField
    @Json(name = "contentMode")
    val scaleType: ImageScaleMode? = null,
    @JvmField
    @Json(name = "height")
    val height: Float? = null,
    @JvmField
    @Json(name = "padding")
    val padding: VennPadding? = null
)
