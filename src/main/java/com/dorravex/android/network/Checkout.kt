/*
 * Moshi model with a required string id and webUrl, plus an optional completedAt string that
 * defaults to null.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Checkout(
    @JvmField
    @Json(name = "id")
    val id: String,
    @JvmField
    @Json(name = "webUrl")
    val webUrl: String,
    @JvmField
    @Json(name = "completedAt")
    val completedAt: String? = null
)
