package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a link configuration.
 */
@JsonClass(generateAdapter = true)
data class LinkConfig(
    @JvmField
    @Json(name = "type")
    val type: String,
    @JvmField
    @Json(name = "title")
    val title: String? = null,
    @JvmField
    @Json(name = "fallbackWebUrl")
    val fallbackWebUrl: String = "",
    @JvmField
    @Json(name = "payload")
    val payload: String? = null,
    @JvmField
    @Json(name = "payloadAndroid")
    val payloadAndroid: String? = null,
) {
    /**
     * The defaults constructor in the form Java callers use: each set bit of mask (2 title,
     * 4 fallbackWebUrl, 8 payload, 16 payloadAndroid) takes that property's default.
     */
    constructor(
        type: String,
        title: String?,
        fallbackWebUrl: String?,
        payload: String?,
        payloadAndroid: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        type,
        if (mask and 2 != 0) null else title,
        if (mask and 4 != 0) "" else fallbackWebUrl!!,
        if (mask and 8 != 0) null else payload,
        if (mask and 16 != 0) null else payloadAndroid,
    )
}
