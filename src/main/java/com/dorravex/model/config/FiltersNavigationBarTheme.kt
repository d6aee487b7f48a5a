/*
 * Filters navigation bar theme: title and cancel-button label themes and a background colour
 * string, each nullable, defaulting to null and mapped by Moshi.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class FiltersNavigationBarTheme(
    @JvmField
    @Json(name = "title")
    val title: LabelTheme? = null,
    @JvmField
    @Json(name = "cancelButton")
    val cancelButton: LabelTheme? = null,
    @JvmField
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
)
