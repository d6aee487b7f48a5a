package com.dorravex.android.ui.data.filterOptions.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing default reads as false; name and value may be null.
 */
@JsonClass(generateAdapter = true)
data class FilterValue(
    @JvmField
    @Json(name = "name") val name: String? = null,
    @JvmField
    @Json(name = "value") val value: String? = null,
    @JvmField
    @Json(name = "default") val isDefault: Boolean = false
)
