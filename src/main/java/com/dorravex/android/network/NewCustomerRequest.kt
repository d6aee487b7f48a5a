package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No defaults, so parsing needs both names and serializing always emits both.
 */
@JsonClass(generateAdapter = true)
data class NewCustomerRequest(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String
)
