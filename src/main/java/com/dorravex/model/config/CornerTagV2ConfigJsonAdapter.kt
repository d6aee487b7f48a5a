/*
 * Reads and writes CornerTagV2Config as a JSON object with optional tag and imageUrl keys, both
 * handled by one nullable String adapter. fromJson records in a mask which keys appeared and
 * passes it to the class's synthetic defaults constructor, so absent keys take their declared
 * default. That constructor is looked up by reflection once and cached in constructorRef. toJson
 * writes both keys in order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CornerTagV2ConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CornerTagV2Config>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tag", "imageUrl")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<CornerTagV2Config>? = null

    override fun fromJson(reader: JsonReader): CornerTagV2Config {
        var localTag: String? = null
        var localImageUrl: String? = null
        // Bit 0 stands for tag and bit 1 for imageUrl, and -1 means both use their defaults.
        // Example: an object with only imageUrl ends with mask0 = 0xfffffffd, so tag keeps its
        // default null while imageUrl takes the value read.
        var mask0 = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localTag = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    localImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the mask and a marker after the properties
        val localConstructor: Constructor<CornerTagV2Config> = this.constructorRef ?: CornerTagV2Config::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Arguments are tag, imageUrl, the mask and null for the marker, in the parameter order
        // given to getDeclaredConstructor.
        return localConstructor.newInstance(
                localTag,
                localImageUrl,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CornerTagV2Config?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("tag")
            stringAdapter.toJson(writer, value.tag)
            writer.name("imageUrl")
            stringAdapter.toJson(writer, value.imageUrl)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CornerTagV2Config)"
    }
}
