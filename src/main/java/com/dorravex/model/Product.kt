/*
 * Holds a catalogue product read from JSON. Only id has no default; other keys fall back to empty
 * strings, empty lists or null. Helper methods derive auction data from metafields and split the
 * tags string into a list.
 */
package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.dorravex.model.config.MetafieldConfig
import com.dorravex.model.config.ProductVariationConfig
import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @JvmField
    @Json(name = "id")
    val id: String,

    @JvmField
    @Json(name = "name")
    val name: String = "",

    @JvmField
    @Json(name = "vendor")
    val vendor: String = "",

    @JvmField
    @Json(name = "description")
    val description: String = "",

    @JvmField
    @Json(name = "htmlDescription")
    val htmlDescription: String = "",

    @JvmField
    @Json(name = "markdownDescription")
    val markdownDescription: String = "",

    @JvmField
    @Json(name = "images")
    val images: List<ImageConfig> = emptyList(),

    @JvmField
    @Json(name = "options")
    val options: List<OptionConfig> = emptyList(),

    @JvmField
    @Json(name = "variations")
    val variations: List<ProductVariationConfig> = emptyList(),

    @JvmField
    @Json(name = "productUrl")
    val productUrl: String = "",

    @JvmField
    @Json(name = "metafields")
    val metafields: List<MetafieldConfig>? = null,

    @JvmField
    @Json(name = "shopifyCursor")
    val shopifyCursor: String = "",

    @JvmField
    @Json(name = "tags")
    val tags: String = "",
) {
    /**
     * Uses the first metafield whose key is auction_end_time and reads its value as whole seconds
     * since the Unix epoch, e.g. "90" gives 90 seconds after it. Null metafields or no match give
     * null; a non-numeric value throws NumberFormatException.
     */
    fun getAuctionEndTime(): Instant? {
        val seconds = metafields?.find { it.key == "auction_end_time" }?.value?.toLong()
        return seconds?.let { Instant.ofEpochSecond(it) }
    }

    fun getHighestBid(): String? = metafields?.find { it.key == "highest_bid" }?.value

    /**
     * Splits on exactly a comma plus a space, so "a, b" gives [a, b] but "a,b" gives one tag; the
     * empty check avoids returning a single empty tag.
     */
    fun getTagList(): List<String> = if (tags.isEmpty()) emptyList() else tags.split(", ")

    // The getter that Java callers use besides the field.
    fun getId(): String = id

    // The property form Kotlin callers read; its JVM getter is renamed so that getTagList() above
    // keeps its name for Java callers.
    @get:JvmName("tagListProperty")
    val tagList: List<String> get() = getTagList()
}
