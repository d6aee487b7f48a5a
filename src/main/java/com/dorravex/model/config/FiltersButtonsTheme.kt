/*
 * Holds optional LabelTheme values under the JSON keys apply and reset; both default to null when
 * absent.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class FiltersButtonsTheme(
    @JvmField
    @Json(name = "apply")
    val apply: LabelTheme? = null,
    @JvmField
    @Json(name = "reset")
    val reset: LabelTheme? = null
)
