package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class ProductCellTagConfigV2(
    @Json(name = "title") val title: String = "",
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "type") val type: String = "",
    @Json(name = "labelStyle") val labelStyle: LabelTheme? = null
)
