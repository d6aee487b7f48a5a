package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * selected and unselected hold this same type, so the structure is recursive and nests as deep as
 * the JSON does.
 */
@JsonClass(generateAdapter = true)
data class ListCellTheme(
    @Json(name = "selected")
    val selected: ListCellTheme? = null,
    @Json(name = "unselected")
    val unselected: ListCellTheme? = null,
    @Json(name = "label")
    val label: LabelTheme? = null,
    @Json(name = "borderStyle")
    val borderStyle: BorderStyle? = null,
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @Json(name = "icon")
    val icon: com.dorravex.model.config.theme.brands.ListCellIconTheme? = null
)
