/*
 * Reads and writes NavigationBarTheme as a JSON object with the keys title, backgroundColor and
 * border, and passes each value to a Moshi adapter for that type. fromJson clears one mask bit for
 * each key it finds, then calls the defaults constructor so that keys it did not find keep their
 * declared defaults. toJson rejects a null value and writes all three keys in a fixed order, even
 * when they hold default values.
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
class NavigationBarThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationBarTheme>() {

    /**
     * Each key's index here is the branch number in fromJson and the mask bit that branch clears,
     * so reordering one means reordering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "backgroundColor", "border"
    )

    private val titleAdapter: JsonAdapter<LabelTheme> =
        moshi.adapter(LabelTheme::class.java, emptySet(), "title")

    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val borderAdapter: JsonAdapter<BorderStyle?> =
        moshi.adapter(BorderStyle::class.java, emptySet(), "border")

    @Volatile
    private var constructorRef: Constructor<NavigationBarTheme>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NavigationBarTheme {
        // Reading title and border gives -1 and 0xFFFFFFFE, which is -2, and then and 0xFFFFFFFB,
        // which is -6; only bit 1 stays set, so only backgroundColor takes its default.
        var mask = -1
        var title: LabelTheme? = null
        var backgroundColor: String? = null
        var border: BorderStyle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A JSON null still clears the bit, so null is passed instead of the default;
                    // for these properties both are null.
                    backgroundColor = backgroundColorAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    border = borderAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // selectName leaves a name it does not match unread, so the name has to be
                    // skipped before its value; unknown keys are ignored and never rejected.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Synthetic defaults constructor: a cleared mask bit marks a property read from JSON
        return (constructorRef ?: NavigationBarTheme::class.java.getDeclaredConstructor(
            LabelTheme::class.java,
            String::class.java,
            BorderStyle::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(
            title, backgroundColor, border, mask, null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NavigationBarTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title"); titleAdapter.toJson(writer, value.title)
        writer.name("backgroundColor"); backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.name("border"); borderAdapter.toJson(writer, value.border)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NavigationBarTheme)"
}
