/*
 * Declares one tag entry for a product cell, mapped by Moshi, where title and type default to
 * empty strings and tag and labelStyle default to null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class ProductCellTagConfigV2(
    @JvmField
    @Json(name = "title") val title: String = "",
    @JvmField
    @Json(name = "tag") val tag: String? = null,
    @JvmField
    @Json(name = "type") val type: String = "",
    @JvmField
    @Json(name = "labelStyle") val labelStyle: LabelTheme? = null
)
