/*
 * Carries a rating summary with a default for each field; @JvmField exposes the properties as
 * public Java fields without getters.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JudgeMeResponse(
    @JvmField
    @Json(name = "averageRating") val averageRating: Double = 0.0,
    @JvmField
    @Json(name = "totalReviews") val totalReviews: Int? = null,
    @JvmField
    @Json(name = "reviews") val reviews: List<JudgeMeReview> = emptyList()
)
