/*
 * Lists required and hidden address field names for a country code; all three are non-null, with
 * empty defaults.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressRulesConfig(
    @JvmField
    @Json(name = "requiredFields") val requiredFields: List<String> = emptyList(),
    @JvmField
    @Json(name = "countryCode") val countryCode: String = "",
    @JvmField
    @Json(name = "hiddenFields") val hiddenFields: List<String> = emptyList()
)
