/*
 * Data holder for a business type and a key, both with defaults, for which a Moshi-generated
 * adapter is requested.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessTypeConfig(
    @JvmField
    @Json(name = "businessType") val businessType: String = "",
    @JvmField
    @Json(name = "key") val key: String = ""
)
