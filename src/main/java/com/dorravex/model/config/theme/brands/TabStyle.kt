package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabStyle(
    @Json(name = "indicatorColor") val indicatorColor: String? = null,
    @Json(name = "indicatorHeight") val indicatorHeight: Int? = null,
    @Json(name = "label") val label: LabelTheme? = null
)
