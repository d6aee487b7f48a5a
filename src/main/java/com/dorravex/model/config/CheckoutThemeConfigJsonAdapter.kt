/*
 * Converts CheckoutThemeConfig to and from a flat JSON object with thirty-five known keys. Each
 * value goes through one of four Moshi adapters chosen by its type: Boolean, ColorConfig, Float or
 * String. Reading walks the object once, stores each recognised value in a local, and clears that
 * property's bit in one of two Int masks. It then builds the result through the class's synthetic
 * defaults constructor, so absent keys take their Kotlin defaults. That constructor is found by
 * reflection on the first read and kept in constructorRef. Writing emits the properties in the
 * same key order under the same names.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built from the Moshi instance whose adapters it borrows; each child adapter is resolved once
 * here, not on every call.
 */
class CheckoutThemeConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckoutThemeConfig>() {

    /**
     * The position of each name is the index selectName returns and also the mask bit that
     * property owns. Positions 0 to 31 map to bits 0 to 31 of mask0, and positions 32 to 34 map to
     * bits 0 to 2 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alwaysDisplayHeadersOnTextFields", "ctaBackgroundColor", "ctaButtonBorderColor", "ctaButtonBorderWidth", "ctaButtonCornerRadius", "ctaFontColor", "ctaFontSize", "ctaFontType", "placeholderFontColor", "placeholderFontSize", "placeholderFontType", "sectionSummaryFontColor", "sectionSummaryFontSize", "sectionSummaryFontType", "sectionTitleFontColor", "sectionTitleFontSize", "sectionTitleFontType", "switchColor", "textFieldBackgroundColor", "textFieldBorderColor", "textFieldBorderRadius", "textFieldBorderWidth", "textFieldFontColor", "textFieldFontSize", "textFieldFontType", "textFieldSpacing", "totalFontColor", "totalFontSize", "totalFontType", "totalPriceFontColor", "totalPriceFontSize", "totalPriceFontType", "yourBasketFontColor", "yourBasketFontSize", "yourBasketFontType")

    /**
     * Serves the single Boolean property; its type is the boxed java.lang.Boolean, so the value it
     * handles can be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "alwaysDisplayHeadersOnTextFields")

    /**
     * One adapter shared by all thirteen ColorConfig properties, from ctaBackgroundColor to
     * yourBasketFontColor.
     */
    private val colorConfigAdapter: JsonAdapter<ColorConfig> = moshi.adapter(ColorConfig::class.java, emptySet(), "ctaBackgroundColor")

