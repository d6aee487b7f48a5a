package com.dorravex.model.config

import app.product.config.style.SpacingSize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.BorderStyle
import com.dorravex.model.config.theme.brands.ImageTheme
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class ProductCellTheme(
    @Json(name = "borderStyle") val borderStyle: BorderStyle? = null,
    @Json(name = "elevation") val elevation: SpacingSize? = null,
    @Json(name = "image") val image: ImageTheme? = null,
    @Json(name = "title") val title: LabelTheme? = null,
    @Json(name = "subtitle") val subtitle: LabelTheme? = null,
    @Json(name = "originalPrice") val originalPrice: LabelTheme? = null,
    @Json(name = "discountPercentage") val discountPercentage: LabelTheme? = null,
    @Json(name = "currentPrice") val currentPrice: ProductListThemeProductCellCurrentPrice? = null,
)
