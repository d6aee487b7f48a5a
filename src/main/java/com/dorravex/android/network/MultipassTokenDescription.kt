/*
 * Pairs a token string with its provider string; both are required, so neither can be left out.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultipassTokenDescription(
    @JvmField
    @Json(name = "token") val token: String,
    @JvmField
    @Json(name = "provider") val provider: String
)
