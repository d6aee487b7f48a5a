/*
 * Carries an email and a multipass token, both required strings with no defaults, as read from
 * JSON.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultipassResponse(
    @JvmField
    @Json(name = "email") val email: String,
    @JvmField
    @Json(name = "multipassToken") val multipassToken: String
)
