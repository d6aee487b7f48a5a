/*
 * Holds the optional styling for one product cell: border, elevation, image, and label themes for
 * the title, subtitle and prices. Every field is null unless the JSON sets it, and currentPrice
 * has its own type rather than LabelTheme.
 */
package com.dorravex.model.config

import app.product.config.style.SpacingSize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.BorderStyle
import com.dorravex.model.config.theme.brands.ImageTheme
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class ProductCellTheme(
    @JvmField
    @Json(name = "borderStyle") val borderStyle: BorderStyle? = null,
    @JvmField
    @Json(name = "elevation") val elevation: SpacingSize? = null,
    @JvmField
    @Json(name = "image") val image: ImageTheme? = null,
    @JvmField
    @Json(name = "title") val title: LabelTheme? = null,
    @JvmField
    @Json(name = "subtitle") val subtitle: LabelTheme? = null,
    @JvmField
    @Json(name = "originalPrice") val originalPrice: LabelTheme? = null,
    @JvmField
    @Json(name = "discountPercentage") val discountPercentage: LabelTheme? = null,
    @JvmField
    @Json(name = "currentPrice") val currentPrice: ProductListThemeProductCellCurrentPrice? = null,
)
