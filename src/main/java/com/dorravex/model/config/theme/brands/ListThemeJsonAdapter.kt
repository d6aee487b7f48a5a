/*
 * Converts ListTheme to and from a JSON object with the keys sectionHeader, cell and separator,
 * and hands each value to the Moshi adapter for its type. fromJson notes which keys it saw in a
 * bit mask. It then builds the result through the constructor that gives every unseen property its
 * declared default. toJson writes all three keys, always in the same order.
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
class ListThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ListTheme>() {
    /**
     * The positions of these keys are the indexes that selectName returns, so they must match the
     * when branches in fromJson and the mask bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionHeader", "cell", "separator")

    private val sectionHeaderAdapter: JsonAdapter<ListSectionHeaderTheme> = moshi.adapter(ListSectionHeaderTheme::class.java, emptySet(), "sectionHeader")
    private val cellAdapter: JsonAdapter<ListCellTheme> = moshi.adapter(ListCellTheme::class.java, emptySet(), "cell")
    private val separatorAdapter: JsonAdapter<ListSeparatorTheme> = moshi.adapter(ListSeparatorTheme::class.java, emptySet(), "separator")

    /**
     * Looked up by reflection on the first fromJson and then reused; two threads that race may
     * both do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<ListTheme>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListTheme {
        reader.beginObject()
        // Starts with every bit set, so every property takes its default. For example, JSON
        // holding only cell clears bit 1 and leaves mask at -3, so sectionHeader and separator
        // keep their defaults.
        var mask = -1
        var sectionHeader: ListSectionHeaderTheme? = null
        var cell: ListCellTheme? = null
        var separator: ListSeparatorTheme? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sectionHeader = sectionHeaderAdapter.fromJson(reader).also { mask = mask and 0xFFFFFFFE.toInt() }
                1 -> cell = cellAdapter.fromJson(reader).also { mask = mask and 0xFFFFFFFD.toInt() }
                2 -> separator = separatorAdapter.fromJson(reader).also { mask = mask and 0xFFFFFFFB.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Synthetic defaults constructor: a cleared mask bit marks a property read from JSON
        return (constructorRef ?: ListTheme::class.java.getDeclaredConstructor(
            ListSectionHeaderTheme::class.java,
            ListCellTheme::class.java,
            ListSeparatorTheme::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(sectionHeader, cell, separator, mask, null)
    }

    override fun toString() = "GeneratedJsonAdapter(ListTheme)"
    override fun toJson(writer: JsonWriter, value: ListTheme?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("sectionHeader"); sectionHeaderAdapter.toJson(writer, value.sectionHeader); writer.name("cell"); cellAdapter.toJson(writer, value.cell); writer.name("separator"); separatorAdapter.toJson(writer, value.separator); writer.endObject()
    }
}
