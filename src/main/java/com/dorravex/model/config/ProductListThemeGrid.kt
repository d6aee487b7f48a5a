package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListThemeGrid(
    @Json(name = "cellSpacing") val cellSpacing: Int? = null,
    @Json(name = "columnCount") val columnCount: Int? = 2,
    @Json(name = "cell") val cell: ProductCellTheme? = null,
    @Json(name = "productCell") val productCell: ProductListThemeProductCell? = null,
)
