/*
 * Converts LabelTheme to and from JSON with Moshi's streaming reader and writer. The child
 * adapters for each field type are looked up once, when this adapter is built. fromJson fills six
 * locals from matching keys, ignores unknown ones and then builds the object. toJson writes all
 * six keys in option order, and keys missing from the input leave their field null.
 */
package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageAlignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LabelThemeJsonAdapter(moshi: Moshi) : JsonAdapter<LabelTheme>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "textAlignment",
        "textStyle",
        "padding",
        "borderStyle",
        "backgroundColor",
        "icon"
    )

    private val textAlignmentAdapter: JsonAdapter<ImageAlignment?> = moshi.adapter(
        ImageAlignment::class.java, emptySet(), "textAlignment"
    )

    private val textStyleAdapter: JsonAdapter<TextStyle?> = moshi.adapter(TextStyle::class.java, emptySet(), "textStyle")

    private val paddingAdapter: JsonAdapter<VennPadding?> = moshi.adapter(
        VennPadding::class.java, emptySet(), "padding"
    )

    private val borderStyleAdapter: JsonAdapter<BorderStyle?> = moshi.adapter(
        BorderStyle::class.java, emptySet(), "borderStyle"
    )

    /**
     * One String adapter serves both the backgroundColor and the icon key, because both are
     * nullable strings. The name argument here is not the JSON key it reads.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "backgroundColor"
    )

    override fun fromJson(reader: JsonReader): LabelTheme {
        var textAlignment: ImageAlignment? = null
        var textStyle: TextStyle? = null
        var padding: VennPadding? = null
        var borderStyle: BorderStyle? = null
        var backgroundColor: String ? = null
        var icon: String ? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The case numbers are positions in options, so the list order and these branches must
            // stay in step: "borderStyle" is index 3 and "icon" is index 5. If a key appears
            // twice, its last value is kept.
            when (reader.selectName(options)) {
                0 -> textAlignment = textAlignmentAdapter.fromJson(reader)
                1 -> textStyle = textStyleAdapter.fromJson(reader)
                2 -> padding = paddingAdapter.fromJson(reader)
                3 -> borderStyle = borderStyleAdapter.fromJson(reader)
                4 -> backgroundColor = stringAdapter.fromJson(reader)
                5 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so they must follow LabelTheme's constructor order.
        // Reordering either side would silently swap fields of the same type, such as
        // backgroundColor and icon.
        return LabelTheme(textAlignment, textStyle, padding, borderStyle, backgroundColor, icon)
    }

    override fun toJson(writer: JsonWriter, value: LabelTheme?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("textAlignment")
        textAlignmentAdapter.toJson(writer, value.textAlignment)
        writer.name("textStyle")
        textStyleAdapter.toJson(writer, value.textStyle)
        writer.name("padding")
        paddingAdapter.toJson(writer, value.padding)
        writer.name("borderStyle")
        borderStyleAdapter.toJson(writer, value.borderStyle)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LabelTheme)"
}
