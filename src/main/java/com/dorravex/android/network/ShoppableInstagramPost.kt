package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take the defaults, an empty list and empty strings. An explicit null is kept for the
 * strings but rejected for links.
 */
@JsonClass(generateAdapter = true)
data class ShoppableInstagramPost(
    @Json(name = "links") val links: List<ShoppableInstagramPostLink> = listOf(),
    @Json(name = "imageUrl") val imageUrl: String? = "",
    @Json(name = "instagramUsername") val instagramUsername: String? = "",
    @Json(name = "postedAt") val postedAt: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "instagramLink") val instagramLink: String? = "",
)
