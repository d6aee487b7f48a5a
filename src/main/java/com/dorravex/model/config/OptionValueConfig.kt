package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An option's name and its value. */
@JsonClass(generateAdapter = true)
data class OptionValueConfig(
    @JvmField
    @Json(name = "name")
    val name: String = "",
    @JvmField
    @Json(name = "value")
    val value: String = "",
)
