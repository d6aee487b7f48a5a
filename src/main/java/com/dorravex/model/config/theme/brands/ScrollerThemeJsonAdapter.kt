/*
 * Turns ScrollerTheme into a JSON object and back, with five keys that map one to one onto its
 * properties. fromJson reads the keys in any order and clears a mask bit for each key it finds. It
 * then calls the defaults constructor, which fills every unseen property with its declared
 * default. charactersSpacing is the only property that can't be null, so it alone needs a null
 * check. toJson writes all five keys in a fixed order.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ScrollerThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ScrollerTheme>() {

    private val options = JsonReader.Options.of(
        "orientation", "header", "charactersStyle", "selectedCharacterStyle", "charactersSpacing"
    )

    private val orientationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orientation")
    /**
     * One adapter serves header, charactersStyle and selectedCharacterStyle, because all three are
     * LabelTheme with no qualifier annotations.
     */
    private val labelThemeAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java, emptySet(), "header")
    /**
     * Uses the primitive int type, so it matches the non-null Int property; fromJson checks its
     * result for null below.
     */
    private val charactersSpacingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "charactersSpacing")

    @Volatile
    private var constructorRef: Constructor<ScrollerTheme>? = null

    override fun fromJson(reader: JsonReader): ScrollerTheme {
        var orientation: String? = null
        var header: LabelTheme? = null
        var charactersStyle: LabelTheme? = null
        var selectedCharacterStyle: LabelTheme? = null
        // Boxed so that it can go into the reflective constructor call. The starting 0 is passed
        // only while bit 4 is still set, and in that case the constructor uses the declared
        // default in its place.
        var charactersSpacing: Int? = 0

        reader.beginObject()
        // There are five bits, one for each key. Reading header and charactersSpacing clears bits
        // 1 and 4, so -1 becomes -19, and the other three properties keep their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orientation = orientationAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    header = labelThemeAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    charactersStyle = labelThemeAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    selectedCharacterStyle = labelThemeAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    // A JSON null here throws the error from Util.unexpectedNull, which names the
                    // key and the reader position. If the key is missing, the default is used and
                    // nothing is thrown.
                    charactersSpacing = charactersSpacingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("charactersSpacing", "charactersSpacing", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Synthetic defaults constructor: a cleared mask bit marks a property read from JSON
        val localConstructor = constructorRef ?: ScrollerTheme::class.java.getDeclaredConstructor(
            String::class.java,
            LabelTheme::class.java,
            LabelTheme::class.java,
            LabelTheme::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return localConstructor.newInstance(
            orientation,
            header,
            charactersStyle,
            selectedCharacterStyle,
            charactersSpacing,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ScrollerTheme?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("orientation"); orientationAdapter.toJson(writer, value.orientation)
        writer.name("header"); labelThemeAdapter.toJson(writer, value.header)
        writer.name("charactersStyle"); labelThemeAdapter.toJson(writer, value.charactersStyle)
        writer.name("selectedCharacterStyle"); labelThemeAdapter.toJson(writer, value.selectedCharacterStyle)
        writer.name("charactersSpacing"); charactersSpacingAdapter.toJson(writer, value.charactersSpacing)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScrollerTheme)"
}
