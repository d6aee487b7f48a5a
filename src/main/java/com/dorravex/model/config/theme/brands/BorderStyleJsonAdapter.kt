/*
 * Maps BorderStyle to a JSON object of seven optional keys: six nullable Ints share one boxed
 * Integer adapter, and the color String has its own. fromJson reads keys in any order and skips
 * unknown ones. Each recognised key clears its bit in mask0, and the cached synthetic defaults
 * constructor then fills every still-set slot with its declared default. toJson writes all seven
 * keys in declaration order.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BorderStyleJsonAdapter(moshi: Moshi) : JsonAdapter<BorderStyle>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cornerRadius",
        "color",
        "width",
        "top",
        "left",
        "right",
        "bottom",
    )

    /**
     * The boxed Integer type lets a JSON null decode to null; this one instance serves all six Int
     * fields.
     */
    private val integerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "cornerRadius"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "color"
    )

    // Cached synthetic defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<BorderStyle>? = null

    override fun fromJson(reader: JsonReader): BorderStyle {
        var cornerRadius: Int? = null
        var color: String? = null
        var width: Int? = null
        var top: Int? = null
        var left: Int? = null
        var right: Int? = null
        var bottom: Int? = null

        // For example, {"color":"x","width":2} clears bits 1 and 2, leaving -1 & -3 & -5 = -7
        // (0xFFFFFFF9). So cornerRadius, top, left, right and bottom take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cornerRadius = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    color = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    width = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> {
                    top = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287L.toInt()
                }
                4 -> {
                    left = integerAdapter.fromJson(reader)
                    // 4294967279 is 0xFFFFFFEF, which clears bit 4 and matches options index 4.
                    mask0 = mask0 and 4294967279L.toInt()
                }
                5 -> {
                    right = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263L.toInt()
                }
                6 -> {
                    bottom = integerAdapter.fromJson(reader)
                    // Bit 6 is the highest one used, so a new field would take bit 7 and a new
                    // constructor parameter placed before the mask.
                    mask0 = mask0 and 4294967231L.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list mirrors BorderStyle's constructor with boxed Integers, followed by
        // the Int mask and the marker. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<BorderStyle> = this.constructorRef
            ?: BorderStyle::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, which exists only to set the
        // synthetic signature apart.
        return localConstructor.newInstance(
            cornerRadius,
            color,
            width,
            top,
            left,
            right,
            bottom,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BorderStyle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls are written too; whether those entries reach the output depends on the writer's
        // serializeNulls flag.
        writer.beginObject()
        writer.name("cornerRadius")
        integerAdapter.toJson(writer, value.cornerRadius)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("width")
        integerAdapter.toJson(writer, value.width)
        writer.name("top")
        integerAdapter.toJson(writer, value.top)
        writer.name("left")
        integerAdapter.toJson(writer, value.left)
        writer.name("right")
        integerAdapter.toJson(writer, value.right)
        writer.name("bottom")
        integerAdapter.toJson(writer, value.bottom)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BorderStyle").append(')')
    }
}
