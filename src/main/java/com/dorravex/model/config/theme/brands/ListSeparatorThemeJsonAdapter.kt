/*
 * Converts ListSeparatorTheme to and from JSON with the keys color, padding and width, delegating
 * each one to its own Moshi adapter. fromJson fills locals and a presence mask, then calls the
 * cached synthetic constructor so absent keys get their defaults. toJson names all three keys
 * every time.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ListSeparatorThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListSeparatorTheme>() {
    private val options: Options = Options.of("color", "padding", "width")

    private val colorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    private val paddingAdapter: JsonAdapter<VennPadding?> =
        moshi.adapter(VennPadding::class.java, emptySet(), "padding")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which can read JSON null into a
     * null width.
     */
    private val widthAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<ListSeparatorTheme>? = null

    override fun fromJson(reader: JsonReader): ListSeparatorTheme {
        var color: String? = null
        var padding: VennPadding? = null
        var width: Int? = null
        // For example, input with only width clears bit 2 (4294967291L.toInt() is -5), so mask is
        // -5 and color and padding keep their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = colorAdapter.fromJson(reader)
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    padding = paddingAdapter.fromJson(reader)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    width = widthAdapter.fromJson(reader)
                    mask = mask and 4294967291L.toInt()
                }
                -1 -> {
                    // Unlisted keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Integer::class.java is the boxed width parameter, while Integer.TYPE is the primitive
        // int mask. Swapping them would not match the constructor.
        val localConstructor: Constructor<ListSeparatorTheme> =
            this.constructorRef ?: ListSeparatorTheme::class.java.getDeclaredConstructor(
            String::class.java, VennPadding::class.java, Integer::class.java, Integer.TYPE,
            DefaultConstructorMarker::class.java
        ).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(color, padding, width, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ListSeparatorTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.name("padding")
        paddingAdapter.toJson(writer, value.padding)
        writer.name("width")
        widthAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListSeparatorTheme)"
    }
}
