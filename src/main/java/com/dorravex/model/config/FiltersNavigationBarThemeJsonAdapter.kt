/*
 * Converts FiltersNavigationBarTheme to and from a JSON object with the keys title, cancelButton
 * and backgroundColor. fromJson reads keys in any order, ignores unknown ones and tracks which
 * keys were seen in a bitmask. It hands the values and the mask to the Kotlin default-arguments
 * constructor, which it looks up by reflection once and caches. toJson writes the three keys in
 * declaration order and passes nulls through to the property adapters.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor

class FiltersNavigationBarThemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersNavigationBarTheme>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "cancelButton", "backgroundColor")

    /**
     * Shared by title and cancelButton, since both are LabelTheme values.
     */
    private val titleAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java, emptySet(), "title")

    private val backgroundColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    @Volatile
    private var constructorCache: Constructor<FiltersNavigationBarTheme>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FiltersNavigationBarTheme)"

    override fun fromJson(reader: JsonReader): FiltersNavigationBarTheme {
        var title: LabelTheme? = null
        var cancelButton: LabelTheme? = null
        var backgroundColor: String? = null
        // Bits still set in mask0 make the constructor use defaults for absent properties.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    cancelButton = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    // -5 clears bit 2 (value 4); with title and backgroundColor present mask0 ends
                    // at -6, leaving bit 1 set so cancelButton falls back to null.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // The parameter list mirrors the synthetic constructor Kotlin emits for defaults: the
        // three properties, an int mask, then the marker, for which null is passed below.
        val localConstructor: Constructor<FiltersNavigationBarTheme> =
            constructorCache
                ?: FiltersNavigationBarTheme::class.java
                    .getDeclaredConstructor(
                        LabelTheme::class.java,
                        LabelTheme::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }

        return localConstructor.newInstance(
            title,
            cancelButton,
            backgroundColor,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersNavigationBarTheme?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("cancelButton")
        titleAdapter.toJson(writer, value.cancelButton)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }
}
