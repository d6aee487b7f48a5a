/*
 * Holds one review read from JSON: an integer rating plus date, body and title strings, defaulting
 * to zero or empty.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JudgeMeReview(
    @JvmField
    @Json(name = "rating") val rating: Int = 0,
    @JvmField
    @Json(name = "date") val date: String = "",
    @JvmField
    @Json(name = "body") val body: String = "",
    @JvmField
    @Json(name = "title") val title: String = ""
)
