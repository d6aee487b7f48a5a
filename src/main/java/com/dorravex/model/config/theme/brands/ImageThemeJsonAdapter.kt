/*
 * Reads and writes ImageTheme with Moshi's streaming API and hands each field's value to a child
 * adapter that is looked up once when this adapter is built. fromJson gathers the three optional
 * fields in locals and builds the object only after the closing brace is consumed. toJson writes
 * the three keys in the same order as the option list.
 */
package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageScaleMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ImageTheme>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentMode", "height", "padding")

    private val scaleTypeAdapter: JsonAdapter<ImageScaleMode?> =
        moshi.adapter(
            ImageScaleMode::class.java,
            emptySet(),
            "scaleType"
        )

    /**
     * javaObjectType requests the adapter for the boxed Float, which matches the nullable Float?
     * property rather than a primitive float.
     */
    private val heightAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "height")

    private val paddingAdapter: JsonAdapter<VennPadding?> =
        moshi.adapter(VennPadding::class.java, emptySet(), "padding")

    override fun fromJson(reader: JsonReader): ImageTheme {
        var scaleType: ImageScaleMode? = null
        var height: Float? = null
        var padding: VennPadding? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options list: "contentMode" is 0 and fills scaleType, "height"
            // is 1 and "padding" is 2. -1 means an unknown key; both its name and its value are
            // skipped so the reader moves on to the next key.
            when (reader.selectName(options)) {
                0 -> scaleType = scaleTypeAdapter.fromJson(reader)
                1 -> height = heightAdapter.fromJson(reader)
                2 -> padding = paddingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageTheme(
            scaleType = scaleType,
            height = height,
            padding = padding
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentMode")
        scaleTypeAdapter.toJson(writer, value.scaleType)
        writer.name("height")
        heightAdapter.toJson(writer, value.height)
        writer.name("padding")
        paddingAdapter.toJson(writer, value.padding)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ImageTheme").append(')')
    }
}
