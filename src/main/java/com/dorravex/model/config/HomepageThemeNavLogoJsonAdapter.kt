/*
 * Reads and writes HomepageThemeNavLogo JSON with Moshi. Because url is required and has no
 * default, reading keeps no bitmask and calls the plain constructor. It fails instead when url is
 * missing or null.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomepageThemeNavLogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageThemeNavLogo>() {

    private val options = JsonReader.Options.of("url")

    /**
     * This adapter still returns null for a JSON null, which the read branch below turns into an
     * error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): HomepageThemeNavLogo {
        var url: String? = null

        reader.beginObject()
        eachProperty@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for url throws unexpectedNull, and a repeated url key keeps
                    // the last value.
                    url = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader))
                }
                else -> {}
            }
        }
        reader.endObject()

        // If url never appeared, missingProperty throws, so no logo is ever built without a url.
        return HomepageThemeNavLogo(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomepageThemeNavLogo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("HomepageThemeNavLogo")
            append(')')
        }
    }
}
