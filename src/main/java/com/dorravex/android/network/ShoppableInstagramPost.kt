/*
 * Post data with a list of ShoppableInstagramPostLink entries and nullable text fields; links
 * defaults to an empty list and every string field defaults to an empty string.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppableInstagramPost(
    @JvmField
    @Json(name = "links") val links: List<ShoppableInstagramPostLink> = listOf(),
    @JvmField
    @Json(name = "imageUrl") val imageUrl: String? = "",
    @JvmField
    @Json(name = "instagramUsername") val instagramUsername: String? = "",
    @JvmField
    @Json(name = "postedAt") val postedAt: String? = "",
    @JvmField
    @Json(name = "title") val title: String? = "",
    @JvmField
    @Json(name = "instagramLink") val instagramLink: String? = "",
)
