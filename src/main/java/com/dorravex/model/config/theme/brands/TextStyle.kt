/*
 * Describes how text looks with four optional values, each null when the JSON leaves it out; Moshi
 * code generation pairs it with TextStyleJsonAdapter.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextStyle(
    @JvmField
    @Json(name = "fontStyle") val fontStyle: String? = null,
    @JvmField
    @Json(name = "fontSize") val fontSize: Int? = null,
    @JvmField
    @Json(name = "textColor") val textColor: String? = null,
    @JvmField
    @Json(name = "capitalise") val capitalise: Boolean? = null
)
