/*
 * Reads and writes AttributesConfig, the attribute set of a module config, as one JSON object
 * through Moshi. fromJson matches each key against a fixed list of 171 names and reads the value
 * with the adapter for that property's type. It also clears that name's bit in one of six int
 * masks. The values and masks then go to AttributesConfig's defaults-taking constructor, which is
 * found once by reflection and cached. toJson writes every property back under the same names, in
 * the same order. The name list, the when cases, the locals, the constructor's parameter types and
 * its arguments all have to keep that one order.
 */
package com.dorravex.model.config

import app.product.config.style.FontVariant
import app.product.config.style.HorizontalAlignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi instance passed in is used only to build the adapter fields below; no reference to it
 * is kept, so each adapter is fixed for the life of this object.
 */
@Suppress("unused")
class AttributesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AttributesConfig>() {

    /**
     * A key's position in this list is both the number selectName returns and the when case that
     * handles it. The positions run from allCaps at 0 to cellsPerScreen at 170, the one name out
     * of alphabetical order. A name inserted anywhere but the end shifts every later case and mask
     * bit, so the cases, the constructor types and the arguments would all have to move with it.
     * Options prepares the names once, so keys are matched without building a String for each.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "allCaps",
            "alt",
            "androidAttributes",
            "attribute",
            "autoScroll",
            "backgroundColor",
            "backgroundImage",
            "bodyAllCaps",
            "bodyFont",
            "bodyMaxLines",
            "bodyTextColor",
            "bodyTextSize",
            "bookmarkEnabled",
            "borderColor",
            "borderRadius",
            "borderType",
            "borderWidth",
            "buttonBackgroundColor",
            "buttonColor",
            "buttonLabels",
            "buttonMargin",
            "cardBackgroundColor",
            "categoryHandle",
            "categoryId",
            "categoryIds",
            "categoryImages",
            "clickLink",
            "columns",
            "contentType",
            "ctaLink",
            "ctaText",
            "digitColor",
            "digitFont",
            "digitSize",
            "discountColor",
            "discountFont",
            "discountFontSize",
            "fontFamily",
            "fontName",
            "fontSize",
            "gradientColors",
            "gridCategoryIds",
            "heightMultiplier",
            "hideShareButtons",
            "hideTitle",
            "horizontalAlignment",
            "horizontalPadding",
            "imageAlignment",
            "imageColor",
            "imageHeight",
            "imageHeightMultiplier",
            "imageHeightRatio",
            "imageSpacing",
            "imageTint",
            "imageUri",
            "imageUrl",
            "imageUrls",
            "imageWidth",
            "images",
            "instagramAccessToken",
            "instagramCode",
            "instagramTag",
            "instagramUserId",
            "labelColor",
            "labelFont",
            "labelSize",
            "labels",
            "layoutType",
            "link",
            "linkAllCaps",
            "linkFontName",
            "linkTextColor",
            "linkTextSize",
            "links",
            "margin",
            "metafieldContentType",
            "metafieldKey",
            "minWidth",
            "optionName",
            "originalPriceColor",
            "originalPriceFont",
            "originalPriceFontSize",
            "outOfStockBackgroundColor",
            "outOfStockBorderColor",
            "outOfStockBorderRadius",
            "outOfStockBorderType",
            "outOfStockBorderWidth",
            "outOfStockCrossColor",
            "outOfStockCrossSize",
            "outOfStockTextColor",
            "padding",
            "priceColor",
            "priceFont",
            "priceFontSize",
            "priceTextColor",
            "priceTextSize",
            "productLimit",
            "quantityPickerBorderColor",
            "quantityPickerBorderWidth",
            "quantityPickerButtonColor",
            "quantityPickerButtonFont",
            "quantityPickerButtonFontSize",
            "quantityPickerCornerRadius",
            "quantityPickerTextColor",
            "quantityPickerTextFont",
            "quantityPickerTextSize",
            "ratingBarColor",
            "recommendationType",
            "rows",
            "salePriceColor",
            "salePriceFont",
            "salePriceFontSize",
            "secondaryCategoryIds",
            "selectedBackgroundColor",
            "selectedBorderColor",
            "selectedBorderRadius",
            "selectedBorderType",
            "selectedBorderWidth",
            "selectedButtonColor",
            "selectedColor",
            "selectedFontName",
            "selectedIndex",
            "selectedTextColor",
            "selectedTextSize",
            "separatorColor",
            "showArrow",
            "showDate",
            "showDiscount",
            "showDiscountPercent",
            "showReviewCount",
            "showShareButtons",
            "showSingleVariationOption",
            "sideImageUrl",
            "spacerColor",
            "subAllCaps",
            "subBorderColor",
            "subBorderRadius",
            "subBorderWidth",
            "subImageAlignment",
            "subImageColor",
            "subImageUrl",
            "subTextColor",
            "subTextSize",
            "subTitle",
            "subtitleAllCaps",
            "subtitleColor",
            "subtitleFontName",
            "subtitleTextSize",
            "tags",
            "text",
            "textAlignment",
            "textColor",
            "textSize",
            "timeZone",
            "title",
            "titleAlignment",
            "titleAllCaps",
            "titleColor",
            "titleFont",
            "titleFontFamily",
            "titleFontName",
            "titleFontSize",
            "titleTextColor",
            "titleTextSize",
            "titles",
            "type",
            "unselectedColor",
            "url",
            "videoUrl",
            "width",
            "cellsPerScreen",
        )

    /**
     * Uses the boxed Boolean type, so a JSON null reads as null; shared by every Boolean?
     * property. The last argument is only the first property that uses the adapter; Moshi uses it
     * in its message when no adapter can be found for the type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "allCaps",
        )

    /**
     * Shared by every nullable String property from alt to videoUrl. optionName, the only non-null
     * String, has stringAdapter instead, paired in fromJson with a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "alt",
        )

    /**
     * androidAttributes is the one non-null object property: fromJson rejects a JSON null for it,
     * and toJson hands value.androidAttributes to this adapter with no null branch.
     */
    private val androidAttributesConfigAdapter: JsonAdapter<AndroidAttributesConfig> =
        moshi.adapter(
            AndroidAttributesConfig::class.java,
            emptySet(),
            "androidAttributes",
        )

    /**
     * Boolean::class.java is the primitive boolean type. It serves the four non-null flags
     * autoScroll, showDiscount, showDiscountPercent and showSingleVariationOption, and each of
     * their cases turns a null result into Util.unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "autoScroll",
        )

    /**
     * Every colour property, from backgroundColor through unselectedColor, is read through this
     * one adapter as a whole ColorConfig object or null; only gradientColors holds a list of them.
     */
    private val nullableColorConfigAdapter: JsonAdapter<ColorConfig?> =
        moshi.adapter(
            ColorConfig::class.java,
            emptySet(),
            "backgroundColor",
        )

