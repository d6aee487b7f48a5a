/*
 * Converts BasketWishlistThemeConfig to and from JSON with Moshi, passing each of its 55
 * properties to one of six shared per-type adapters. Reading walks the object once and matches
 * each key by its index in options. Each value goes into a local, and that index's bit is cleared
 * in one of two masks, so keys that never appear keep their Kotlin defaults. The values and masks
 * then go together to the class's synthetic defaults constructor, which is found once by
 * reflection and cached. The order of options, the when indices, the bit constants and the
 * constructor's parameter list must all stay aligned.
 */
package com.dorravex.model.config

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * One instance serves any number of reads and writes. Its only mutable state is the cached
 * constructor, and every nested adapter is resolved from the Moshi instance once, when this
 * adapter is built.
 */
class BasketWishlistThemeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BasketWishlistThemeConfig>() {
    /**
     * A name's position in this list is the index that selectName returns and the when branches
     * switch on, so index 0 is brandColor and index 54 is messageFont. Inserting or reordering a
     * name shifts every later index and sends values into the wrong locals and mask bits.
     */
    val options: JsonReader.Options = JsonReader.Options.of("brandColor", 
        "brandFontSize", 
        "brandFontType", 
        "buttonFontSize", 
        "buttonFontType", 
        "buttonTextColor", 
        "buttonUnderlineColor", 
        "checkoutButtonBorderColor", 
        "checkoutButtonBorderWidth", 
        "checkoutButtonColor", 
        "checkoutButtonCornerRadius", 
        "checkoutButtonFontColor", 
        "checkoutButtonFontSize", 
        "checkoutButtonFontType", 
        "displayShadowOnCells", 
        "percentageFontColor", 
        "percentageFontSize", 
        "percentageFontType", 
        "priceColor", 
        "priceFontSize", 
        "priceFontType", 
        "productTitleColor", 
        "productTitleFontSize", 
        "productTitleFontType", 
        "quantityButtonFontColor", 
        "quantityButtonFontSize", 
        "quantityButtonFontType", 
        "quantityTextFontColor", 
        "quantityTextFontSize", 
        "quantityTextFontType", 
        "saleColor", 
        "saleFontSize", 
        "saleFontType", 
        "salePriceFontColor", 
        "salePriceFontSize", 
        "salePriceFontType", 
        "onSalePriceFontColor", 
        "onSalePriceFontSize", 
        "onSalePriceFontType", 
        "originalPriceFontColor", 
        "originalPriceFontSize", 
        "originalPriceFontType", 
        "selectedButtonTextColor", 
        "selectedButtonFontSize", 
        "selectedButtonFontType", 
        "selectedButtonUnderlineColor", 
        "titleColor", 
        "titleFontSize", 
        "titleFontType", 
        "totalFontColor", 
        "totalFontSize", 
        "totalFontType", 
        "basket", 
        "wishlist",
        "messageFont")
    /**
     * Each adapter is shared by every property of its type. The third argument only names a
     * property for Moshi's messages when the lookup fails, so brandColor here does not limit which
     * fields use it.
     */
    val colorConfigAdapter: JsonAdapter<ColorConfig> = moshi.adapter<ColorConfig>(ColorConfig::class.java, emptySet<Annotation>(), "brandColor")
    /**
     * javaObjectType asks for the boxed Float, and likewise Int and Boolean below, so the locals
     * can hold null and match the boxed parameter types in the constructor lookup.
     */
    val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaObjectType, emptySet<Annotation>(), "brandFontSize")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "brandFontType")
    /**
     * Used for the only two Int properties, checkoutButtonBorderWidth and
     * checkoutButtonCornerRadius.
     */
    val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet<Annotation>(), "checkoutButtonBorderWidth")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet<Annotation>(), "displayShadowOnCells")
    /**
     * Serves both basket and wishlist; the basketConfig label is only the lookup name.
     */
    val tabConfigAdapter: JsonAdapter<TabConfig> = moshi.adapter<TabConfig>(TabConfig::class.java, emptySet<Annotation>(), "basketConfig")
    @Volatile
    var constructorRef: Constructor<BasketWishlistThemeConfig>? = null

    /**
     * Builds the instance in two phases. It first collects values and presence bits while walking
     * the keys, then passes all of them in one call to the defaults constructor.
     */
    override fun fromJson(reader: JsonReader): BasketWishlistThemeConfig {
        // beginObject throws if the next token is not an object, so a JSON null or array at this
        // position fails here rather than producing null.
        reader.beginObject()
        // Every local starts null. A key that never appears leaves its local null, and the
        // constructor ignores that null because the matching mask bit stays set.
        var brandColor: ColorConfig? = null
        var brandFontSize: Float? = null
        var brandFontType: String? = null
        var buttonFontSize: Float? = null
        var buttonFontType: String? = null
        var buttonTextColor: ColorConfig? = null
        var buttonUnderlineColor: ColorConfig? = null
        var checkoutButtonBorderColor: ColorConfig? = null
        var checkoutButtonBorderWidth: Int? = null
        var checkoutButtonColor: ColorConfig? = null
        var checkoutButtonCornerRadius: Int? = null
        var checkoutButtonFontColor: ColorConfig? = null
        var checkoutButtonFontSize: Float? = null
        var checkoutButtonFontType: String? = null
        var displayShadowOnCells: Boolean? = null
        var percentageFontColor: ColorConfig? = null
        var percentageFontSize: Float? = null
        var percentageFontType: String? = null
        var priceColor: ColorConfig? = null
        var priceFontSize: Float? = null
        var priceFontType: String? = null
        var productTitleColor: ColorConfig? = null
        var productTitleFontSize: Float? = null
        var productTitleFontType: String? = null
        var quantityButtonFontColor: ColorConfig? = null
        var quantityButtonFontSize: Float? = null
        var quantityButtonFontType: String? = null
        var quantityTextFontColor: ColorConfig? = null
        var quantityTextFontSize: Float? = null
        var quantityTextFontType: String? = null
        var saleColor: ColorConfig? = null
        var saleFontSize: Float? = null
        var saleFontType: String? = null
        var salePriceFontColor: ColorConfig? = null
        var salePriceFontSize: Float? = null
        var salePriceFontType: String? = null
        var onSalePriceFontColor: ColorConfig? = null
        var onSalePriceFontSize: Float? = null
        var onSalePriceFontType: String? = null
        var originalPriceFontColor: ColorConfig? = null
        var originalPriceFontSize: Float? = null
        var originalPriceFontType: String? = null
        var selectedButtonTextColor: ColorConfig? = null
        var selectedButtonFontSize: Float? = null
        var selectedButtonFontType: String? = null
        var selectedButtonUnderlineColor: ColorConfig? = null
        var titleColor: ColorConfig? = null
        var titleFontSize: Float? = null
        var titleFontType: String? = null
        var totalFontColor: ColorConfig? = null
        var totalFontSize: Float? = null
        var totalFontType: String? = null
        var basket: TabConfig? = null
        var wishlist: TabConfig? = null
        var messageFont: String? = null
        // Both masks start as -1, with all bits set, meaning every parameter uses its default.
        // Index i clears bit i mod 32 of mask0 when i is below 32, and of mask1 otherwise. For
        // example, a body holding only brandColor and messageFont ends with mask0 = 0xfffffffe
        // (bit 0 cleared) and mask1 = 0xffbfffff (bit 22, from 54 minus 32, cleared); mask1 bits
        // above 22 are never cleared.
        var mask0 = -1
        var mask1 = -1
        // Duplicate keys are accepted. The later value overwrites the local, and clearing a bit
        // that is already cleared changes nothing.
        while (reader.hasNext()) {
            // selectName compares the next name against options. When nothing matches it returns
            // -1 without consuming the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, not rejected. The name must be skipped first
                    // because selectName left it unread; then skipValue drops its whole value,
                    // including any nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit on the next line is cleared even when the JSON value is an explicit
                    // null. A present null therefore reaches the constructor as whatever the
                    // nested adapter returned for it, instead of being replaced by the property's
                    // default.
                    brandColor = colorConfigAdapter.fromJson(reader)
                    // 0xfffffffe is a Long literal above Int range, so toInt() keeps its low 32
                    // bits and yields -2, which is every bit except bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    brandFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brandFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    buttonFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    buttonFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    buttonTextColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    buttonUnderlineColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    checkoutButtonBorderColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    checkoutButtonBorderWidth = integerAdapter.fromJson(reader)
                    // Index 8 clears bit 8: 0xfffffeff is all ones except 0x100.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    checkoutButtonColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    checkoutButtonCornerRadius = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    checkoutButtonFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    checkoutButtonFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    checkoutButtonFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    displayShadowOnCells = booleanAdapter.fromJson(reader)
                    // displayShadowOnCells is the only Boolean property and owns bit 14, which
                    // 0xffffbfff clears.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    percentageFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    percentageFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    percentageFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    priceColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    priceFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    priceFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    productTitleColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    productTitleFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    productTitleFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    quantityButtonFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    quantityButtonFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    quantityButtonFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    quantityTextFontColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    quantityTextFontSize = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    quantityTextFontType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    saleColor = colorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    saleFontSize = floatAdapter.fromJson(reader)
                    // Index 31 is the top bit of mask0. 0x7fffffff already fits in an Int, so it
                    // needs no toInt(), and clearing this bit makes mask0 non-negative.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    saleFontType = stringAdapter.fromJson(reader)
                    // From index 32 on, the bits move to mask1 and restart at bit 0, because the
                    // constructor takes one Int mask for each group of 32 parameters.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    salePriceFontColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    salePriceFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    salePriceFontType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    onSalePriceFontColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    onSalePriceFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    onSalePriceFontType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    originalPriceFontColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    originalPriceFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    originalPriceFontType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    selectedButtonTextColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    selectedButtonFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    selectedButtonFontType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    selectedButtonUnderlineColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    titleColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    titleFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    titleFontType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    totalFontColor = colorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    totalFontSize = floatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    totalFontType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    // basket and wishlist share tabConfigAdapter and are recorded in bits 20 and
                    // 21 of mask1.
                    basket = tabConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    wishlist = tabConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    messageFont = stringAdapter.fromJson(reader)
                    // messageFont is the last parameter and owns bit 22. A property added after it
                    // would need index 55, bit 23 of mask1, a new options entry and a matching
                    // type in the constructor lookup.
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        // Looks up the synthetic constructor Kotlin generates for default arguments. Its
        // parameters are the 55 property types in declaration order, then two primitive int masks,
        // then the marker type. A wrong type or count throws NoSuchMethodException on the first
        // read. The result is stored in constructorRef so later reads skip reflection.
        val localConstructor = constructorRef ?: BasketWishlistThemeConfig::class.java.getDeclaredConstructor(
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, ColorConfig::class.java, ColorConfig::class.java, Int::class.javaObjectType, ColorConfig::class.java,
            Int::class.javaObjectType, ColorConfig::class.java, Float::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            ColorConfig::class.java, Float::class.javaObjectType, String::class.java,
            TabConfig::class.java, TabConfig::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments must follow the same order as the parameter types looked up above. The boxed
        // locals fill the object parameters, the masks are unboxed into the two int slots, and the
        // trailing null fills the marker slot. For each bit still set, the constructor uses that
        // parameter's default and ignores the value passed. Reflection wraps any exception thrown
        // by the constructor in InvocationTargetException.
        return localConstructor.newInstance(
            brandColor,brandFontSize,brandFontType,buttonFontSize,buttonFontType,buttonTextColor,buttonUnderlineColor,checkoutButtonBorderColor,checkoutButtonBorderWidth,checkoutButtonColor,checkoutButtonCornerRadius,checkoutButtonFontColor,checkoutButtonFontSize,checkoutButtonFontType,displayShadowOnCells,percentageFontColor,percentageFontSize,percentageFontType,priceColor,priceFontSize,priceFontType,productTitleColor,productTitleFontSize,productTitleFontType,quantityButtonFontColor,quantityButtonFontSize,quantityButtonFontType,quantityTextFontColor,quantityTextFontSize,quantityTextFontType,saleColor,saleFontSize,saleFontType,salePriceFontColor,salePriceFontSize,salePriceFontType,onSalePriceFontColor,onSalePriceFontSize,onSalePriceFontType,originalPriceFontColor,originalPriceFontSize,originalPriceFontType,selectedButtonTextColor,selectedButtonFontSize,selectedButtonFontType,selectedButtonUnderlineColor,titleColor,titleFontSize,titleFontType,totalFontColor,totalFontSize,totalFontType,basket,wishlist,messageFont,mask0,mask1,null // default-constructor marker
        )
    }

    /**
     * Writes every property under its key, in the same order as options and regardless of its
     * value, using the same shared adapters that fromJson reads with.
     */
    override fun toJson(writer: JsonWriter, value: BasketWishlistThemeConfig?) {
        // A null value throws NullPointerException with this message before anything is written,
        // so the writer is never left with a half-open object. As a result, the !! on the next
        // line never sees null.
        Objects.requireNonNull<BasketWishlistThemeConfig?>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        val element = value!!
        writer.beginObject()
        writer.name("brandColor")
        colorConfigAdapter.toJson(writer, element.brandColor)
        writer.name("brandFontSize")
        floatAdapter.toJson(writer, element.brandFontSize)
        writer.name("brandFontType")
        stringAdapter.toJson(writer, element.brandFontType)
        writer.name("buttonFontSize")
        floatAdapter.toJson(writer, element.buttonFontSize)
        writer.name("buttonFontType")
        stringAdapter.toJson(writer, element.buttonFontType)
        writer.name("buttonTextColor")
        colorConfigAdapter.toJson(writer, element.buttonTextColor)
        writer.name("buttonUnderlineColor")
        colorConfigAdapter.toJson(writer, element.buttonUnderlineColor)
        writer.name("checkoutButtonBorderColor")
        colorConfigAdapter.toJson(writer, element.checkoutButtonBorderColor)
        writer.name("checkoutButtonBorderWidth")
        integerAdapter.toJson(writer, element.checkoutButtonBorderWidth)
        writer.name("checkoutButtonColor")
        colorConfigAdapter.toJson(writer, element.checkoutButtonColor)
        writer.name("checkoutButtonCornerRadius")
        integerAdapter.toJson(writer, element.checkoutButtonCornerRadius)
        writer.name("checkoutButtonFontColor")
        colorConfigAdapter.toJson(writer, element.checkoutButtonFontColor)
        writer.name("checkoutButtonFontSize")
        floatAdapter.toJson(writer, element.checkoutButtonFontSize)
        writer.name("checkoutButtonFontType")
        stringAdapter.toJson(writer, element.checkoutButtonFontType)
        writer.name("displayShadowOnCells")
        booleanAdapter.toJson(writer, element.displayShadowOnCells)
        writer.name("percentageFontColor")
        colorConfigAdapter.toJson(writer, element.percentageFontColor)
        writer.name("percentageFontSize")
        floatAdapter.toJson(writer, element.percentageFontSize)
        writer.name("percentageFontType")
        stringAdapter.toJson(writer, element.percentageFontType)
        writer.name("priceColor")
        colorConfigAdapter.toJson(writer, element.priceColor)
        writer.name("priceFontSize")
        floatAdapter.toJson(writer, element.priceFontSize)
        writer.name("priceFontType")
        stringAdapter.toJson(writer, element.priceFontType)
        writer.name("productTitleColor")
        colorConfigAdapter.toJson(writer, element.productTitleColor)
        writer.name("productTitleFontSize")
        floatAdapter.toJson(writer, element.productTitleFontSize)
        writer.name("productTitleFontType")
        stringAdapter.toJson(writer, element.productTitleFontType)
        writer.name("quantityButtonFontColor")
        colorConfigAdapter.toJson(writer, element.quantityButtonFontColor)
        writer.name("quantityButtonFontSize")
        floatAdapter.toJson(writer, element.quantityButtonFontSize)
        writer.name("quantityButtonFontType")
        stringAdapter.toJson(writer, element.quantityButtonFontType)
        writer.name("quantityTextFontColor")
        colorConfigAdapter.toJson(writer, element.quantityTextFontColor)
        writer.name("quantityTextFontSize")
        floatAdapter.toJson(writer, element.quantityTextFontSize)
        writer.name("quantityTextFontType")
        stringAdapter.toJson(writer, element.quantityTextFontType)
        writer.name("saleColor")
        colorConfigAdapter.toJson(writer, element.saleColor)
        writer.name("saleFontSize")
        floatAdapter.toJson(writer, element.saleFontSize)
        writer.name("saleFontType")
        stringAdapter.toJson(writer, element.saleFontType)
        writer.name("salePriceFontColor")
        colorConfigAdapter.toJson(writer, element.salePriceFontColor)
        writer.name("salePriceFontSize")
        floatAdapter.toJson(writer, element.salePriceFontSize)
        writer.name("salePriceFontType")
        stringAdapter.toJson(writer, element.salePriceFontType)
        writer.name("onSalePriceFontColor")
        colorConfigAdapter.toJson(writer, element.onSalePriceFontColor)
        writer.name("onSalePriceFontSize")
        floatAdapter.toJson(writer, element.onSalePriceFontSize)
        writer.name("onSalePriceFontType")
        stringAdapter.toJson(writer, element.onSalePriceFontType)
        writer.name("originalPriceFontColor")
        colorConfigAdapter.toJson(writer, element.originalPriceFontColor)
        writer.name("originalPriceFontSize")
        floatAdapter.toJson(writer, element.originalPriceFontSize)
        writer.name("originalPriceFontType")
        stringAdapter.toJson(writer, element.originalPriceFontType)
        writer.name("selectedButtonTextColor")
        colorConfigAdapter.toJson(writer, element.selectedButtonTextColor)
        writer.name("selectedButtonFontSize")
        floatAdapter.toJson(writer, element.selectedButtonFontSize)
        writer.name("selectedButtonFontType")
        stringAdapter.toJson(writer, element.selectedButtonFontType)
        writer.name("selectedButtonUnderlineColor")
        colorConfigAdapter.toJson(writer, element.selectedButtonUnderlineColor)
        writer.name("titleColor")
        colorConfigAdapter.toJson(writer, element.titleColor)
        writer.name("titleFontSize")
        floatAdapter.toJson(writer, element.titleFontSize)
        writer.name("titleFontType")
        stringAdapter.toJson(writer, element.titleFontType)
        writer.name("totalFontColor")
        colorConfigAdapter.toJson(writer, element.totalFontColor)
        writer.name("totalFontSize")
        floatAdapter.toJson(writer, element.totalFontSize)
        writer.name("totalFontType")
        stringAdapter.toJson(writer, element.totalFontType)
        writer.name("basket")
        // The properties are basketConfig and wishlistConfig, but they are written under the keys
        // basket and wishlist. Those are the keys fromJson reads, so a written object reads back
        // into the same parameters.
        tabConfigAdapter.toJson(writer, element.basketConfig)
        writer.name("wishlist")
        tabConfigAdapter.toJson(writer, element.wishlistConfig)
        writer.name("messageFont")
        stringAdapter.toJson(writer, element.messageFont)
        // Closes the object opened by beginObject. If a nested adapter throws partway through, the
        // object stays open in the writer.
        writer.endObject()
    }

    /**
     * Names the handled class in this adapter's string form, for example in logs or error text.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BasketWishlistThemeConfig)"
}
