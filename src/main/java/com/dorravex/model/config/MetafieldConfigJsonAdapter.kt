/*
 * Converts JSON objects to MetafieldConfig and back with Moshi, using one String adapter for both
 * keys. fromJson records in a mask which keys appeared and hands the mask to a cached,
 * reflectively found defaults constructor, so absent keys take the class's empty-string defaults.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MetafieldConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetafieldConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var cachedConstructor: Constructor<MetafieldConfig>? = null

    override fun fromJson(reader: JsonReader): MetafieldConfig {
        reader.beginObject()
        // Bit 1 marks key absent and bit 2 marks value absent; for {"key":"k"} only bit 1 is
        // cleared, giving 0xfffffffe, so value becomes "".
        var mask: Int = -1
        var key: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            afterJson@ when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null for either key throws instead of falling back to the
                    // default.
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter list is the two strings plus the int mask and the marker that the defaults
        // constructor takes, and the marker argument is passed as null.
        val localConstructor: Constructor<MetafieldConfig> = cachedConstructor ?: MetafieldConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
 cachedConstructor = it }
        return localConstructor.newInstance(
            key,
            value,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: MetafieldConfig?) {
        // Writes non-null values only; callers wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("MetafieldConfig")
            append(')')
        }
    }
}