    /**
     * Boxed Integer, so JSON null is allowed. It is used for counts and pixel values such as
     * bodyMaxLines, borderRadius, margin and quantityPickerBorderWidth, while columns, rows and
     * selectedIndex use the primitive intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "bodyMaxLines",
        )

    /**
     * Boxed Double for sizes, multipliers and ratios such as bodyTextSize, heightMultiplier,
     * imageHeightRatio, width and cellsPerScreen.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "bodyTextSize",
        )

    /**
     * Boxed Float, used only by the four border widths borderWidth, outOfStockBorderWidth,
     * selectedBorderWidth and subBorderWidth; quantityPickerBorderWidth is an Int instead.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "borderWidth",
        )

    /**
     * A java.util.List<String> that may be null, used by buttonLabels, categoryImages and titles.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "buttonLabels",
        )

    /**
     * The same List<String> type as nullableListOfStringAdapter; the two differ only in what
     * fromJson does with a null result. It serves the seven non-null lists categoryIds,
     * gridCategoryIds, imageUrls, images, labels, secondaryCategoryIds and tags, and a JSON null
     * for any of them ends the parse.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "categoryIds",
        )

    /**
     * For the three single links clickLink, ctaLink and link; the list property links has its own
     * adapter.
     */
    private val nullableLinkConfigAdapter: JsonAdapter<LinkConfig?> =
        moshi.adapter(
            LinkConfig::class.java,
            emptySet(),
            "clickLink",
        )

    /**
     * Primitive int for the three non-null numbers columns, rows and selectedIndex; a null result
     * from it throws in their cases.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "columns",
        )

    /**
     * For digitFont and labelFont only; the other font properties, such as bodyFont, priceFont and
     * titleFont, are plain Strings.
     */
    private val nullableFontVariantAdapter: JsonAdapter<FontVariant?> =
        moshi.adapter(
            FontVariant::class.java,
            emptySet(),
            "digitFont",
        )

