/*
 * Reads and writes ColorConfig as a one-key JSON object whose hex key maps to the color property.
 * fromJson skips unknown keys and insists on a non-null hex string. It throws Moshi's
 * unexpectedNull error for an explicit null and its missingProperty error when the key is absent.
 * toJson writes that single key back.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColorConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ColorConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): ColorConfig {
        var localColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated hex key keeps its last value.
                0 -> localColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "hex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both failures name the property color and the JSON key hex.
        return ColorConfig(
                localColor ?: throw Util.missingProperty("color", "hex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ColorConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("hex")
            stringAdapter.toJson(writer, value.color)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ColorConfig)"
    }
}
