/*
 * Maps ProductCellTagConfig to and from JSON with Moshi, covering thirteen keys. fromJson decodes
 * each key through one of six adapters shared by type and clears the bit at that key's options
 * index in a mask. It then passes the values and the mask to the class's reflected
 * default-arguments constructor, so absent keys take the defaults declared on
 * ProductCellTagConfig. The constructor is reflected once and cached in constructorRef, and toJson
 * writes all thirteen keys in options order.
 */
package com.dorravex.model.config

import app.product.config.style.FontVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.VennPadding
import java.lang.reflect.Constructor

@Suppress("unused")
class ProductCellTagConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCellTagConfig>() {

    /**
     * Order fixes both the selectName index and the mask bit of each key: backgroundColor is bit 0
     * and cornerRadius bit 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor",
        "borderColor",
        "borderWidth",
        "fontColor",
        "fontSize",
        "fontType",
        "padding",
        "paddingV2",
        "title",
        "tag",
        "imageUrl",
        "type",
        "cornerRadius",
    )

    /**
     * Shared by backgroundColor, borderColor and fontColor; the field name given here only labels
     * error messages.
     */
    private val nullableColorConfigAdapter: JsonAdapter<ColorConfig?> = moshi.adapter(
        ColorConfig::class.java,
        emptySet(),
        "backgroundColor",
    )

    /**
     * Serves borderWidth, fontSize, padding and cornerRadius; the boxed Integer type keeps JSON
     * null as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "borderWidth",
    )

    private val nullableFontVariantAdapter: JsonAdapter<FontVariant?> = moshi.adapter(
        FontVariant::class.java,
        emptySet(),
        "fontType",
    )

    private val nullableVennPaddingAdapter: JsonAdapter<VennPadding?> = moshi.adapter(
        VennPadding::class.java,
        emptySet(),
        "paddingV2",
    )

    /**
     * Serves title and type, whose branches turn a JSON null into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Serves tag and imageUrl, where JSON null is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tag",
    )

    /**
     * Volatile so the constructor cached by one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCellTagConfig>? = null

    override fun fromJson(reader: JsonReader): ProductCellTagConfig {
        var backgroundColor: ColorConfig? = null
        var borderColor: ColorConfig? = null
        var borderWidth: Int? = null
        var fontColor: ColorConfig? = null
        var fontSize: Int? = null
        var fontType: FontVariant? = null
        var padding: Int? = null
        var paddingV2: VennPadding? = null
        var title: String? = null
        var tag: String? = null
        var imageUrl: String? = null
        var type: String? = null
        var cornerRadius: Int? = null
        // Each cleared bit marks a property read from JSON; set bits get the constructor defaults.
        var mask = -1

        reader.beginObject()
        // A key never seen leaves its bit set, and the constructor then uses that property's
        // default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = nullableColorConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    borderColor = nullableColorConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    borderWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    fontColor = nullableColorConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    fontSize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    fontType = nullableFontVariantAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    padding = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    paddingV2 = nullableVennPaddingAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // title and type reject an explicit null but default to an empty string when
                    // absent.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    cornerRadius = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                -1 -> {
                    // Keys not in options give -1, and both the name and its whole value, nested
                    // or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so the reader is left just past this object for the
        // caller.
        reader.endObject()

        var constructor = constructorRef
        if (constructor == null) {
            // The thirteen types follow the constructor's parameter order, with four String slots
            // for title, tag, imageUrl and type in that sequence; Integer.TYPE and the marker
            // select the synthetic default-arguments constructor.
            constructor = ProductCellTagConfig::class.java.getDeclaredConstructor(
                ColorConfig::class.java,
                ColorConfig::class.java,
                Int::class.javaObjectType,
                ColorConfig::class.java,
                Int::class.javaObjectType,
                FontVariant::class.java,
                Int::class.javaObjectType,
                VennPadding::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }

        // For example, {"title":"Sale","type":"badge"} clears bits 8 and 11, giving mask
        // 0xfffff6ff, which is -2305, so only title and type come from JSON and the other eleven
        // use defaults.
        return constructor!!.newInstance(
            backgroundColor,
            borderColor,
            borderWidth,
            fontColor,
            fontSize,
            fontType,
            padding,
            paddingV2,
            title,
            tag,
            imageUrl,
            type,
            cornerRadius,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductCellTagConfig?) {
        value ?: throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.",
        )
        // Null properties are still named; whether they reach the output as null pairs depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("backgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.backgroundColor)
        writer.name("borderColor")
        nullableColorConfigAdapter.toJson(writer, value.borderColor)
        writer.name("borderWidth")
        nullableIntAdapter.toJson(writer, value.borderWidth)
        writer.name("fontColor")
        nullableColorConfigAdapter.toJson(writer, value.fontColor)
        writer.name("fontSize")
        nullableIntAdapter.toJson(writer, value.fontSize)
        writer.name("fontType")
        nullableFontVariantAdapter.toJson(writer, value.fontType)
        writer.name("padding")
        nullableIntAdapter.toJson(writer, value.padding)
        writer.name("paddingV2")
        nullableVennPaddingAdapter.toJson(writer, value.paddingV2)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("cornerRadius")
        nullableIntAdapter.toJson(writer, value.cornerRadius)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCellTagConfig)"
}