    /**
     * Shared by the thirteen Float properties (widths, radii, sizes and textFieldSpacing); the
     * boxed java.lang.Float type lets the value be null.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "ctaButtonBorderWidth")

    /**
     * Shared by the eight font type properties, all of which are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ctaFontType")

    @Volatile
    private var constructorRef: Constructor<CheckoutThemeConfig>? = null

    /**
     * Reads one JSON object into a CheckoutThemeConfig. Keys may come in any order, unknown keys
     * are skipped, and a repeated key keeps its last value. Example: an object holding only
     * ctaFontSize with 14 stores 14f and clears bit 6 of mask0. Every other bit stays set, so only
     * ctaFontSize overrides its default.
     */
    override fun fromJson(reader: JsonReader): CheckoutThemeConfig {
        // Every local starts null. A null left here for a key never seen does no harm, because
        // that key's mask bit stays set and the constructor then uses the default instead of the
        // argument.
        var localAlwaysDisplayHeadersOnTextFields: Boolean? = null
        var localCtaBackgroundColor: ColorConfig? = null
        var localCtaButtonBorderColor: ColorConfig? = null
        var localCtaButtonBorderWidth: Float? = null
        var localCtaButtonCornerRadius: Float? = null
        var localCtaFontColor: ColorConfig? = null
        var localCtaFontSize: Float? = null
        var localCtaFontType: String? = null
        var localPlaceholderFontColor: ColorConfig? = null
        var localPlaceholderFontSize: Float? = null
        var localPlaceholderFontType: String? = null
        var localSectionSummaryFontColor: ColorConfig? = null
        var localSectionSummaryFontSize: Float? = null
        var localSectionSummaryFontType: String? = null
        var localSectionTitleFontColor: ColorConfig? = null
        var localSectionTitleFontSize: Float? = null
        var localSectionTitleFontType: String? = null
        var localSwitchColor: ColorConfig? = null
        var localTextFieldBackgroundColor: ColorConfig? = null
        var localTextFieldBorderColor: ColorConfig? = null
        var localTextFieldBorderRadius: Float? = null
        var localTextFieldBorderWidth: Float? = null
        var localTextFieldFontColor: ColorConfig? = null
        var localTextFieldFontSize: Float? = null
        var localTextFieldFontType: String? = null
        var localTextFieldSpacing: Float? = null
        var localTotalFontColor: ColorConfig? = null
        var localTotalFontSize: Float? = null
        var localTotalFontType: String? = null
        var localTotalPriceFontColor: ColorConfig? = null
        var localTotalPriceFontSize: Float? = null
        var localTotalPriceFontType: String? = null
        var localYourBasketFontColor: ColorConfig? = null
        var localYourBasketFontSize: Float? = null
        var localYourBasketFontType: String? = null
        // Both masks start at -1, with all bits set, meaning every parameter uses its default.
        // Reading a key clears its bit so the value read is used instead. Thirty-five properties
        // need more bits than one 32-bit Int holds, hence the second mask.
        var mask0 = -0x1
        var mask1 = -0x1
        // Requires the next token to be the start of an object; Moshi throws otherwise, for
        // example on a JSON array or a bare null.
        reader.beginObject()
        // Loops until the current object ends. For an empty object hasNext is false at once, both
        // masks stay -1, and the instance is built entirely from defaults.
        while (reader.hasNext()) {
            // Matches the next key against options and returns its index, or -1 for any name not
            // listed there.
            when (reader.selectName(options)) {
                0 -> {
                    localAlwaysDisplayHeadersOnTextFields = booleanAdapter.fromJson(reader)
                    // Each branch clears exactly one bit: bit n for index n, and 0xfffffffe is all
                    // ones except bit 0. The bit is cleared even when the adapter returns null, so
                    // an explicit JSON null replaces the default with whatever the adapter
                    // produced.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // ColorConfig values are nested JSON objects. Because ColorConfig is marked
                    // @JsonClass, Moshi resolves ColorConfigJsonAdapter for them, and that adapter
                    // demands a hex key.
                    localCtaBackgroundColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    localCtaButtonBorderColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    localCtaButtonBorderWidth = floatAdapter.fromJson(reader)
                    // Index 3 clears bit 3, since 0xfffffff7 equals the inverse of 1 shl 3.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    localCtaButtonCornerRadius = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    localCtaFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    localCtaFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    localCtaFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    localPlaceholderFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    localPlaceholderFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    localPlaceholderFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    localSectionSummaryFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    localSectionSummaryFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    localSectionSummaryFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    localSectionTitleFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    localSectionTitleFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    localSectionTitleFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    localSwitchColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    localTextFieldBackgroundColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    localTextFieldBorderColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    localTextFieldBorderRadius = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    localTextFieldBorderWidth = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    localTextFieldFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    localTextFieldFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    localTextFieldFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    localTextFieldSpacing = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    localTotalFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    localTotalFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    localTotalFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    localTotalPriceFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    localTotalPriceFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    localTotalPriceFontType = stringAdapter.fromJson(reader)
                    // Index 31 owns the sign bit, so its mask 0x7fffffff already fits an Int and
                    // needs no toInt conversion.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    localYourBasketFontColor = colorConfigAdapter.fromJson(reader)
                    // From index 32 the bits move to mask1 and restart at bit 0: index 32 clears
                    // bit 0, 33 clears bit 1 and 34 clears bit 2. Bits 3 and up of mask1 stay set.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    localYourBasketFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    localYourBasketFontType = stringAdapter.fromJson(reader)
                    // Index 34 is the last entry in options. A key appended to options needs a
                    // branch here, a parameter type in the constructor lookup, and an argument in
                    // the matching position.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned just after this object.
        reader.endObject()
        // The synthetic defaults constructor takes the two masks and a marker after the properties
        val localConstructor: Constructor<CheckoutThemeConfig> = this.constructorRef ?: CheckoutThemeConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                ColorConfig::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                ColorConfig::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                Float::class.javaObjectType,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                ColorConfig::class.java,
                Float::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Arguments follow the declared property order, then mask0, mask1 and null for the marker.
        // This order must match both the getDeclaredConstructor parameter list and the options
        // indices. Otherwise values would land in the wrong properties, or reflection would reject
        // the argument types.
        return localConstructor.newInstance(
                localAlwaysDisplayHeadersOnTextFields,
                localCtaBackgroundColor,
                localCtaButtonBorderColor,
                localCtaButtonBorderWidth,
                localCtaButtonCornerRadius,
                localCtaFontColor,
                localCtaFontSize,
                localCtaFontType,
                localPlaceholderFontColor,
                localPlaceholderFontSize,
                localPlaceholderFontType,
                localSectionSummaryFontColor,
                localSectionSummaryFontSize,
                localSectionSummaryFontType,
                localSectionTitleFontColor,
                localSectionTitleFontSize,
                localSectionTitleFontType,
                localSwitchColor,
                localTextFieldBackgroundColor,
                localTextFieldBorderColor,
                localTextFieldBorderRadius,
                localTextFieldBorderWidth,
                localTextFieldFontColor,
                localTextFieldFontSize,
                localTextFieldFontType,
                localTextFieldSpacing,
                localTotalFontColor,
                localTotalFontSize,
                localTotalFontType,
                localTotalPriceFontColor,
                localTotalPriceFontSize,
                localTotalPriceFontType,
                localYourBasketFontColor,
                localYourBasketFontSize,
                localYourBasketFontType,
                mask0,
                mask1,
                null
        )
    }

    /**
     * Writes the properties in the same order and under the same keys that options lists, each
     * through the same typed adapter that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutThemeConfig?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; wrapping this adapter with
            // nullSafe() handles null before this method runs.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Inside the object every value must follow a name call. Dropping either half of a
            // pair leaves the writer out of step, and it throws.
            writer.beginObject()
            writer.name("alwaysDisplayHeadersOnTextFields")
            booleanAdapter.toJson(writer, value.alwaysDisplayHeadersOnTextFields)
            writer.name("ctaBackgroundColor")
            colorConfigAdapter.toJson(writer, value.ctaBackgroundColor)
            writer.name("ctaButtonBorderColor")
            colorConfigAdapter.toJson(writer, value.ctaButtonBorderColor)
            writer.name("ctaButtonBorderWidth")
            floatAdapter.toJson(writer, value.ctaButtonBorderWidth)
            writer.name("ctaButtonCornerRadius")
            floatAdapter.toJson(writer, value.ctaButtonCornerRadius)
            writer.name("ctaFontColor")
            colorConfigAdapter.toJson(writer, value.ctaFontColor)
            writer.name("ctaFontSize")
            floatAdapter.toJson(writer, value.ctaFontSize)
            writer.name("ctaFontType")
            stringAdapter.toJson(writer, value.ctaFontType)
            writer.name("placeholderFontColor")
            colorConfigAdapter.toJson(writer, value.placeholderFontColor)
            writer.name("placeholderFontSize")
            floatAdapter.toJson(writer, value.placeholderFontSize)
            writer.name("placeholderFontType")
            stringAdapter.toJson(writer, value.placeholderFontType)
            writer.name("sectionSummaryFontColor")
            colorConfigAdapter.toJson(writer, value.sectionSummaryFontColor)
            writer.name("sectionSummaryFontSize")
            floatAdapter.toJson(writer, value.sectionSummaryFontSize)
            writer.name("sectionSummaryFontType")
            stringAdapter.toJson(writer, value.sectionSummaryFontType)
            writer.name("sectionTitleFontColor")
            colorConfigAdapter.toJson(writer, value.sectionTitleFontColor)
            writer.name("sectionTitleFontSize")
            floatAdapter.toJson(writer, value.sectionTitleFontSize)
            writer.name("sectionTitleFontType")
            stringAdapter.toJson(writer, value.sectionTitleFontType)
            writer.name("switchColor")
            colorConfigAdapter.toJson(writer, value.switchColor)
            writer.name("textFieldBackgroundColor")
            colorConfigAdapter.toJson(writer, value.textFieldBackgroundColor)
            writer.name("textFieldBorderColor")
            colorConfigAdapter.toJson(writer, value.textFieldBorderColor)
            writer.name("textFieldBorderRadius")
            floatAdapter.toJson(writer, value.textFieldBorderRadius)
            writer.name("textFieldBorderWidth")
            floatAdapter.toJson(writer, value.textFieldBorderWidth)
            writer.name("textFieldFontColor")
            colorConfigAdapter.toJson(writer, value.textFieldFontColor)
            writer.name("textFieldFontSize")
            floatAdapter.toJson(writer, value.textFieldFontSize)
            writer.name("textFieldFontType")
            stringAdapter.toJson(writer, value.textFieldFontType)
            writer.name("textFieldSpacing")
            floatAdapter.toJson(writer, value.textFieldSpacing)
            writer.name("totalFontColor")
            colorConfigAdapter.toJson(writer, value.totalFontColor)
            writer.name("totalFontSize")
            floatAdapter.toJson(writer, value.totalFontSize)
            writer.name("totalFontType")
            stringAdapter.toJson(writer, value.totalFontType)
            writer.name("totalPriceFontColor")
            colorConfigAdapter.toJson(writer, value.totalPriceFontColor)
            writer.name("totalPriceFontSize")
            floatAdapter.toJson(writer, value.totalPriceFontSize)
            writer.name("totalPriceFontType")
            stringAdapter.toJson(writer, value.totalPriceFontType)
            writer.name("yourBasketFontColor")
            colorConfigAdapter.toJson(writer, value.yourBasketFontColor)
            writer.name("yourBasketFontSize")
            floatAdapter.toJson(writer, value.yourBasketFontSize)
            writer.name("yourBasketFontType")
            stringAdapter.toJson(writer, value.yourBasketFontType)
            writer.endObject()
        }
    }

    /**
     * Names the adapter and its target type when it appears in logs or debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutThemeConfig)"
    }
}
