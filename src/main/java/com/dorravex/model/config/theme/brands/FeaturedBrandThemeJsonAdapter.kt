/*
 * Converts FeaturedBrandTheme to and from JSON with Moshi's streaming reader and writer. The two
 * child adapters are looked up once from the Moshi instance when this adapter is built, then
 * reused for every read and write. Reading walks the object key by key, matches names against a
 * fixed option list and discards anything else. Writing emits both keys in a fixed order.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeaturedBrandThemeJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedBrandTheme>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("label", "image")

    private val labelThemeAdapter: JsonAdapter<LabelTheme?> =
        moshi.adapter(LabelTheme::class.java, emptySet(), "labelTheme")

    private val imageThemeAdapter: JsonAdapter<ImageTheme?> =
        moshi.adapter(ImageTheme::class.java, emptySet(), "imageTheme")

    override fun fromJson(reader: JsonReader): FeaturedBrandTheme {
        var labelTheme: LabelTheme? = null
        var imageTheme: ImageTheme? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so "label" gives 0 and "image"
            // gives 1, and that order must match these branches. A repeated key overwrites the
            // earlier value, and a key missing from the input leaves its field null.
            when (reader.selectName(options)) {
                0 -> labelTheme = labelThemeAdapter.fromJson(reader)
                1 -> imageTheme = imageThemeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeaturedBrandTheme(
            labelTheme = labelTheme,
            imageTheme = imageTheme
        )
    }

    override fun toJson(writer: JsonWriter, value: FeaturedBrandTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelThemeAdapter.toJson(writer, value.labelTheme)
        writer.name("image")
        imageThemeAdapter.toJson(writer, value.imageTheme)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeaturedBrandTheme").append(')')
    }
}
