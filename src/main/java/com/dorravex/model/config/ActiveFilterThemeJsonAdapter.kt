/*
 * Reads and writes ActiveFilterTheme as a JSON object with the keys borderStyle, backgroundColor
 * and label, handing each value to an adapter obtained from the given Moshi. fromJson collects the
 * values it finds and records in a bit mask which keys appeared. It then builds the object through
 * a reflectively found constructor that fills each absent property with its default. toJson writes
 * all three properties in a fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.BorderStyle
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ActiveFilterTheme].
 */
class ActiveFilterThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveFilterTheme>() {

    /**
     * The key order here fixes the indexes selectName returns, and the when branches and mask bits
     * depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "borderStyle",
        "backgroundColor",
        "label"
    )

    private val borderStyleAdapter: JsonAdapter<BorderStyle?> =
        moshi.adapter(BorderStyle::class.java, emptySet<Annotation>(), "borderStyle")

    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "backgroundColor")

    private val labelAdapter: JsonAdapter<LabelTheme?> =
        moshi.adapter(LabelTheme::class.java, emptySet<Annotation>(), "label")

    /**
     * Cached after the first fromJson call; concurrent first calls may each look the constructor
     * up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActiveFilterTheme>? = null

    override fun fromJson(reader: JsonReader): ActiveFilterTheme? {
        var borderStyle: BorderStyle? = null
        var backgroundColor: String? = null
        var label: LabelTheme? = null

        // All bits start set, meaning every property takes its default, and each key found clears
        // its bit: bit 0 is borderStyle, bit 1 backgroundColor and bit 2 label. For example, with
        // only backgroundColor present the mask ends as 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    borderStyle = borderStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    label = labelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are discarded with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor = constructorRef
            ?: ActiveFilterTheme::class.java.getDeclaredConstructor(
                BorderStyle::class.java,
                String::class.java,
                LabelTheme::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            borderStyle,
            backgroundColor,
            label,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveFilterTheme?) {
        val instance = requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("borderStyle")
        borderStyleAdapter.toJson(writer, instance.borderStyle)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, instance.backgroundColor)
        writer.name("label")
        labelAdapter.toJson(writer, instance.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveFilterTheme)"
}
