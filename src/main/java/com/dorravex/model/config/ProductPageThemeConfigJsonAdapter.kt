/*
 * Reads and writes a ProductPageThemeConfig as a JSON object of eighteen optional button styling
 * values, nine for the add-to-basket button and nine for the buy-now button. fromJson walks the
 * object once. It matches each name against options, decodes the value with one of four shared
 * delegate adapters, and clears a bit in an Int mask for every parameter it reads. It then builds
 * the result through the constructor Kotlin provides for default arguments, which fills every
 * parameter whose bit is still set from its declared default. toJson writes all eighteen names
 * back in the same fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPageThemeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPageThemeConfig>() {

    /**
     * The position of each name here is the index that selectName returns, the when branch in
     * fromJson that handles it, and its bit in mask0. Inserting or reordering a name shifts every
     * later index and bit, so the branches must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addToBasketButtonBorderColor",
        "addToBasketButtonBorderWidth",
        "addToBasketButtonCapitalized",
        "addToBasketButtonColor",
        "addToBasketButtonCornerRadius",
        "addToBasketButtonFontSize",
        "addToBasketButtonFontType",
        "addToBasketButtonTitleColor",
        "addToBasketButtonButtonFontType",
        "buyNowButtonBorderColor",
        "buyNowButtonBorderWidth",
        "buyNowButtonCapitalized",
        "buyNowButtonColor",
        "buyNowButtonCornerRadius",
        "buyNowButtonFontSize",
        "buyNowButtonFontType",
        "buyNowButtonTitleColor",
        "buyNowButtonButtonFontType"
    )

    /**
     * Shared by all six color fields. The trailing name only labels the lookup in Moshi's error
     * messages and does not tie the adapter to that one field.
     */
    private val colorConfigAdapter: JsonAdapter<ColorConfig?> = moshi.adapter(
        ColorConfig::class.java,
        emptySet(), "addToBasketButtonBorderColor"
    )

    /**
     * Built for the boxed Integer type so that a JSON null decodes to null rather than failing. It
     * is shared by the six width, radius and font-size fields.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Integer::class.java,
        emptySet(), "addToBasketButtonBorderWidth"
    )

    /**
     * javaObjectType selects java.lang.Boolean instead of the primitive, so null stays a valid
     * decoded value for the two capitalization flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        setOf(), "addToBasketButtonCapitalized"
    )

    /**
     * Decodes the four font-type strings; a JSON null yields null, which is stored like any other
     * value.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(), "addToBasketButtonFontType"
    )

    /**
     * Filled on the first fromJson call and reused afterwards. If two threads race, each looks up
     * and stores the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductPageThemeConfig>? = null

    /**
     * The reader must be positioned at a JSON object, or beginObject fails. No name is required
     * and no value is null-checked, so {} yields a config made entirely of defaults. An explicit
     * null for a name replaces that parameter's default with null.
     */
    override fun fromJson(reader: JsonReader): ProductPageThemeConfig {
        reader.beginObject()

        // Each value stays null until its name is read
        var addToBasketButtonBorderColor: ColorConfig? = null
        var addToBasketButtonBorderWidth: Int? = null
        var addToBasketButtonCapitalized: Boolean? = null
        var addToBasketButtonColor: ColorConfig? = null
        var addToBasketButtonCornerRadius: Int? = null
        var addToBasketButtonFontSize: Int? = null
        var addToBasketButtonFontType: String? = null
        var addToBasketButtonTitleColor: ColorConfig? = null
        var addToBasketButtonButtonFontType: String? = null
        var buyNowButtonBorderColor: ColorConfig? = null
        var buyNowButtonBorderWidth: Int? = null
        var buyNowButtonCapitalized: Boolean? = null
        var buyNowButtonColor: ColorConfig? = null
        var buyNowButtonCornerRadius: Int? = null
        var buyNowButtonFontSize: Int? = null
        var buyNowButtonFontType: String? = null
        var buyNowButtonTitleColor: ColorConfig? = null
        var buyNowButtonButtonFontType: String? = null

        // A cleared bit marks a parameter that was read, so its default is not applied
        var mask0 = -1

        // A name that appears twice is decoded twice; the later value wins and its bit is already
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and its whole
                    // value, including nested objects or arrays, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    addToBasketButtonBorderColor = colorConfigAdapter.fromJson(reader)
                    // Each branch ANDs mask0 with the complement of its own bit. -2 is every bit
                    // except bit 0, so reading index 0 turns mask0 from -1 into -2. Index n uses
                    // -(2^n)-1; for example, index 5 uses -33.
                    mask0 = mask0 and -2
                }

                1 -> {
                    addToBasketButtonBorderWidth = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    addToBasketButtonCapitalized = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    addToBasketButtonColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    addToBasketButtonCornerRadius = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    addToBasketButtonFontSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    addToBasketButtonFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }

                7 -> {
                    addToBasketButtonTitleColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }

                8 -> {
                    addToBasketButtonButtonFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }

                9 -> {
                    buyNowButtonBorderColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }

                10 -> {
                    buyNowButtonBorderWidth = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }

                11 -> {
                    buyNowButtonCapitalized = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }

                12 -> {
                    buyNowButtonColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }

                13 -> {
                    buyNowButtonCornerRadius = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }

                14 -> {
                    buyNowButtonFontSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }

                15 -> {
                    buyNowButtonFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }

                16 -> {
                    buyNowButtonTitleColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 -> {
                    buyNowButtonButtonFontType = stringAdapter.fromJson(reader)
                    // -131073 is ~(1 shl 17). Only bits 0 to 17 correspond to parameters; the
                    // higher bits of mask0 stay set.
                    mask0 = mask0 and -131073
                }
            }
        }
        reader.endObject()

        // Looks up the constructor taking the eighteen nullable types in declaration order, plus
        // an int mask and a DefaultConstructorMarker. If the class's parameters stop matching this
        // list exactly, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<ProductPageThemeConfig> = this.cachedConstructor ?: run {
            val constructor = ProductPageThemeConfig::class.java.getDeclaredConstructor(
                ColorConfig::class.java, Integer::class.java, Boolean::class.javaObjectType,
                ColorConfig::class.java, Integer::class.java, Integer::class.java,
                String::class.java, ColorConfig::class.java, String::class.java,
                ColorConfig::class.java, Integer::class.java, Boolean::class.javaObjectType,
                ColorConfig::class.java, Integer::class.java, Integer::class.java,
                String::class.java, ColorConfig::class.java, String::class.java,
                Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = constructor
            constructor
        }

        // Arguments follow the parameter order above. Example: for {"buyNowButtonFontSize": 14}
        // only bit 14 is cleared, so the constructor takes 14 there and the defaults for the other
        // seventeen, ignoring the nulls passed for them. The final null fills the marker slot.
        val productPageThemeConfig = localConstructor.newInstance(
            addToBasketButtonBorderColor,
            addToBasketButtonBorderWidth,
            addToBasketButtonCapitalized,
            addToBasketButtonColor,
            addToBasketButtonCornerRadius,
            addToBasketButtonFontSize,
            addToBasketButtonFontType,
            addToBasketButtonTitleColor,
            addToBasketButtonButtonFontType,
            buyNowButtonBorderColor,
            buyNowButtonBorderWidth,
            buyNowButtonCapitalized,
            buyNowButtonColor,
            buyNowButtonCornerRadius,
            buyNowButtonFontSize,
            buyNowButtonFontType,
            buyNowButtonTitleColor,
            buyNowButtonButtonFontType,
            Integer.valueOf(mask0),
            null
        )

        return productPageThemeConfig
    }

    override fun toJson(writer: JsonWriter, value: ProductPageThemeConfig?) {
        // Writing null directly is rejected; callers who need a JSON null wrap this adapter with
        // nullSafe(), which handles null before this method runs.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All eighteen names are written in options order. For a null property, the Integer,
        // Boolean and String delegates write a JSON null, which JsonWriter drops with its name
        // unless serializeNulls is set.
        writer.name("addToBasketButtonBorderColor")
        colorConfigAdapter.toJson(writer, value.addToBasketButtonBorderColor)

        writer.name("addToBasketButtonBorderWidth")
        integerAdapter.toJson(writer, value.addToBasketButtonBorderWidth)

        writer.name("addToBasketButtonCapitalized")
        booleanAdapter.toJson(writer, value.addToBasketButtonCapitalized)

        writer.name("addToBasketButtonColor")
        colorConfigAdapter.toJson(writer, value.addToBasketButtonColor)

        writer.name("addToBasketButtonCornerRadius")
        integerAdapter.toJson(writer, value.addToBasketButtonCornerRadius)

        writer.name("addToBasketButtonFontSize")
        integerAdapter.toJson(writer, value.addToBasketButtonFontSize)

        writer.name("addToBasketButtonFontType")
        stringAdapter.toJson(writer, value.addToBasketButtonFontType)

        writer.name("addToBasketButtonTitleColor")
        colorConfigAdapter.toJson(writer, value.addToBasketButtonTitleColor)

        writer.name("addToBasketButtonButtonFontType")
        stringAdapter.toJson(writer, value.addToBasketButtonButtonFontType)

        writer.name("buyNowButtonBorderColor")
        colorConfigAdapter.toJson(writer, value.buyNowButtonBorderColor)

        writer.name("buyNowButtonBorderWidth")
        integerAdapter.toJson(writer, value.buyNowButtonBorderWidth)

        writer.name("buyNowButtonCapitalized")
        booleanAdapter.toJson(writer, value.buyNowButtonCapitalized)

        writer.name("buyNowButtonColor")
        colorConfigAdapter.toJson(writer, value.buyNowButtonColor)

        writer.name("buyNowButtonCornerRadius")
        integerAdapter.toJson(writer, value.buyNowButtonCornerRadius)

        writer.name("buyNowButtonFontSize")
        integerAdapter.toJson(writer, value.buyNowButtonFontSize)

        writer.name("buyNowButtonFontType")
        stringAdapter.toJson(writer, value.buyNowButtonFontType)

        writer.name("buyNowButtonTitleColor")
        colorConfigAdapter.toJson(writer, value.buyNowButtonTitleColor)

        writer.name("buyNowButtonButtonFontType")
        stringAdapter.toJson(writer, value.buyNowButtonButtonFontType)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it plays no part in reading or writing JSON.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductPageThemeConfig)"
    }
}
