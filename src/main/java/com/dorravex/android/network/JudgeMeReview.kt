package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a review JSON missing any of these keys still parses instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
data class JudgeMeReview(
    @Json(name = "rating") val rating: Int = 0,
    @Json(name = "date") val date: String = "",
    @Json(name = "body") val body: String = "",
    @Json(name = "title") val title: String = ""
)
