/*
 * Holds theme values for a list cell, nesting ListCellTheme again for the selected and unselected
 * states. Every property is nullable and defaults to null, so a JSON key that is absent leaves it
 * null.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListCellTheme(
    @JvmField
    @Json(name = "selected")
    val selected: ListCellTheme? = null,
    @JvmField
    @Json(name = "unselected")
    val unselected: ListCellTheme? = null,
    @JvmField
    @Json(name = "label")
    val label: LabelTheme? = null,
    @JvmField
    @Json(name = "borderStyle")
    val borderStyle: BorderStyle? = null,
    @JvmField
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @JvmField
    @Json(name = "icon")
    val icon: com.dorravex.model.config.theme.brands.ListCellIconTheme? = null
)
