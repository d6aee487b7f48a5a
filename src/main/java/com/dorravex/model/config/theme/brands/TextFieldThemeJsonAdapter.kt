/*
 * Reads and writes TextFieldTheme as a JSON object with eight keys. fromJson matches each key
 * against options, decodes its value with the child adapter for that type, and clears the matching
 * mask bit. The collected values and the mask then go to the cached defaults-aware constructor.
 * Child adapters are shared by type: one serves both nested themes, one both colour strings, and
 * one both text styles. toJson writes all eight keys in the order of options.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [TextFieldTheme].
 * The nested [TextFieldTheme] fields (enabled, disabled) share one adapter.
 */
internal class TextFieldThemeJsonAdapter(moshi: Moshi) : JsonAdapter<TextFieldTheme>() {
    /**
     * The position of a key in this list is the index selectName returns and also the bit that
     * gets cleared. Reordering the list means renumbering the when branches and their mask
     * constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled", "disabled", "backgroundColor", "textStyle",
        "padding", "borderStyle", "errorColor", "errorTextStyle"
    )
    /**
     * This asks Moshi for the adapter of the type being built, so nested enabled and disabled
     * objects are decoded by the same logic, to whatever depth the JSON nests them.
     */
    private val themeAdapter = moshi.adapter<TextFieldTheme>(TextFieldTheme::class.java, emptySet(), "enabled")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "backgroundColor")
    private val textStyleAdapter = moshi.adapter<TextStyle>(TextStyle::class.java, emptySet(), "textStyle")
    private val paddingAdapter = moshi.adapter<VennPadding>(VennPadding::class.java, emptySet(), "padding")
    private val borderStyleAdapter = moshi.adapter<BorderStyle>(BorderStyle::class.java, emptySet(), "borderStyle")

    /**
     * Cached after the first lookup; a racing first call may repeat the lookup, but it stores the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TextFieldTheme>? = null

    override fun fromJson(reader: JsonReader): TextFieldTheme {
        reader.beginObject()
        var enabled: TextFieldTheme? = null
        var disabled: TextFieldTheme? = null
        var backgroundColor: String? = null
        var textStyle: TextStyle? = null
        var padding: VennPadding? = null
        var borderStyle: BorderStyle? = null
        var errorColor: String? = null
        var errorTextStyle: TextStyle? = null
        // A cleared bit marks a parameter read from JSON; the synthetic constructor defaults the rest.
        var mask = -1
        // If a key repeats, the later value overwrites the earlier one. Keys not in options have
        // their name and value skipped, so the reader is left at the next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { enabled = themeAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { disabled = themeAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { backgroundColor = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { textStyle = textStyleAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { padding = paddingAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { borderStyle = borderStyleAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { errorColor = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                // The eighth key uses bit 7. A JSON object holding only errorTextStyle ends with a
                // mask of -1 and 0xFFFFFF7F = -129. Bits 0 to 6 stay set, so the constructor gives
                // the other seven properties their null defaults.
                7 -> { errorTextStyle = textStyleAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The classes must match the declared constructor exactly: the eight property types in
        // declaration order, then Integer.TYPE for the mask, then the marker. Any mismatch makes
        // getDeclaredConstructor throw.
        val ctor = constructorRef ?: TextFieldTheme::class.java.getDeclaredConstructor(
            TextFieldTheme::class.java,
            TextFieldTheme::class.java,
            String::class.java,
            TextStyle::class.java,
            VennPadding::class.java,
            BorderStyle::class.java,
            String::class.java,
            TextStyle::class.java,
            Integer.TYPE,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, and the mask picks which
        // arguments are replaced by defaults.
        return ctor.newInstance(
            enabled, disabled, backgroundColor, textStyle, padding, borderStyle,
            errorColor, errorTextStyle, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: TextFieldTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A non-null nested theme is written through themeAdapter, which repeats this same
        // key-by-key writing one level down.
        writer.name("enabled"); themeAdapter.toJson(writer, value.enabled)
        writer.name("disabled"); themeAdapter.toJson(writer, value.disabled)
        writer.name("backgroundColor"); stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("textStyle"); textStyleAdapter.toJson(writer, value.textStyle)
        writer.name("padding"); paddingAdapter.toJson(writer, value.padding)
        writer.name("borderStyle"); borderStyleAdapter.toJson(writer, value.borderStyle)
        writer.name("errorColor"); stringAdapter.toJson(writer, value.errorColor)
        writer.name("errorTextStyle"); textStyleAdapter.toJson(writer, value.errorTextStyle)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TextFieldTheme)"
}
