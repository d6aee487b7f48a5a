/*
 * Reads and writes a BusinessTypeConfig as a JSON object with two string members, "businessType"
 * and "key". fromJson accepts the members in any order, skips unknown ones, and records in an int
 * mask which members were present. The values and the mask then go to the class's
 * default-arguments constructor, which is looked up by reflection once and cached. toJson writes
 * both members every time.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessTypeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessTypeConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("businessType", "key")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "businessType")
    @Volatile
    private var constructorRef: Constructor<BusinessTypeConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BusinessTypeConfig)"

    override fun fromJson(reader: JsonReader): BusinessTypeConfig {
        var businessType: String? = null
        var key: String? = null
        // A set bit makes the constructor use that parameter's default, so starting at -1 defaults
        // everything. JSON holding only "key" clears bit 1 and ends at -3, so businessType still
        // takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    businessType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessType", "businessType", reader)
                    mask = mask and 4294967294L.toInt()
                }

                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 4294967293L.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Cached after the first read; concurrent first reads may each look it up, and each stores
        // the same constructor. The trailing null below fills the marker parameter.
        val localConstructor: Constructor<BusinessTypeConfig> = constructorRef
            ?: BusinessTypeConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            businessType,
            key,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BusinessTypeConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessType")
        stringAdapter.toJson(writer, value.businessType)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
