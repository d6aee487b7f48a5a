/*
 * Serializes TabBarTheme as a JSON object with the keys selectedTabStyle and tabStyle, both
 * decoded by the same TabStyle adapter. fromJson clears a mask bit for each key it finds, and the
 * reflective defaults constructor fills in the rest. toJson writes both keys in order and throws
 * if the value is null.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class TabBarThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabBarTheme>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "selectedTabStyle",
        "tabStyle"
    )

    /**
     * Shared by both properties because they have the same type and no qualifiers.
     */
    private val tabStyleAdapter: JsonAdapter<TabStyle?> = moshi.adapter(
        TabStyle::class.java,
        emptySet(),
        "selectedTabStyle"
    )

    /**
     * Found on the first decode and kept for later ones; concurrent first calls can each look it
     * up and get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TabBarTheme>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TabBarTheme {
        // If the JSON has only tabStyle, bit 1 is cleared, so mask ends at -3 and selectedTabStyle
        // keeps its default.
        var mask = -1
        var selectedTabStyle: TabStyle? = null
        var tabStyle: TabStyle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selectedTabStyle = tabStyleAdapter.fromJson(reader); mask =
                        mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    tabStyle = tabStyleAdapter.fromJson(reader); mask =
                        mask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // An unknown name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Synthetic defaults constructor: a cleared mask bit marks a property read from JSON
        return (constructorRef ?: TabBarTheme::class.java.getDeclaredConstructor(
            TabStyle::class.java,
            TabStyle::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(
            selectedTabStyle, tabStyle, mask, null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TabBarTheme?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("selectedTabStyle"); tabStyleAdapter.toJson(writer, value.selectedTabStyle)
        writer.name("tabStyle"); tabStyleAdapter.toJson(writer, value.tabStyle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabBarTheme)"
}
