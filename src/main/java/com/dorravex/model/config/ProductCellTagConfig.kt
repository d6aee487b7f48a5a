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
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "borderColor") val borderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "borderWidth") val borderWidth: Int? = null,
    @JvmField
    @Json(name = "fontColor") val fontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "fontSize") val fontSize: Int? = null,
    @JvmField
    @Json(name = "fontType") val fontType: FontVariant? = null,
    @JvmField
    @Json(name = "padding") val padding: Int? = null,
    @JvmField
    @Json(name = "paddingV2") val paddingV2: VennPadding? = null,
    @JvmField
    @Json(name = "title") val title: String = "",
    @JvmField
    @Json(name = "tag") val tag: String? = null,
    @JvmField
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @JvmField
    @Json(name = "type") val type: String = "",
    @JvmField
    @Json(name = "cornerRadius") val cornerRadius: Int? = null,
) {
    // The getters that Java callers use besides the fields.
    fun getType(): String = type

    fun getTag(): String? = tag
}
