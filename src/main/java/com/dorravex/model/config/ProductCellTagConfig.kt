package com.dorravex.model.config

import app.product.config.style.FontVariant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.VennPadding

/**
 * A tag shown on a product cell. Absent keys fall back to the defaults below;
 * [title] and [type] must not be null.
 */
@JsonClass(generateAdapter = true)
data class ProductCellTagConfig(
    @Json(name = "backgroundColor") val backgroundColor: ColorConfig? = null,
    @Json(name = "borderColor") val borderColor: ColorConfig? = null,
    @Json(name = "borderWidth") val borderWidth: Int? = null,
    @Json(name = "fontColor") val fontColor: ColorConfig? = null,
    @Json(name = "fontSize") val fontSize: Int? = null,
    @Json(name = "fontType") val fontType: FontVariant? = null,
    @Json(name = "padding") val padding: Int? = null,
    @Json(name = "paddingV2") val paddingV2: VennPadding? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "type") val type: String = "",
    @Json(name = "cornerRadius") val cornerRadius: Int? = null,
)