    /**
     * Only gradientColors uses this list type, and it may be null.
     */
    private val nullableListOfColorConfigAdapter: JsonAdapter<List<ColorConfig>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ColorConfig::class.java,
            ),
            emptySet(),
            "gradientColors",
        )

    /**
     * For the five alignment properties horizontalAlignment, imageAlignment, subImageAlignment,
     * textAlignment and titleAlignment. Which JSON values are accepted is decided by the adapter
     * Moshi supplies for HorizontalAlignment.
     */
    private val nullableHorizontalAlignmentAdapter: JsonAdapter<HorizontalAlignment?> =
        moshi.adapter(
            HorizontalAlignment::class.java,
            emptySet(),
            "horizontalAlignment",
        )

    /**
     * Only links uses this list type; a JSON null is accepted for it.
     */
    private val nullableListOfLinkConfigAdapter: JsonAdapter<List<LinkConfig>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                LinkConfig::class.java,
            ),
            emptySet(),
            "links",
        )

    /**
     * Only optionName uses this adapter; its case throws when the result is null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "optionName",
        )

    /**
     * Holds the constructor found on the first fromJson call, so the reflective lookup is done
     * once per adapter. The field is volatile, so a value stored by one thread is seen by others.
     * Two threads on their first parse may both look it up, and each then uses the one it found.
     */
    @Volatile
    private var constructorRef: Constructor<AttributesConfig>? = null

    /**
     * Reads one JSON object into an AttributesConfig. Every property starts as null, false or 0,
     * but only keys present in the JSON clear their mask bits. A property the JSON leaves out is
     * passed with its bit set, and the constructor's own default replaces the starting value.
     * Example: for {"columns": 2}, columns becomes 2 and bit 27 of mask0 is cleared by 0xf7ffffff.
     * rows stays 0 with bit 12 of mask3 still set, so rows gets its declared default, not 0.
     */
    override fun fromJson(reader: JsonReader): AttributesConfig {
        // One local per property, in options order, typed as its adapter returns, so the same list
        // can feed newInstance directly.
        var allCaps: Boolean? = null
        var alt: String? = null
        var androidAttributes: AndroidAttributesConfig? = null
        var attribute: String? = null
        // autoScroll is the first of seven primitive properties, with columns, rows,
        // selectedIndex, showDiscount, showDiscountPercent and showSingleVariationOption. Their
        // starting false or 0 is only a placeholder that the constructor ignores while the bit is
        // set.
        var autoScroll: Boolean = false
        var backgroundColor: ColorConfig? = null
        var backgroundImage: String? = null
        var bodyAllCaps: Boolean? = null
        var bodyFont: String? = null
        var bodyMaxLines: Int? = null
        var bodyTextColor: ColorConfig? = null
        var bodyTextSize: Double? = null
        var bookmarkEnabled: Boolean? = null
        var borderColor: ColorConfig? = null
        var borderRadius: Int? = null
        var borderType: String? = null
        var borderWidth: Float? = null
        var buttonBackgroundColor: ColorConfig? = null
        var buttonColor: ColorConfig? = null
        var buttonLabels: List<String>? = null
        var buttonMargin: Int? = null
        var cardBackgroundColor: ColorConfig? = null
        var categoryHandle: String? = null
        var categoryId: String? = null
        // Nullable here although the property is not: null in this local means the key was absent,
        // and the set bit makes the constructor supply the list.
        var categoryIds: List<String>? = null
        var categoryImages: List<String>? = null
        var clickLink: LinkConfig? = null
        var columns: Int = 0
        var contentType: String? = null
        var ctaLink: LinkConfig? = null
        var ctaText: String? = null
        var digitColor: ColorConfig? = null
        var digitFont: FontVariant? = null
        var digitSize: Int? = null
        var discountColor: ColorConfig? = null
        var discountFont: String? = null
        var discountFontSize: Double? = null
        var fontFamily: String? = null
        var fontName: String? = null
        var fontSize: Double? = null
        var gradientColors: List<ColorConfig>? = null
        var gridCategoryIds: List<String>? = null
        var heightMultiplier: Double? = null
        var hideShareButtons: Boolean? = null
        var hideTitle: Boolean? = null
        var horizontalAlignment: HorizontalAlignment? = null
        var horizontalPadding: Int? = null
        var imageAlignment: HorizontalAlignment? = null
        var imageColor: ColorConfig? = null
        var imageHeight: Int? = null
        var imageHeightMultiplier: Double? = null
        var imageHeightRatio: Double? = null
        var imageSpacing: Int? = null
        var imageTint: ColorConfig? = null
        var imageUri: String? = null
        var imageUrl: String? = null
        var imageUrls: List<String>? = null
        var imageWidth: Int? = null
        var images: List<String>? = null
        var instagramAccessToken: String? = null
        var instagramCode: String? = null
        var instagramTag: String? = null
        var instagramUserId: String? = null
        var labelColor: ColorConfig? = null
        var labelFont: FontVariant? = null
        var labelSize: Int? = null
        var labels: List<String>? = null
        var layoutType: String? = null
        var link: LinkConfig? = null
        var linkAllCaps: Boolean? = null
        var linkFontName: String? = null
        var linkTextColor: ColorConfig? = null
        var linkTextSize: Double? = null
        var links: List<LinkConfig>? = null
        var margin: Int? = null
        var metafieldContentType: String? = null
        var metafieldKey: String? = null
        var minWidth: Int? = null
        var optionName: String? = null
        var originalPriceColor: ColorConfig? = null
        var originalPriceFont: String? = null
        var originalPriceFontSize: Double? = null
        var outOfStockBackgroundColor: ColorConfig? = null
        var outOfStockBorderColor: ColorConfig? = null
        var outOfStockBorderRadius: Int? = null
        var outOfStockBorderType: String? = null
        var outOfStockBorderWidth: Float? = null
        var outOfStockCrossColor: ColorConfig? = null
        var outOfStockCrossSize: String? = null
        var outOfStockTextColor: ColorConfig? = null
        var padding: Int? = null
        var priceColor: ColorConfig? = null
        var priceFont: String? = null
        var priceFontSize: Double? = null
        var priceTextColor: ColorConfig? = null
        var priceTextSize: Double? = null
        var productLimit: Int? = null
        var quantityPickerBorderColor: ColorConfig? = null
        var quantityPickerBorderWidth: Int? = null
        var quantityPickerButtonColor: ColorConfig? = null
        var quantityPickerButtonFont: String? = null
        var quantityPickerButtonFontSize: Int? = null
        var quantityPickerCornerRadius: Int? = null
        var quantityPickerTextColor: ColorConfig? = null
        var quantityPickerTextFont: String? = null
        var quantityPickerTextSize: Int? = null
        var ratingBarColor: ColorConfig? = null
        var recommendationType: String? = null
        var rows: Int = 0
        var salePriceColor: ColorConfig? = null
        var salePriceFont: String? = null
        var salePriceFontSize: Double? = null
        var secondaryCategoryIds: List<String>? = null
        var selectedBackgroundColor: ColorConfig? = null
        var selectedBorderColor: ColorConfig? = null
        var selectedBorderRadius: Int? = null
        var selectedBorderType: String? = null
        var selectedBorderWidth: Float? = null
        var selectedButtonColor: ColorConfig? = null
        var selectedColor: ColorConfig? = null
        var selectedFontName: String? = null
        var selectedIndex: Int = 0
        var selectedTextColor: ColorConfig? = null
        var selectedTextSize: Double? = null
        var separatorColor: ColorConfig? = null
        var showArrow: Boolean? = null
        var showDate: Boolean? = null
        var showDiscount: Boolean = false
        var showDiscountPercent: Boolean = false
        var showReviewCount: Boolean? = null
        var showShareButtons: Boolean? = null
        var showSingleVariationOption: Boolean = false
        var sideImageUrl: String? = null
        var spacerColor: ColorConfig? = null
        var subAllCaps: Boolean? = null
        var subBorderColor: ColorConfig? = null
        var subBorderRadius: Int? = null
        var subBorderWidth: Float? = null
        var subImageAlignment: HorizontalAlignment? = null
        var subImageColor: ColorConfig? = null
        var subImageUrl: String? = null
        var subTextColor: ColorConfig? = null
        var subTextSize: Double? = null
        var subTitle: String? = null
        var subtitleAllCaps: Boolean? = null
        var subtitleColor: ColorConfig? = null
        var subtitleFontName: String? = null
        var subtitleTextSize: Double? = null
        var tags: List<String>? = null
        var text: String? = null
        var textAlignment: HorizontalAlignment? = null
        var textColor: ColorConfig? = null
        var textSize: Double? = null
        var timeZone: String? = null
        var title: String? = null
        var titleAlignment: HorizontalAlignment? = null
        var titleAllCaps: Boolean? = null
        var titleColor: ColorConfig? = null
        var titleFont: String? = null
        var titleFontFamily: String? = null
        var titleFontName: String? = null
        var titleFontSize: Double? = null
        var titleTextColor: ColorConfig? = null
        var titleTextSize: Double? = null
        var titles: List<String>? = null
        var type: String? = null
        var unselectedColor: ColorConfig? = null
        var url: String? = null
        var videoUrl: String? = null
        // width is a Double, unlike the Int widths imageWidth and minWidth.
        var width: Double? = null
        // The last property, at option index 170, which is bit 10 of mask5.
        var cellsPerScreen: Double? = null
        // Each cleared bit marks a property read from JSON; set bits get the constructor defaults.
        var mask0 = -1
        // Option index i uses mask i / 32 and bit i % 32. mask0 holds indices 0 to 31, mask1 32 to
        // 63, mask2 64 to 95, mask3 96 to 127, mask4 128 to 159, and mask5 160 to 170. Kotlin's
        // defaults-taking constructor takes one int mask per 32 parameters, so 171 properties need
        // six.
        var mask1 = -1
        var mask2 = -1
        var mask3 = -1
        var mask4 = -1
        // Bits 11 to 31 of mask5 are never cleared, because no option index reaches them.
        var mask5 = -1
        // Throws unless the next token starts an object, so a JSON null, string or array in place
        // of the attributes fails here.
        reader.beginObject()
        // Keys are handled in whatever order the JSON gives them. A repeated key is read again and
        // its later value wins; its bit is already cleared and stays so.
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a name not in it without consuming
            // that name.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its whole value, even a nested object or array, are
                    // stepped over, so keys this adapter does not know do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each case reads the value, stores it in its local and clears one bit. Index 0 is
                // bit 0 of mask0, so the constant is 0xfffffffe. Such hex values above
                // Int.MAX_VALUE are Long literals in Kotlin, hence toInt().
                0 -> {
                    // A JSON null stores null and still clears the bit, so an explicit null
                    // replaces the constructor default instead of falling back to it.
                    allCaps = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    alt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // A null from the adapter, from a JSON null or otherwise, throws the exception
                    // Util.unexpectedNull builds from the property name, the JSON name and the
                    // reader's path. The two names are equal in every such call here.
                    androidAttributes =
                        androidAttributesConfigAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("androidAttributes", "androidAttributes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    attribute = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // The primitive boolean adapter: a present autoScroll must be true or false.
                    // An absent one keeps bit 4 of mask0 set, so the constructor default applies,
                    // not the false above.
                    autoScroll =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("autoScroll", "autoScroll", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    backgroundColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    backgroundImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    bodyAllCaps = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    bodyFont = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    // Index 9 is bit 9 of mask0: 1 shl 9 is 0x200, so the constant is 0xfffffdff.
                    bodyMaxLines = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    bodyTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    bodyTextSize = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    bookmarkEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    borderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    borderRadius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    borderType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    // Read as a Float, so a value like 1.5 keeps its fraction.
                    // quantityPickerBorderWidth further down is an Int.
                    borderWidth = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    buttonBackgroundColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    buttonColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    // buttonLabels accepts a JSON null, while categoryIds, with the same
                    // List<String> type, rejects one in its case.
                    buttonLabels = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    buttonMargin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    cardBackgroundColor = nullableColorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    categoryHandle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    // Index 24, so bit 24 of mask0 and the constant 0xfeffffff; a JSON null here
                    // throws instead of clearing the bit.
                    categoryIds =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    categoryImages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    clickLink = nullableLinkConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    // columns is index 27, bit 27 of mask0 (0x08000000), so the constant is
                    // 0xf7ffffff. A JSON null throws; a missing key leaves the constructor
                    // default.
                    columns =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("columns", "columns", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    ctaLink = nullableLinkConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    ctaText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    digitColor = nullableColorConfigAdapter.fromJson(reader)
                    // Index 31, the top bit of mask0. 0x7fffffff fits in an Int, so it needs no
                    // toInt().
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    digitFont = nullableFontVariantAdapter.fromJson(reader)
                    // Index 32 starts mask1 again at bit 0, so the constants repeat from
                    // 0xfffffffe.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    digitSize = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    discountColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    discountFont = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                36 -> {
                    discountFontSize = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                37 -> {
                    fontFamily = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }

                38 -> {
                    fontName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }

                39 -> {
                    fontSize = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }

                40 -> {
                    gradientColors = nullableListOfColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }

                41 -> {
                    // Index 41 is bit 9 of mask1 (41 - 32), so the constant is 0xfffffdff. The
                    // list must not be null when present.
                    gridCategoryIds =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gridCategoryIds", "gridCategoryIds", reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }

                42 -> {
                    heightMultiplier = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }

                43 -> {
                    hideShareButtons = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }

                44 -> {
                    hideTitle = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }

                45 -> {
                    horizontalAlignment = nullableHorizontalAlignmentAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }

                46 -> {
                    horizontalPadding = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }

                47 -> {
                    imageAlignment = nullableHorizontalAlignmentAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }

                48 -> {
                    imageColor = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }

                49 -> {
                    imageHeight = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }

                50 -> {
                    imageHeightMultiplier = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }

                51 -> {
                    imageHeightRatio = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }

                52 -> {
                    imageSpacing = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }

                53 -> {
                    imageTint = nullableColorConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }

                54 -> {
                    imageUri = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }

                55 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }

                56 -> {
                    imageUrls =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageUrls", "imageUrls", reader)
                    // imageUrls is a non-null list, while imageUrl two cases earlier is a single
                    // nullable String under a separate key; the two do not share a bit.
                    mask1 = mask1 and 0xfeffffff.toInt()
                }

                57 -> {
                    imageWidth = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }

                58 -> {
                    // images is index 58, bit 26 of mask1, so the constant is 0xfbffffff. A JSON
                    // null throws.
                    images =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("images", "images", reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }

                59 -> {
                    instagramAccessToken = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }

                60 -> {
                    instagramCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }

                61 -> {
                    instagramTag = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }

                62 -> {
                    instagramUserId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }

                63 -> {
                    labelColor = nullableColorConfigAdapter.fromJson(reader)
                    // Index 63, the top bit of mask1, written as the Int literal 0x7fffffff.
                    mask1 = mask1 and 0x7fffffff
                }

                64 -> {
                    labelFont = nullableFontVariantAdapter.fromJson(reader)
                    // Index 64 starts mask2 at bit 0.
                    mask2 = mask2 and 0xfffffffe.toInt()
                }

                65 -> {
                    labelSize = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffd.toInt()
                }

                66 -> {
                    // labels is index 66, bit 2 of mask2, so the constant is 0xfffffffb. A JSON
                    // null throws.
                    labels =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("labels", "labels", reader)
                    mask2 = mask2 and 0xfffffffb.toInt()
                }

                67 -> {
                    layoutType = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffff7.toInt()
                }

                68 -> {
                    link = nullableLinkConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffef.toInt()
                }

                69 -> {
                    linkAllCaps = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffdf.toInt()
                }

                70 -> {
                    linkFontName = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffbf.toInt()
                }

                71 -> {
                    linkTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffff7f.toInt()
                }

                72 -> {
                    linkTextSize = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffeff.toInt()
                }

                73 -> {
                    links = nullableListOfLinkConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffdff.toInt()
                }

                74 -> {
                    margin = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffbff.toInt()
                }

                75 -> {
                    metafieldContentType = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffff7ff.toInt()
                }

                76 -> {
                    metafieldKey = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffefff.toInt()
                }

                77 -> {
                    minWidth = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffdfff.toInt()
                }

                78 -> {
                    // optionName is index 78, bit 14 of mask2, so the constant is 0xffffbfff. A
                    // JSON null throws through Util.unexpectedNull, while an absent key leaves bit
                    // 14 set for the constructor default.
                    optionName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("optionName", "optionName", reader)
                    mask2 = mask2 and 0xffffbfff.toInt()
                }

                79 -> {
                    originalPriceColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffff7fff.toInt()
                }

                80 -> {
                    originalPriceFont = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffeffff.toInt()
                }

                81 -> {
                    originalPriceFontSize = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffdffff.toInt()
                }

                82 -> {
                    outOfStockBackgroundColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffbffff.toInt()
                }

                83 -> {
                    outOfStockBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfff7ffff.toInt()
                }

                84 -> {
                    outOfStockBorderRadius = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffefffff.toInt()
                }

                85 -> {
                    outOfStockBorderType = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffdfffff.toInt()
                }

                86 -> {
                    outOfStockBorderWidth = nullableFloatAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffbfffff.toInt()
                }

                87 -> {
                    outOfStockCrossColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xff7fffff.toInt()
                }

                88 -> {
                    // Read with the String adapter, so a JSON number here is returned in its
                    // string form and a JSON object fails.
                    outOfStockCrossSize = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfeffffff.toInt()
                }

                89 -> {
                    outOfStockTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfdffffff.toInt()
                }

                90 -> {
                    padding = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfbffffff.toInt()
                }

                91 -> {
                    priceColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xf7ffffff.toInt()
                }

                92 -> {
                    priceFont = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xefffffff.toInt()
                }

                93 -> {
                    priceFontSize = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 0xdfffffff.toInt()
                }

                94 -> {
                    priceTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask2 = mask2 and 0xbfffffff.toInt()
                }

                95 -> {
                    priceTextSize = nullableDoubleAdapter.fromJson(reader)
                    // Index 95 closes mask2 at bit 31.
                    mask2 = mask2 and 0x7fffffff
                }

                96 -> {
                    productLimit = nullableIntAdapter.fromJson(reader)
                    // Index 96 starts mask3 at bit 0.
                    mask3 = mask3 and 0xfffffffe.toInt()
                }

                97 -> {
                    quantityPickerBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffd.toInt()
                }

                98 -> {
                    // An Int, so a fractional JSON number such as 1.5 fails in the Int adapter,
                    // whereas the border widths read by nullableFloatAdapter accept it.
                    quantityPickerBorderWidth = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffb.toInt()
                }

                99 -> {
                    quantityPickerButtonColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffff7.toInt()
                }

                100 -> {
                    quantityPickerButtonFont = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffef.toInt()
                }

                101 -> {
                    quantityPickerButtonFontSize = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffdf.toInt()
                }

                102 -> {
                    quantityPickerCornerRadius = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffbf.toInt()
                }

                103 -> {
                    quantityPickerTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffff7f.toInt()
                }

                104 -> {
                    quantityPickerTextFont = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffeff.toInt()
                }

                105 -> {
                    quantityPickerTextSize = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffdff.toInt()
                }

                106 -> {
                    ratingBarColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffbff.toInt()
                }

                107 -> {
                    recommendationType = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffff7ff.toInt()
                }

                108 -> {
                    // rows is index 108, bit 12 of mask3 (108 - 96), so the constant is
                    // 0xffffefff. A JSON null throws.
                    rows =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rows", "rows", reader)
                    mask3 = mask3 and 0xffffefff.toInt()
                }

                109 -> {
                    salePriceColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffdfff.toInt()
                }

                110 -> {
                    salePriceFont = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffbfff.toInt()
                }

                111 -> {
                    salePriceFontSize = nullableDoubleAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffff7fff.toInt()
                }

                112 -> {
                    // Index 112 is bit 16 of mask3, so the constant is 0xfffeffff. A JSON null
                    // throws.
                    secondaryCategoryIds =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("secondaryCategoryIds", "secondaryCategoryIds", reader)
                    mask3 = mask3 and 0xfffeffff.toInt()
                }

                113 -> {
                    selectedBackgroundColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffdffff.toInt()
                }

                114 -> {
                    selectedBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffbffff.toInt()
                }

                115 -> {
                    selectedBorderRadius = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfff7ffff.toInt()
                }

                116 -> {
                    selectedBorderType = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffefffff.toInt()
                }

                117 -> {
                    selectedBorderWidth = nullableFloatAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffdfffff.toInt()
                }

                118 -> {
                    selectedButtonColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffbfffff.toInt()
                }

                119 -> {
                    selectedColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xff7fffff.toInt()
                }

                120 -> {
                    selectedFontName = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfeffffff.toInt()
                }

                121 -> {
                    // selectedIndex is index 121, bit 25 of mask3, so the constant is 0xfdffffff.
                    // Only its presence is checked here; its value is not compared with any list's
                    // size.
                    selectedIndex =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selectedIndex", "selectedIndex", reader)
                    mask3 = mask3 and 0xfdffffff.toInt()
                }

                122 -> {
                    selectedTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfbffffff.toInt()
                }

                123 -> {
                    selectedTextSize = nullableDoubleAdapter.fromJson(reader)
                    mask3 = mask3 and 0xf7ffffff.toInt()
                }

                124 -> {
                    separatorColor = nullableColorConfigAdapter.fromJson(reader)
                    mask3 = mask3 and 0xefffffff.toInt()
                }

                125 -> {
                    showArrow = nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0xdfffffff.toInt()
                }

                126 -> {
                    showDate = nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0xbfffffff.toInt()
                }

                127 -> {
                    // Index 127 closes mask3 at bit 31. A JSON null throws.
                    showDiscount =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showDiscount", "showDiscount", reader)
                    mask3 = mask3 and 0x7fffffff
                }

                128 -> {
                    // Index 128 starts mask4 at bit 0. A JSON null throws.
                    showDiscountPercent =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showDiscountPercent", "showDiscountPercent", reader)
                    mask4 = mask4 and 0xfffffffe.toInt()
                }

                129 -> {
                    showReviewCount = nullableBooleanAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffffffd.toInt()
                }

                130 -> {
                    showShareButtons = nullableBooleanAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffffffb.toInt()
                }

                131 -> {
                    // Index 131 is bit 3 of mask4, so the constant is 0xfffffff7. A JSON null
                    // throws.
                    showSingleVariationOption =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showSingleVariationOption", "showSingleVariationOption", reader)
                    mask4 = mask4 and 0xfffffff7.toInt()
                }

                132 -> {
                    sideImageUrl = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffffef.toInt()
                }

                133 -> {
                    spacerColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffffdf.toInt()
                }

                134 -> {
                    subAllCaps = nullableBooleanAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffffbf.toInt()
                }

                135 -> {
                    subBorderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffff7f.toInt()
                }

                136 -> {
                    subBorderRadius = nullableIntAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffffeff.toInt()
                }

                137 -> {
                    subBorderWidth = nullableFloatAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffffdff.toInt()
                }

                138 -> {
                    subImageAlignment = nullableHorizontalAlignmentAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffffbff.toInt()
                }

                139 -> {
                    subImageColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffff7ff.toInt()
                }

                140 -> {
                    subImageUrl = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffefff.toInt()
                }

                141 -> {
                    subTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffdfff.toInt()
                }

                142 -> {
                    subTextSize = nullableDoubleAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffffbfff.toInt()
                }

                143 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffff7fff.toInt()
                }

                144 -> {
                    subtitleAllCaps = nullableBooleanAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffeffff.toInt()
                }

                145 -> {
                    subtitleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffdffff.toInt()
                }

                146 -> {
                    subtitleFontName = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfffbffff.toInt()
                }

                147 -> {
                    subtitleTextSize = nullableDoubleAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfff7ffff.toInt()
                }

                148 -> {
                    // tags is index 148, bit 20 of mask4, so the constant is 0xffefffff. A JSON
                    // null throws.
                    tags =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask4 = mask4 and 0xffefffff.toInt()
                }

                149 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffdfffff.toInt()
                }

                150 -> {
                    textAlignment = nullableHorizontalAlignmentAdapter.fromJson(reader)
                    mask4 = mask4 and 0xffbfffff.toInt()
                }

                151 -> {
                    textColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xff7fffff.toInt()
                }

                152 -> {
                    textSize = nullableDoubleAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfeffffff.toInt()
                }

                153 -> {
                    // Kept as the raw string; nothing here checks that it names a valid time zone.
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfdffffff.toInt()
                }

                154 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xfbffffff.toInt()
                }

                155 -> {
                    titleAlignment = nullableHorizontalAlignmentAdapter.fromJson(reader)
                    mask4 = mask4 and 0xf7ffffff.toInt()
                }

                156 -> {
                    titleAllCaps = nullableBooleanAdapter.fromJson(reader)
                    mask4 = mask4 and 0xefffffff.toInt()
                }

                157 -> {
                    titleColor = nullableColorConfigAdapter.fromJson(reader)
                    mask4 = mask4 and 0xdfffffff.toInt()
                }

                158 -> {
                    titleFont = nullableStringAdapter.fromJson(reader)
                    mask4 = mask4 and 0xbfffffff.toInt()
                }

                159 -> {
                    titleFontFamily = nullableStringAdapter.fromJson(reader)
                    // Index 159 closes mask4 at bit 31.
                    mask4 = mask4 and 0x7fffffff
                }

                160 -> {
                    titleFontName = nullableStringAdapter.fromJson(reader)
                    // Index 160 starts mask5, the last mask, at bit 0.
                    mask5 = mask5 and 0xfffffffe.toInt()
                }

                161 -> {
                    titleFontSize = nullableDoubleAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffffd.toInt()
                }

                162 -> {
                    titleTextColor = nullableColorConfigAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffffb.toInt()
                }

                163 -> {
                    titleTextSize = nullableDoubleAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffff7.toInt()
                }

                164 -> {
                    titles = nullableListOfStringAdapter.fromJson(reader)
                    mask5 = mask5 and 0xffffffef.toInt()
                }

                165 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask5 = mask5 and 0xffffffdf.toInt()
                }

                166 -> {
                    unselectedColor = nullableColorConfigAdapter.fromJson(reader)
                    mask5 = mask5 and 0xffffffbf.toInt()
                }

                167 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask5 = mask5 and 0xffffff7f.toInt()
                }

                168 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffeff.toInt()
                }

                169 -> {
                    width = nullableDoubleAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffdff.toInt()
                }

                170 -> {
                    cellsPerScreen = nullableDoubleAdapter.fromJson(reader)
                    // 0xfffffbff clears bit 10 (1 shl 10 is 0x400), the highest bit of mask5 any
                    // key uses.
                    mask5 = mask5 and 0xfffffbff.toInt()
                }
            }
        }
        // Consumes the closing brace. The constructor runs only after the whole object is read, so
        // a failure in any case above creates no AttributesConfig.
        reader.endObject()
        var constructor = constructorRef
        // The lookup runs only while the cache is empty.
        if (constructor == null) {
            // The types list the 171 properties in options order, then six primitive ints for the
            // masks, then the DefaultConstructorMarker class that Util.DEFAULT_CONSTRUCTOR_MARKER
            // holds. That is the signature Kotlin gives a constructor's defaults overload.
            // javaObjectType means a boxed parameter, as for Boolean? or Int?, and
            // javaPrimitiveType a primitive one. A list whose types or order differ from the
            // class's constructor throws NoSuchMethodException.
            constructor =
                AttributesConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    AndroidAttributesConfig::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ColorConfig::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    ColorConfig::class.java,
                    ColorConfig::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    LinkConfig::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    LinkConfig::class.java,
                    String::class.java,
                    ColorConfig::class.java,
                    FontVariant::class.java,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    HorizontalAlignment::class.java,
                    Int::class.javaObjectType,
                    HorizontalAlignment::class.java,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ColorConfig::class.java,
                    FontVariant::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    LinkConfig::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    ColorConfig::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    ColorConfig::class.java,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ColorConfig::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    List::class.java,
                    ColorConfig::class.java,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType,
                    ColorConfig::class.java,
                    ColorConfig::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    ColorConfig::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ColorConfig::class.java,
                    Boolean::class.javaObjectType,
                    ColorConfig::class.java,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    HorizontalAlignment::class.java,
                    ColorConfig::class.java,
                    String::class.java,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    HorizontalAlignment::class.java,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    HorizontalAlignment::class.java,
                    Boolean::class.javaObjectType,
                    ColorConfig::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    ColorConfig::class.java,
                    Double::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    ColorConfig::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            // Cached only after the lookup has succeeded, so a failed lookup is tried again on the
            // next parse.
            constructorRef = constructor
        }
        // Arguments follow the type list: the 171 values, the six masks, then null for the marker
        // parameter. Boxed locals passed for primitive parameters are unboxed by reflection. An
        // exception thrown inside the constructor comes out wrapped in InvocationTargetException.
        // The !! only narrows the nullable local, which the lookup above has either set or
        // abandoned by throwing.
        return constructor!!.newInstance(
            allCaps,
            alt,
            androidAttributes,
            attribute,
            autoScroll,
            backgroundColor,
            backgroundImage,
            bodyAllCaps,
            bodyFont,
            bodyMaxLines,
            bodyTextColor,
            bodyTextSize,
            bookmarkEnabled,
            borderColor,
            borderRadius,
            borderType,
            borderWidth,
            buttonBackgroundColor,
            buttonColor,
            buttonLabels,
            buttonMargin,
            cardBackgroundColor,
            categoryHandle,
            categoryId,
            categoryIds,
            categoryImages,
            clickLink,
            columns,
            contentType,
            ctaLink,
            ctaText,
            digitColor,
            digitFont,
            digitSize,
            discountColor,
            discountFont,
            discountFontSize,
            fontFamily,
            fontName,
            fontSize,
            gradientColors,
            gridCategoryIds,
            heightMultiplier,
            hideShareButtons,
            hideTitle,
            horizontalAlignment,
            horizontalPadding,
            imageAlignment,
            imageColor,
            imageHeight,
            imageHeightMultiplier,
            imageHeightRatio,
            imageSpacing,
            imageTint,
            imageUri,
            imageUrl,
            imageUrls,
            imageWidth,
            images,
            instagramAccessToken,
            instagramCode,
            instagramTag,
            instagramUserId,
            labelColor,
            labelFont,
            labelSize,
            labels,
            layoutType,
            link,
            linkAllCaps,
            linkFontName,
            linkTextColor,
            linkTextSize,
            links,
            margin,
            metafieldContentType,
            metafieldKey,
            minWidth,
            optionName,
            originalPriceColor,
            originalPriceFont,
            originalPriceFontSize,
            outOfStockBackgroundColor,
            outOfStockBorderColor,
            outOfStockBorderRadius,
            outOfStockBorderType,
            outOfStockBorderWidth,
            outOfStockCrossColor,
            outOfStockCrossSize,
            outOfStockTextColor,
            padding,
            priceColor,
            priceFont,
            priceFontSize,
            priceTextColor,
            priceTextSize,
            productLimit,
            quantityPickerBorderColor,
            quantityPickerBorderWidth,
            quantityPickerButtonColor,
            quantityPickerButtonFont,
            quantityPickerButtonFontSize,
            quantityPickerCornerRadius,
            quantityPickerTextColor,
            quantityPickerTextFont,
            quantityPickerTextSize,
            ratingBarColor,
            recommendationType,
            rows,
            salePriceColor,
            salePriceFont,
            salePriceFontSize,
            secondaryCategoryIds,
            selectedBackgroundColor,
            selectedBorderColor,
            selectedBorderRadius,
            selectedBorderType,
            selectedBorderWidth,
            selectedButtonColor,
            selectedColor,
            selectedFontName,
            selectedIndex,
            selectedTextColor,
            selectedTextSize,
            separatorColor,
            showArrow,
            showDate,
            showDiscount,
            showDiscountPercent,
            showReviewCount,
            showShareButtons,
            showSingleVariationOption,
            sideImageUrl,
            spacerColor,
            subAllCaps,
            subBorderColor,
            subBorderRadius,
            subBorderWidth,
            subImageAlignment,
            subImageColor,
            subImageUrl,
            subTextColor,
            subTextSize,
            subTitle,
            subtitleAllCaps,
            subtitleColor,
            subtitleFontName,
            subtitleTextSize,
            tags,
            text,
            textAlignment,
            textColor,
            textSize,
            timeZone,
            title,
            titleAlignment,
            titleAllCaps,
            titleColor,
            titleFont,
            titleFontFamily,
            titleFontName,
            titleFontSize,
            titleTextColor,
            titleTextSize,
            titles,
            type,
            unselectedColor,
            url,
            videoUrl,
            width,
            cellsPerScreen,
            mask0,
            mask1,
            mask2,
            mask3,
            mask4,
            mask5,
            null
        )
    }

    /**
     * Writes the value as one object with all 171 names in options order, each through the same
     * adapter fromJson reads it with, so the output reads back under the same keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AttributesConfig?
    ) {
        // A null value is refused with this message; writing a null AttributesConfig needs the
        // nullSafe() wrapper the message names.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // With the writer's serializeNulls off, a null value's name is dropped too, so null
        // nullable properties are left out of the output.
        writer.name("allCaps")
        nullableBooleanAdapter.toJson(writer, value.allCaps)
        writer.name("alt")
        nullableStringAdapter.toJson(writer, value.alt)
        writer.name("androidAttributes")
        // Non-null, so this name and its object are written for every value.
        androidAttributesConfigAdapter.toJson(writer, value.androidAttributes)
        writer.name("attribute")
        nullableStringAdapter.toJson(writer, value.attribute)
        writer.name("autoScroll")
        // Written from the primitive property, so autoScroll always appears as true or false.
        booleanAdapter.toJson(writer, value.autoScroll)
        writer.name("backgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundImage")
        nullableStringAdapter.toJson(writer, value.backgroundImage)
        writer.name("bodyAllCaps")
        nullableBooleanAdapter.toJson(writer, value.bodyAllCaps)
        writer.name("bodyFont")
        nullableStringAdapter.toJson(writer, value.bodyFont)
        writer.name("bodyMaxLines")
        nullableIntAdapter.toJson(writer, value.bodyMaxLines)
        writer.name("bodyTextColor")
        nullableColorConfigAdapter.toJson(writer, value.bodyTextColor)
        writer.name("bodyTextSize")
        nullableDoubleAdapter.toJson(writer, value.bodyTextSize)
        writer.name("bookmarkEnabled")
        nullableBooleanAdapter.toJson(writer, value.bookmarkEnabled)
        writer.name("borderColor")
        nullableColorConfigAdapter.toJson(writer, value.borderColor)
        writer.name("borderRadius")
        nullableIntAdapter.toJson(writer, value.borderRadius)
        writer.name("borderType")
        nullableStringAdapter.toJson(writer, value.borderType)
        writer.name("borderWidth")
        nullableFloatAdapter.toJson(writer, value.borderWidth)
        writer.name("buttonBackgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.buttonBackgroundColor)
        writer.name("buttonColor")
        nullableColorConfigAdapter.toJson(writer, value.buttonColor)
        writer.name("buttonLabels")
        nullableListOfStringAdapter.toJson(writer, value.buttonLabels)
        writer.name("buttonMargin")
        nullableIntAdapter.toJson(writer, value.buttonMargin)
        writer.name("cardBackgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.cardBackgroundColor)
        writer.name("categoryHandle")
        nullableStringAdapter.toJson(writer, value.categoryHandle)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("categoryIds")
        // The non-null list is written through listOfStringAdapter; an empty list is written as
        // [].
        listOfStringAdapter.toJson(writer, value.categoryIds)
        writer.name("categoryImages")
        nullableListOfStringAdapter.toJson(writer, value.categoryImages)
        writer.name("clickLink")
        nullableLinkConfigAdapter.toJson(writer, value.clickLink)
        writer.name("columns")
        intAdapter.toJson(writer, value.columns)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("ctaLink")
        nullableLinkConfigAdapter.toJson(writer, value.ctaLink)
        writer.name("ctaText")
        nullableStringAdapter.toJson(writer, value.ctaText)
        writer.name("digitColor")
        nullableColorConfigAdapter.toJson(writer, value.digitColor)
        writer.name("digitFont")
        nullableFontVariantAdapter.toJson(writer, value.digitFont)
        writer.name("digitSize")
        nullableIntAdapter.toJson(writer, value.digitSize)
        writer.name("discountColor")
        nullableColorConfigAdapter.toJson(writer, value.discountColor)
        writer.name("discountFont")
        nullableStringAdapter.toJson(writer, value.discountFont)
        writer.name("discountFontSize")
        nullableDoubleAdapter.toJson(writer, value.discountFontSize)
        writer.name("fontFamily")
        nullableStringAdapter.toJson(writer, value.fontFamily)
        writer.name("fontName")
        nullableStringAdapter.toJson(writer, value.fontName)
        writer.name("fontSize")
        nullableDoubleAdapter.toJson(writer, value.fontSize)
        writer.name("gradientColors")
        nullableListOfColorConfigAdapter.toJson(writer, value.gradientColors)
        writer.name("gridCategoryIds")
        listOfStringAdapter.toJson(writer, value.gridCategoryIds)
        writer.name("heightMultiplier")
        nullableDoubleAdapter.toJson(writer, value.heightMultiplier)
        writer.name("hideShareButtons")
        nullableBooleanAdapter.toJson(writer, value.hideShareButtons)
        writer.name("hideTitle")
        nullableBooleanAdapter.toJson(writer, value.hideTitle)
        writer.name("horizontalAlignment")
        nullableHorizontalAlignmentAdapter.toJson(writer, value.horizontalAlignment)
        writer.name("horizontalPadding")
        nullableIntAdapter.toJson(writer, value.horizontalPadding)
        writer.name("imageAlignment")
        nullableHorizontalAlignmentAdapter.toJson(writer, value.imageAlignment)
        writer.name("imageColor")
        nullableColorConfigAdapter.toJson(writer, value.imageColor)
        writer.name("imageHeight")
        nullableIntAdapter.toJson(writer, value.imageHeight)
        writer.name("imageHeightMultiplier")
        nullableDoubleAdapter.toJson(writer, value.imageHeightMultiplier)
        writer.name("imageHeightRatio")
        nullableDoubleAdapter.toJson(writer, value.imageHeightRatio)
        writer.name("imageSpacing")
        nullableIntAdapter.toJson(writer, value.imageSpacing)
        writer.name("imageTint")
        nullableColorConfigAdapter.toJson(writer, value.imageTint)
        writer.name("imageUri")
        nullableStringAdapter.toJson(writer, value.imageUri)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageUrls")
        listOfStringAdapter.toJson(writer, value.imageUrls)
        writer.name("imageWidth")
        nullableIntAdapter.toJson(writer, value.imageWidth)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value.images)
        writer.name("instagramAccessToken")
        nullableStringAdapter.toJson(writer, value.instagramAccessToken)
        writer.name("instagramCode")
        nullableStringAdapter.toJson(writer, value.instagramCode)
        writer.name("instagramTag")
        nullableStringAdapter.toJson(writer, value.instagramTag)
        writer.name("instagramUserId")
        nullableStringAdapter.toJson(writer, value.instagramUserId)
        writer.name("labelColor")
        nullableColorConfigAdapter.toJson(writer, value.labelColor)
        writer.name("labelFont")
        nullableFontVariantAdapter.toJson(writer, value.labelFont)
        writer.name("labelSize")
        nullableIntAdapter.toJson(writer, value.labelSize)
        writer.name("labels")
        listOfStringAdapter.toJson(writer, value.labels)
        writer.name("layoutType")
        nullableStringAdapter.toJson(writer, value.layoutType)
        writer.name("link")
        nullableLinkConfigAdapter.toJson(writer, value.link)
        writer.name("linkAllCaps")
        nullableBooleanAdapter.toJson(writer, value.linkAllCaps)
        writer.name("linkFontName")
        nullableStringAdapter.toJson(writer, value.linkFontName)
        writer.name("linkTextColor")
        nullableColorConfigAdapter.toJson(writer, value.linkTextColor)
        writer.name("linkTextSize")
        nullableDoubleAdapter.toJson(writer, value.linkTextSize)
        writer.name("links")
        nullableListOfLinkConfigAdapter.toJson(writer, value.links)
        writer.name("margin")
        nullableIntAdapter.toJson(writer, value.margin)
        writer.name("metafieldContentType")
        nullableStringAdapter.toJson(writer, value.metafieldContentType)
        writer.name("metafieldKey")
        nullableStringAdapter.toJson(writer, value.metafieldKey)
        writer.name("minWidth")
        nullableIntAdapter.toJson(writer, value.minWidth)
        writer.name("optionName")
        // optionName is written through the non-null stringAdapter, matching the null check on the
        // way in.
        stringAdapter.toJson(writer, value.optionName)
        writer.name("originalPriceColor")
        nullableColorConfigAdapter.toJson(writer, value.originalPriceColor)
        writer.name("originalPriceFont")
        nullableStringAdapter.toJson(writer, value.originalPriceFont)
        writer.name("originalPriceFontSize")
        nullableDoubleAdapter.toJson(writer, value.originalPriceFontSize)
        writer.name("outOfStockBackgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.outOfStockBackgroundColor)
        writer.name("outOfStockBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.outOfStockBorderColor)
        writer.name("outOfStockBorderRadius")
        nullableIntAdapter.toJson(writer, value.outOfStockBorderRadius)
        writer.name("outOfStockBorderType")
        nullableStringAdapter.toJson(writer, value.outOfStockBorderType)
        writer.name("outOfStockBorderWidth")
        nullableFloatAdapter.toJson(writer, value.outOfStockBorderWidth)
        writer.name("outOfStockCrossColor")
        nullableColorConfigAdapter.toJson(writer, value.outOfStockCrossColor)
        writer.name("outOfStockCrossSize")
        nullableStringAdapter.toJson(writer, value.outOfStockCrossSize)
        writer.name("outOfStockTextColor")
        nullableColorConfigAdapter.toJson(writer, value.outOfStockTextColor)
        writer.name("padding")
        nullableIntAdapter.toJson(writer, value.padding)
        writer.name("priceColor")
        nullableColorConfigAdapter.toJson(writer, value.priceColor)
        writer.name("priceFont")
        nullableStringAdapter.toJson(writer, value.priceFont)
        writer.name("priceFontSize")
        nullableDoubleAdapter.toJson(writer, value.priceFontSize)
        writer.name("priceTextColor")
        nullableColorConfigAdapter.toJson(writer, value.priceTextColor)
        writer.name("priceTextSize")
        nullableDoubleAdapter.toJson(writer, value.priceTextSize)
        writer.name("productLimit")
        nullableIntAdapter.toJson(writer, value.productLimit)
        writer.name("quantityPickerBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.quantityPickerBorderColor)
        writer.name("quantityPickerBorderWidth")
        nullableIntAdapter.toJson(writer, value.quantityPickerBorderWidth)
        writer.name("quantityPickerButtonColor")
        nullableColorConfigAdapter.toJson(writer, value.quantityPickerButtonColor)
        writer.name("quantityPickerButtonFont")
        nullableStringAdapter.toJson(writer, value.quantityPickerButtonFont)
        writer.name("quantityPickerButtonFontSize")
        nullableIntAdapter.toJson(writer, value.quantityPickerButtonFontSize)
        writer.name("quantityPickerCornerRadius")
        nullableIntAdapter.toJson(writer, value.quantityPickerCornerRadius)
        writer.name("quantityPickerTextColor")
        nullableColorConfigAdapter.toJson(writer, value.quantityPickerTextColor)
        writer.name("quantityPickerTextFont")
        nullableStringAdapter.toJson(writer, value.quantityPickerTextFont)
        writer.name("quantityPickerTextSize")
        nullableIntAdapter.toJson(writer, value.quantityPickerTextSize)
        writer.name("ratingBarColor")
        nullableColorConfigAdapter.toJson(writer, value.ratingBarColor)
        writer.name("recommendationType")
        nullableStringAdapter.toJson(writer, value.recommendationType)
        writer.name("rows")
        intAdapter.toJson(writer, value.rows)
        writer.name("salePriceColor")
        nullableColorConfigAdapter.toJson(writer, value.salePriceColor)
        writer.name("salePriceFont")
        nullableStringAdapter.toJson(writer, value.salePriceFont)
        writer.name("salePriceFontSize")
        nullableDoubleAdapter.toJson(writer, value.salePriceFontSize)
        writer.name("secondaryCategoryIds")
        listOfStringAdapter.toJson(writer, value.secondaryCategoryIds)
        writer.name("selectedBackgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedBackgroundColor)
        writer.name("selectedBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedBorderColor)
        writer.name("selectedBorderRadius")
        nullableIntAdapter.toJson(writer, value.selectedBorderRadius)
        writer.name("selectedBorderType")
        nullableStringAdapter.toJson(writer, value.selectedBorderType)
        writer.name("selectedBorderWidth")
        nullableFloatAdapter.toJson(writer, value.selectedBorderWidth)
        writer.name("selectedButtonColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedButtonColor)
        writer.name("selectedColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedColor)
        writer.name("selectedFontName")
        nullableStringAdapter.toJson(writer, value.selectedFontName)
        writer.name("selectedIndex")
        intAdapter.toJson(writer, value.selectedIndex)
        writer.name("selectedTextColor")
        nullableColorConfigAdapter.toJson(writer, value.selectedTextColor)
        writer.name("selectedTextSize")
        nullableDoubleAdapter.toJson(writer, value.selectedTextSize)
        writer.name("separatorColor")
        nullableColorConfigAdapter.toJson(writer, value.separatorColor)
        writer.name("showArrow")
        nullableBooleanAdapter.toJson(writer, value.showArrow)
        writer.name("showDate")
        nullableBooleanAdapter.toJson(writer, value.showDate)
        writer.name("showDiscount")
        // Like the other primitive flags, showDiscount always appears in the output.
        booleanAdapter.toJson(writer, value.showDiscount)
        writer.name("showDiscountPercent")
        booleanAdapter.toJson(writer, value.showDiscountPercent)
        writer.name("showReviewCount")
        nullableBooleanAdapter.toJson(writer, value.showReviewCount)
        writer.name("showShareButtons")
        nullableBooleanAdapter.toJson(writer, value.showShareButtons)
        writer.name("showSingleVariationOption")
        booleanAdapter.toJson(writer, value.showSingleVariationOption)
        writer.name("sideImageUrl")
        nullableStringAdapter.toJson(writer, value.sideImageUrl)
        writer.name("spacerColor")
        nullableColorConfigAdapter.toJson(writer, value.spacerColor)
        writer.name("subAllCaps")
        nullableBooleanAdapter.toJson(writer, value.subAllCaps)
        writer.name("subBorderColor")
        nullableColorConfigAdapter.toJson(writer, value.subBorderColor)
        writer.name("subBorderRadius")
        nullableIntAdapter.toJson(writer, value.subBorderRadius)
        writer.name("subBorderWidth")
        nullableFloatAdapter.toJson(writer, value.subBorderWidth)
        writer.name("subImageAlignment")
        nullableHorizontalAlignmentAdapter.toJson(writer, value.subImageAlignment)
        writer.name("subImageColor")
        nullableColorConfigAdapter.toJson(writer, value.subImageColor)
        writer.name("subImageUrl")
        nullableStringAdapter.toJson(writer, value.subImageUrl)
        writer.name("subTextColor")
        nullableColorConfigAdapter.toJson(writer, value.subTextColor)
        writer.name("subTextSize")
        nullableDoubleAdapter.toJson(writer, value.subTextSize)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("subtitleAllCaps")
        nullableBooleanAdapter.toJson(writer, value.subtitleAllCaps)
        writer.name("subtitleColor")
        nullableColorConfigAdapter.toJson(writer, value.subtitleColor)
        writer.name("subtitleFontName")
        nullableStringAdapter.toJson(writer, value.subtitleFontName)
        writer.name("subtitleTextSize")
        nullableDoubleAdapter.toJson(writer, value.subtitleTextSize)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("textAlignment")
        nullableHorizontalAlignmentAdapter.toJson(writer, value.textAlignment)
        writer.name("textColor")
        nullableColorConfigAdapter.toJson(writer, value.textColor)
        writer.name("textSize")
        nullableDoubleAdapter.toJson(writer, value.textSize)
        writer.name("timeZone")
        nullableStringAdapter.toJson(writer, value.timeZone)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("titleAlignment")
        nullableHorizontalAlignmentAdapter.toJson(writer, value.titleAlignment)
        writer.name("titleAllCaps")
        nullableBooleanAdapter.toJson(writer, value.titleAllCaps)
        writer.name("titleColor")
        nullableColorConfigAdapter.toJson(writer, value.titleColor)
        writer.name("titleFont")
        nullableStringAdapter.toJson(writer, value.titleFont)
        writer.name("titleFontFamily")
        nullableStringAdapter.toJson(writer, value.titleFontFamily)
        writer.name("titleFontName")
        nullableStringAdapter.toJson(writer, value.titleFontName)
        writer.name("titleFontSize")
        nullableDoubleAdapter.toJson(writer, value.titleFontSize)
        writer.name("titleTextColor")
        nullableColorConfigAdapter.toJson(writer, value.titleTextColor)
        writer.name("titleTextSize")
        nullableDoubleAdapter.toJson(writer, value.titleTextSize)
        writer.name("titles")
        nullableListOfStringAdapter.toJson(writer, value.titles)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("unselectedColor")
        nullableColorConfigAdapter.toJson(writer, value.unselectedColor)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("width")
        nullableDoubleAdapter.toJson(writer, value.width)
        writer.name("cellsPerScreen")
        // Written last, as in options, keeping output order and lookup order the same.
        nullableDoubleAdapter.toJson(writer, value.cellsPerScreen)
        // Closes the object opened by beginObject above.
        writer.endObject()
    }

    /**
     * Names the type this adapter handles when the adapter is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AttributesConfig)"
}
