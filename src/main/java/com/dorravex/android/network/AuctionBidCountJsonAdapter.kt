/*
 * Moshi adapter that maps AuctionBidCount to and from a JSON object with one key. fromJson holds
 * the count in a nullable local while it scans the keys. It builds the object only after
 * endObject, so a missing key is reported once the whole object has been read. toJson writes the
 * same key back.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * AUTOMATICALLY GENERATED. DO NOT MODIFY.
 */
internal class AuctionBidCountJsonAdapter (moshi: Moshi
) : JsonAdapter<AuctionBidCount>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count")
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
          emptySet(), "count")

    override fun fromJson(reader: JsonReader): AuctionBidCount {
        reader.beginObject()
        var countProperty: Int? = null
        while (reader.hasNext()) {
            // Index 0 is count. An unknown name gives -1 and is not consumed, so both the name and
            // its value must be skipped.
            when (reader.selectName(options)) {
                // A repeated count key overwrites the earlier value.
                0 -> countProperty = countAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuctionBidCount(
            count = countProperty ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuctionBidCount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 characters for the prefix, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("AuctionBidCount").append(')')
        }
}
