/*
 * Converts TextStyle to and from a JSON object with the keys fontStyle, fontSize, textColor and
 * capitalise. Reading records the keys it found in a bit mask and builds the instance through a
 * constructor found by reflection and cached in constructorRef. Writing emits all four keys in a
 * fixed order.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [TextStyle].
 */
internal class TextStyleJsonAdapter(moshi: Moshi) : JsonAdapter<TextStyle>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fontStyle", "fontSize", "textColor", "capitalise")
    /**
     * This one string adapter serves both fontStyle and textColor, even though its name argument
     * mentions only the first.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fontStyle")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "fontSize")
    /**
     * The boxed Boolean type matches the nullable capitalise parameter named in the constructor
     * lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "capitalise")

    /**
     * Filled on the first fromJson call and reused afterwards; a racing first call may look it up
     * twice, and both calls store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TextStyle>? = null

    override fun fromJson(reader: JsonReader): TextStyle {
        reader.beginObject()
        var fontStyle: String? = null
        var fontSize: Int? = null
        var textColor: String? = null
        var capitalise: Boolean? = null
        // A cleared bit marks a parameter read from JSON; the synthetic constructor defaults the rest.
        var mask = -1
        // A repeated key overwrites the earlier value. An unknown key has its name and value
        // skipped, so the reader stays positioned on the next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { fontStyle = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { fontSize = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { textColor = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                // For example, {"fontSize":14,"capitalise":true} clears bits 1 and 3: -1 and
                // 0xFFFFFFFD gives -3, then -3 and 0xFFFFFFF7 gives -11. Bits 0 and 2 stay set, so
                // fontStyle and textColor take their null defaults.
                3 -> { capitalise = booleanAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The parameter classes must match the synthetic constructor: the four property types,
        // then the int mask, then the marker. Any mismatch makes the lookup throw.
        val ctor = constructorRef ?: TextStyle::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            Integer.TYPE,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        return ctor.newInstance(fontStyle, fontSize, textColor, capitalise, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TextStyle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the order of options, however the input JSON was ordered.
        writer.name("fontStyle"); stringAdapter.toJson(writer, value.fontStyle)
        writer.name("fontSize"); intAdapter.toJson(writer, value.fontSize)
        writer.name("textColor"); stringAdapter.toJson(writer, value.textColor)
        writer.name("capitalise"); booleanAdapter.toJson(writer, value.capitalise)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TextStyle)"
}
