/*
 * Maps the homepage theme JSON object to HomepageTheme and back, handing the navigationBar value
 * to the HomepageNavBarTheme adapter obtained from Moshi. Reading marks in a bitmask whether
 * navigationBar appeared. It then builds the object through the Kotlin defaults constructor, which
 * is cached after the first reflective lookup.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomepageThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageTheme>() {

    private val options = JsonReader.Options.of("navigationBar")

    /**
     * The adapter for the nested type comes from Moshi, so reading and writing recurse into the
     * navigation bar object.
     */
    private val nullableHomepageNavBarThemeAdapter = moshi.adapter<HomepageNavBarTheme>(HomepageNavBarTheme::class.java, emptySet(), "navigationBar")

    @Volatile private var constructorRef: Constructor<HomepageTheme>? = null

    override fun fromJson(reader: JsonReader): HomepageTheme {
        // Only bit 0 is used. It stays set when navigationBar is absent, so the default null is
        // used, and it is cleared whenever the key appears, even when the value is a JSON null.
        var bitmask = -1
        var localVal0: HomepageNavBarTheme? = null

        reader.beginObject()
        eachProperty@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than navigationBar are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localVal0 = nullableHomepageNavBarThemeAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()

        var ctor = constructorRef

        if (ctor == null) {
            // Looks up the constructor that takes the property, an int mask and the marker; the
            // marker argument is passed as null.
            ctor = HomepageTheme::class.java.getDeclaredConstructor(
                HomepageNavBarTheme::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }

        return ctor.newInstance(
            localVal0,
            bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: HomepageTheme?) {
        // A null theme is refused; use nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("navigationBar")
        nullableHomepageNavBarThemeAdapter.toJson(writer, value.navigationBar)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("HomepageTheme")
            append(')')
        }
    }
}
