/*
 * Moshi model holding one required integer under JSON key count.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBidCount(
    @JvmField
    @Json(name="count")
    val count: Int)
