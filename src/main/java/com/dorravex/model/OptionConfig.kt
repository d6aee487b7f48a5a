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
) {
    /**
     * The defaults constructor in the form Java callers use: each set bit of mask (1 name,
     * 2 values, 4 hexCodes) takes that property's default.
     */
    constructor(name: String?, values: List<String>?, hexCodes: List<String>?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else name!!,
        if (mask and 2 != 0) emptyList() else values!!,
        if (mask and 4 != 0) emptyList() else hexCodes!!,
    )
}
