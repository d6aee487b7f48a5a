package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListTheme(
    @Json(name = "cellTags") val cellTags: List<ProductCellTagConfigV2>? = null,
    @Json(name = "navigationBar") val navigationBar: ProductListThemeNavigationBar? = null,
    @Json(name = "grid") val gridTheme: ProductListThemeGrid? = null,
    @Json(name = "list") val listTheme: ProductListThemeList? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null
)
