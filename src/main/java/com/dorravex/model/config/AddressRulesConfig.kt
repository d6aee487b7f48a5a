package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressRulesConfig(
    @Json(name = "requiredFields") val requiredFields: List<String> = emptyList(),
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "hiddenFields") val hiddenFields: List<String> = emptyList()
)
