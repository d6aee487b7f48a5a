package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessTypeConfig(
    @Json(name = "businessType") val businessType: String = "",
    @Json(name = "key") val key: String = ""
)
