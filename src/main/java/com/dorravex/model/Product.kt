package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.dorravex.model.config.MetafieldConfig
import com.dorravex.model.config.ProductVariationConfig
import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "vendor")
    val vendor: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "htmlDescription")
    val htmlDescription: String = "",

    @Json(name = "markdownDescription")
    val markdownDescription: String = "",

    @Json(name = "images")
    val images: List<ImageConfig> = emptyList(),

    @Json(name = "options")
    val options: List<OptionConfig> = emptyList(),

    @Json(name = "variations")
    val variations: List<ProductVariationConfig> = emptyList(),

    @Json(name = "productUrl")
    val productUrl: String = "",

    @Json(name = "metafields")
    val metafields: List<MetafieldConfig>? = null,

    @Json(name = "shopifyCursor")
    val shopifyCursor: String = "",

    @Json(name = "tags")
    val tags: String = "",
) {
    fun getAuctionEndTime(): Instant? {
        val seconds = metafields?.find { it.key == "auction_end_time" }?.value?.toLong()
        return seconds?.let { Instant.ofEpochSecond(it) }
    }

    fun getHighestBid(): String? = metafields?.find { it.key == "highest_bid" }?.value

    fun getTagList(): List<String> = tags.split(", ")
}
