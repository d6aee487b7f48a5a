/*
 * Holds four optional side insets, top, right, bottom and left, each null unless the JSON supplies
 * it.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VennPadding(
    @JvmField
    @Json(name = "top") val top: Int? = null,
    @JvmField
    @Json(name = "right") val right: Int? = null,
    @JvmField
    @Json(name = "bottom") val bottom: Int? = null,
    @JvmField
    @Json(name = "left") val left: Int? = null
)
