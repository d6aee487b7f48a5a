/*
 * Reads and writes ActiveFiltersStackTheme as a JSON object with horizontalSpacing and
 * activeFilter, the latter handled by the ActiveFilterTheme adapter from the given Moshi. fromJson
 * tracks in a bit mask which keys were present and passes the mask to a reflectively found
 * constructor, which substitutes defaults for the absent keys.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ActiveFiltersStackTheme].
 */
class ActiveFiltersStackThemeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActiveFiltersStackTheme>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "horizontalSpacing",
        "activeFilter"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "horizontalSpacing")

    private val activeFilterThemeAdapter: JsonAdapter<ActiveFilterTheme?> =
        moshi.adapter(ActiveFilterTheme::class.java, emptySet<Annotation>(), "activeFilter")

    @Volatile
    private var constructorRef: Constructor<ActiveFiltersStackTheme>? = null

    override fun fromJson(reader: JsonReader): ActiveFiltersStackTheme? {
        // This 0 is never used when the key is missing, because bit 0 stays set and the
        // constructor then applies the default of 8.
        var horizontalSpacing: Int? = 0
        var activeFilter: ActiveFilterTheme? = null

        // Bit 0 stands for horizontalSpacing and bit 1 for activeFilter; with both keys present
        // the mask ends as 0xfffffffc and no default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, since
                    // the property is a non-null Int.
                    horizontalSpacing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "horizontalSpacing", "horizontalSpacing", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    activeFilter = activeFilterThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor = constructorRef
            ?: ActiveFiltersStackTheme::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType!!,
                ActiveFilterTheme::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            horizontalSpacing, activeFilter,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveFiltersStackTheme?) {
        // A null value throws IllegalArgumentException; writing nullable values needs the nullSafe
        // wrapper named in the message.
        val instance = requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("horizontalSpacing")
        intAdapter.toJson(writer, instance.horizontalSpacing)
        writer.name("activeFilter")
        activeFilterThemeAdapter.toJson(writer, instance.activeFilter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveFiltersStackTheme)"
}
