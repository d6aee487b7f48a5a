/*
 * Maps a JSON object with an optional "images" array onto StartScreenTheme and back. No reflection
 * is used, since the single field has no default and the object can be built directly.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Moshi adapter for [StartScreenTheme]. */
class StartScreenThemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartScreenTheme>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")
    private val imagesAdapter: JsonAdapter<List<StartScreenThemeImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StartScreenThemeImage::class.java),
            emptySet(),
            "images",
        )

    /**
     * Returns a non-null theme for any object, even an empty one, in which case images is null.
     */
    override fun fromJson(reader: JsonReader): StartScreenTheme {
        reader.beginObject()
        var images: List<StartScreenThemeImage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit JSON null both leave images null; if the key
                // repeats, the last array wins.
                0 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartScreenTheme(images = images)
    }

    /**
     * A null theme throws rather than writing JSON null; callers who want null written wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StartScreenTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartScreenTheme)"
}
