package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty JSON object gives an empty name and empty lists.
 */
@JsonClass(generateAdapter = true)
data class OptionConfig(
    @JvmField
    @Json(name = "name") val name: String = "",
    @JvmField
    @Json(name = "values") val values: List<String> = emptyList(),
    @JvmField
    @Json(name = "hexCodes") val hexCodes: List<String> = emptyList(),
)
