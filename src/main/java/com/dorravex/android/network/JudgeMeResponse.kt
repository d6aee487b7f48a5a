package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * totalReviews defaults to null, so an absent count stays distinct from zero.
 */
@JsonClass(generateAdapter = true)
public data class JudgeMeResponse(
    @Json(name = "averageRating") val averageRating: Double = 0.0,
    @Json(name = "totalReviews") val totalReviews: Int? = null,
    @Json(name = "reviews") val reviews: List<JudgeMeReview> = emptyList()
)
