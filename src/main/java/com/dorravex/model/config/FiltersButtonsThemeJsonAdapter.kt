/*
 * Reads and writes a FiltersButtonsTheme as a JSON object with the keys "apply" and "reset", both
 * parsed by one LabelTheme adapter. fromJson gathers values into locals and records which keys
 * appeared in a bitmask. It then builds the object through the Kotlin default-arguments
 * constructor, which it finds by reflection and caches in a field. toJson writes both keys in a
 * fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor

class FiltersButtonsThemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersButtonsTheme>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson
     * match: 0 is apply, 1 is reset.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apply", "reset")

    private val applyAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java, emptySet(), "apply")

    /**
     * Filled on the first fromJson call and reused afterwards; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorCache: Constructor<FiltersButtonsTheme>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FiltersButtonsTheme)"

    override fun fromJson(reader: JsonReader): FiltersButtonsTheme {
        var apply: LabelTheme? = null
        var reset: LabelTheme? = null
        // Bits still set in mask0 make the constructor use defaults for absent properties.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apply = applyAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    // Clearing bit 1 marks reset as present; e.g. JSON with only reset leaves
                    // mask0 at -3, so bit 0 stays set and apply takes its default.
                    reset = applyAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        val localConstructor: Constructor<FiltersButtonsTheme> =
            constructorCache
                ?: FiltersButtonsTheme::class.java
                    .getDeclaredConstructor(
                        LabelTheme::class.java,
                        LabelTheme::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }

        return localConstructor.newInstance(
            apply,
            reset,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersButtonsTheme?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apply")
        applyAdapter.toJson(writer, value.apply)
        writer.name("reset")
        applyAdapter.toJson(writer, value.reset)
        writer.endObject()
    }
}
