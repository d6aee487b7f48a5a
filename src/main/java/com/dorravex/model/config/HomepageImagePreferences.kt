/*
 * Image alt text and index, defaulting to an empty string and 0 when missing from JSON.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageImagePreferences(
    @JvmField
    @Json(name = "altText")
    val  altText: String ="",
    @JvmField
    @Json(name = "index")
    val index :Int=0
)
