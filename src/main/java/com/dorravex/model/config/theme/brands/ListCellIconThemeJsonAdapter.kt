/*
 * Converts ListCellIconTheme to and from a JSON object with five keys, passing each value to a
 * Moshi adapter fetched once when this adapter is built. Reading gathers values into locals plus a
 * bit mask, then builds the object through the Kotlin default-argument constructor, which is found
 * by reflection and cached. Writing names every key in a fixed order.
 */
package com.dorravex.model.config.theme.brands

import app.product.config.image.ImageAlignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ListCellIconThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListCellIconTheme>() {
    /**
     * This order sets the indexes selectName returns in fromJson, from backgroundColor at 0 to
     * color at 4, so this list and the when branches must change together.
     */
    private val options: Options = Options.of("backgroundColor", "borderStyle", "name",
        "alignment", "color")

    /**
     * Shared by backgroundColor, name and color.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundColor")

    private val borderStyleAdapter: JsonAdapter<BorderStyle?> =
        moshi.adapter(BorderStyle::class.java, emptySet(), "border")

    private val alignmentAdapter: JsonAdapter<ImageAlignment?> =
        moshi.adapter(ImageAlignment::class.java, emptySet(), "alignment")

    @Volatile
    private var constructorRef: Constructor<ListCellIconTheme>? = null

    override fun fromJson(reader: JsonReader): ListCellIconTheme {
        var backgroundColor: String? = null
        var borderStyle: BorderStyle? = null
        var name: String? = null
        var alignment: ImageAlignment? = null
        var color: String? = null
        // All bits set means every parameter takes its default, and each key read clears its own
        // bit. For example, 4294967294L.toInt() is -2, which clears only bit 0 for
        // backgroundColor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    borderStyle = borderStyleAdapter.fromJson(reader)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4294967291L.toInt()
                }
                3 -> {
                    alignment = alignmentAdapter.fromJson(reader)
                    mask = mask and 4294967287L.toInt()
                }
                4 -> {
                    color = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, so extra
                    // input fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the five values, then the Int mask, then a
        // DefaultConstructorMarker that is passed as null.
        val localConstructor: Constructor<ListCellIconTheme> = this.constructorRef
            ?: ListCellIconTheme::class.java.getDeclaredConstructor(
            String::class.java, BorderStyle::class.java,
            String::class.java, ImageAlignment::class.java, String::class.java, Integer.TYPE,
            DefaultConstructorMarker::class.java
        ).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(backgroundColor, borderStyle,
            name, alignment, color, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ListCellIconTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("borderStyle")
        // The property read here is border, and it is written under the borderStyle key that
        // fromJson reads.
        borderStyleAdapter.toJson(writer, value.border)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("alignment")
        alignmentAdapter.toJson(writer, value.alignment)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListCellIconTheme)"
    }
}
