/*
 * Reads and writes AuctionBidWithProduct as a JSON object with the keys auctionBid, product and
 * isHighestBid. fromJson collects the fields while streaming and tracks in a bit mask which ones
 * should fall back to Kotlin defaults. It then builds the object through the default-arguments
 * constructor, which it finds by reflection and caches. toJson writes all three keys in a fixed
 * order.
 */
package com.dorravex.android.ui.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.AuctionBid
import com.dorravex.model.Product
import java.lang.reflect.Constructor

@Suppress("UNNECESSARY_SAFE_CALL", "DEPRECATION")
internal class AuctionBidWithProductJsonAdapter(moshi: Moshi) : JsonAdapter<AuctionBidWithProduct>() {
    private val options = JsonReader.Options.of("auctionBid", "product", "isHighestBid")
    private val nullableAuctionBidAdapter: JsonAdapter<AuctionBid> = moshi.adapter(AuctionBid::class.java, emptySet(), "auctionBid")
    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java, emptySet(), "product")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isHighestBid")

    @Volatile
    private var constructorRef: Constructor<AuctionBidWithProduct>? = null

    override fun fromJson(reader: JsonReader): AuctionBidWithProduct {
        reader.beginObject()
        // A set bit means use the default, and only bit 2 (value 4, the third parameter
        // isHighestBid) has one. Example: with no isHighestBid key the mask stays -1 and the
        // object gets false. With "isHighestBid": true the mask becomes -1 and ~4 = -5, so true is
        // kept.
        var mask0 = -1
        var auctionBid: AuctionBid? = null
        var product: Product? = null
        var isHighestBid: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for auctionBid fails here. A missing auctionBid key fails
                // later, when the object is constructed.
                0 -> auctionBid = nullableAuctionBidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auctionBid", "auctionBid", reader)
                // product accepts both an explicit null and an absent key, and each gives null.
                1 -> product = nullableProductAdapter.fromJson(reader)
                2 -> {
                    isHighestBid = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isHighestBid", "isHighestBid",
                                    reader)
                    // Clear the default-value bit so the constructor keeps the parsed value
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // The cache is volatile. Two threads may both look up the constructor, but that only
        // repeats work.
        val localConstructor: Constructor<AuctionBidWithProduct> = this.constructorRef
                ?: AuctionBidWithProduct::class.java.getDeclaredConstructor(AuctionBid::class.java,
                        Product::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            auctionBid ?: throw Util.missingProperty("auctionBid", "auctionBid",
                    reader),
            product,
            isHighestBid,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AuctionBidWithProduct?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auctionBid")
        nullableAuctionBidAdapter.toJson(writer, value.auctionBid)
        writer.name("product")
        nullableProductAdapter.toJson(writer, value.product)
        writer.name("isHighestBid")
        booleanAdapter.toJson(writer, value.isHighestBid)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AuctionBidWithProduct").append(')')
    }
}
