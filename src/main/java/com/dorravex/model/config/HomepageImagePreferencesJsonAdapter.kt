/*
 * Converts HomepageImagePreferences to and from JSON with the keys altText and index. fromJson
 * rejects an explicit null for either key, skips unknown keys and passes a presence bitmask to the
 * cached Kotlin defaults constructor, so missing keys get their declared defaults. toJson writes
 * both keys.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomepageImagePreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<HomepageImagePreferences>() {

    private val options: JsonReader.Options = JsonReader.Options.of("altText", "index")
    private val altTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),  "altText")
    private val indexAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "index")


    @Volatile
    private var constructorRef: Constructor<HomepageImagePreferences>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomepageImagePreferences)"

    override fun fromJson(reader: JsonReader): HomepageImagePreferences {
        var altText: String? = null
        // When a key is absent its mask bit stays set, so the constructor uses the declared
        // default instead of the null or 0 passed from here.
        var index: Int? = 0
        // Bits still set in mask0 make the constructor use defaults for absent properties.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is refused with the exception from Util.unexpectedNull, because
                    // altText is non-null in the data class.
                    altText = altTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altText", "altText", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    index = indexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                    // E.g. {"index":3} leaves mask0 at -3; bit 0 is still set, so altText becomes
                    // the default empty string.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The primitive int appears twice: once for index, once for the mask that follows it.
        val localConstructor = constructorRef ?: HomepageImagePreferences::class.java
            .getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }
        val result = localConstructor.newInstance(
            altText,
            index,

            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: HomepageImagePreferences?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("altText")
            altTextAdapter.toJson(writer, value.altText)
            name("index")
            indexAdapter.toJson(writer, value.index)

            endObject()
        }
    }
}
