/*
 * Reads and writes a StartScreenThemeImage as a JSON object with the optional keys "url" and
 * "link". Absent keys are filled from the constructor defaults through a presence mask and a
 * cached reflective constructor.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [StartScreenThemeImage]; fields missing from the JSON take the constructor defaults. */
class StartScreenThemeImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartScreenThemeImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "link")
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    private val linkAdapter: JsonAdapter<LinkConfig?> = moshi.adapter(LinkConfig::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<StartScreenThemeImage>? = null

    override fun fromJson(reader: JsonReader): StartScreenThemeImage? {
        reader.beginObject()
        // A cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        var url: String? = null
        var link: LinkConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here: an explicit JSON null is stored as null and still counts
                    // as present, which gives the same result as the default of null.
                    url = urlAdapter.fromJson(reader)
                    // Bit 0 is url and bit 1 is link; if only "url" appears the mask is -2, so
                    // link takes its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    link = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped, so extra fields in the JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup needs the Kotlin default-arguments constructor, which takes the two fields,
        // the int mask and a marker; it is found once and cached in constructorRef.
        val localConstructor: Constructor<StartScreenThemeImage> = constructorRef
            ?: StartScreenThemeImage::class.java.getDeclaredConstructor(
                String::class.java,
                LinkConfig::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(url, link, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StartScreenThemeImage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartScreenThemeImage)"
}
