/*
 * Reads and writes ListCellTheme as a JSON object with six keys, delegating each value to a Moshi
 * adapter fetched when this adapter is built. The nested selected and unselected objects recurse
 * through a ListCellTheme adapter, and icon goes through the ListCellIconTheme adapter. fromJson
 * records which keys appeared in a bit mask and passes it to the cached Kotlin default-argument
 * constructor, so missing keys take the class defaults. toJson names all six keys in the same
 * order every time.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ListCellThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListCellTheme>() {
    /**
     * selectName returns indexes 0 to 5 in this order, and they must match the when branches in
     * fromJson.
     */
    private val options: Options = Options.of("selected", "unselected", "label", "borderStyle",
        "backgroundColor", "icon")

    /**
     * Serves both selected and unselected, since both hold a ListCellTheme, so nested cell themes
     * recurse through the adapter Moshi returns for that type.
     */
    private val selectedAdapter: JsonAdapter<ListCellTheme?> = moshi.adapter(ListCellTheme::class.java,
        emptySet(), "selected")

    private val labelAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
        emptySet(), "label")

    private val borderStyleAdapter: JsonAdapter<BorderStyle?> =
        moshi.adapter(BorderStyle::class.java, emptySet(), "borderStyle")

    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val iconAdapter: JsonAdapter<ListCellIconTheme?> =
        moshi.adapter(ListCellIconTheme::class.java, emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<ListCellTheme>? = null

    override fun fromJson(reader: JsonReader): ListCellTheme {
        var selected: ListCellTheme? = null
        var unselected: ListCellTheme? = null
        var label: LabelTheme? = null
        var borderStyle: BorderStyle? = null
        var backgroundColor: String? = null
        var icon: ListCellIconTheme? = null
        // Bit i stays set while key i is absent. After an object with all six keys, mask is -64,
        // so only bits 6 and up remain set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selected = selectedAdapter.fromJson(reader)
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    // Uses the same adapter as selected. Clearing bit 1 (4294967293L.toInt() is
                    // -3) marks unselected as given, whatever value the adapter returned.
                    unselected = selectedAdapter.fromJson(reader)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    label = labelAdapter.fromJson(reader)
                    mask = mask and 4294967291L.toInt()
                }
                3 -> {
                    borderStyle = borderStyleAdapter.fromJson(reader)
                    mask = mask and 4294967287L.toInt()
                }
                4 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    mask = mask and 4294967279L.toInt()
                }
                5 -> {
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 4294967263L.toInt()
                }
                -1 -> {
                    // An unrecognised key is skipped along with its value, so the loop can move on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These parameter types must match the data class constructor exactly, followed by the Int
        // mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<ListCellTheme> = this.constructorRef ?: ListCellTheme::class.java.getDeclaredConstructor(
            ListCellTheme::class.java, ListCellTheme::class.java, LabelTheme::class.java,
            BorderStyle::class.java, String::class.java, ListCellIconTheme::class.java,
            Integer.TYPE, DefaultConstructorMarker::class.java
        ).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(selected, unselected, label, borderStyle,
            backgroundColor, icon, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ListCellTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected")
        selectedAdapter.toJson(writer, value.selected)
        writer.name("unselected")
        selectedAdapter.toJson(writer, value.unselected)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("borderStyle")
        borderStyleAdapter.toJson(writer, value.borderStyle)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListCellTheme)"
    }
}
