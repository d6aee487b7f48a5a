/*
 * Theme for a list section header: one optional label, null unless the JSON supplies it.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListSectionHeaderTheme(
    @JvmField
    @Json(name = "label")
    val label: LabelTheme? = null
)
